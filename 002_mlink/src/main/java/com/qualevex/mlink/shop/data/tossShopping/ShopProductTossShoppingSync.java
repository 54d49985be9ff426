/*
 * Imports the seller's product catalogue from Toss Shopping into the local product tables.
 * complate fetches login cookies for every page and resolves the merchant ID once, either from the
 * shop's API key or from the merchant-info endpoint, then stores it back on the dto. It then
 * requests products fifty at a time until the paging block reports no next page. Each fetched
 * product becomes a ShopProductDto. Known goods codes are refreshed and upserted through
 * ShopProductDao, while unknown ones are first created through DomesinShopDao, then re-read and
 * upserted. excute does no work and yields an empty list.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopProductTossShoppingSync extends ProductSyncService implements IShopProductSync{

	public ShopProductTossShoppingSync (IShopProductSync productsync) {
		super(productsync);
	}
	
	
	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies,
			List<String> prodlist, IProgressMonitor monitor) throws Exception {
		
		return new ArrayList<ShopProductDto>();
	}

	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> callerCookies,
			List<String> prodlist, IProgressMonitor monitor) throws Exception {
		// syncList is created once and never cleared, so it keeps every product from all pages
		// seen so far.
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		List<ShopProductDto> totlaSyncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		int page = 0;
		int saveTotal = 0, applycnt = 0;
		String merchantID = "";
		IShopCommonLogin is = new IShopCommonLogin() {
		};
		
		// JSON 객체 및 파서
		JsonParser jsonParser = new JsonParser();
		JsonObject productInfo, jsonObject = new JsonObject();
		
		try {
			// flag turns false only when a page reports hasNext false, and that page is still
			// processed before the loop ends.
			while (true == flag) {
				// Cookies are fetched again for every page with the shop's own ID and password.
				Map<String, String> cookies = is.getTossCookies(dto.getShoppingid(), dto.getPassword());

				// 판매자 정보 조회 URL
				String url = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info";
				// A non-empty API key is used directly as the merchant ID. Once the lookup below
				// stores the ID there, later pages skip the request.
				if(!dto.getApikey().isEmpty()) {
					merchantID = dto.getApikey();
				}else {
					Connection.Response merchantRs = Jsoup.connect(url)
					        .cookies(cookies)
					        .method(Connection.Method.GET)
					        .ignoreHttpErrors(true) // HTTP 에러 무시
					        .ignoreContentType(true)
				            .followRedirects(true)
					        .execute();
					jsonObject = jsonParser.parse(merchantRs.body()).getAsJsonObject();
					String resultType = jsonObject.get("resultType").getAsString();
				    if(!resultType.equals("SUCCESS")) throw new Exception("MerchantID를 가져오던 중 에러발생 . . .");
				    JsonObject success = (JsonObject) jsonObject.get("success");
				    JsonArray merchantMappingArray = (JsonArray)success.get("merchantMappingInfo");
				    JsonObject merchantMappingInfo;
				    // authkey1 picks the mapping entry by one-based position, with 0 also meaning
				    // the first: "0" and "1" both read index 0, and "3" reads index 2. A
				    // non-numeric value throws NumberFormatException.
				    if(Integer.parseInt(dto.getAuthkey1())==0)
					    merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				    else
				    	merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(dto.getAuthkey1()) - 1).getAsJsonObject();
				    merchantID = String.valueOf(merchantMappingInfo.get("merchantId").getAsInt());
				    dto.setApikey(String.valueOf(merchantID));
				}
				
				YDMAStringUtil.Print("page = " + page);
				

				// 상품 목록 조회 URL
				String paginationUrl = "https://api-public.toss.im/api-public/v2/shopping-internal/products?page=" + page + "&size=50";
				// The merchant ID travels in the x-merchant-id header, and the request gives up
				// after 15000 ms. Unlike the merchant lookup, HTTP errors are not ignored here, so
				// a non-2xx status makes Jsoup throw.
				Connection.Response rs = Jsoup.connect(paginationUrl).cookies(cookies).method(Connection.Method.GET)
						.header("x-merchant-id", merchantID)
					    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
					    .timeout(15000)
						.ignoreContentType(true).execute();
				
				jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonObject success = jsonObject.get("success").getAsJsonObject();
				JsonObject paging = success.get("paging").getAsJsonObject();
				if(false == paging.get("hasNext").getAsBoolean())
					flag = false;
				
				JsonArray results = success.get("results").getAsJsonArray();
				// The task is sized to this page's result count, but each product below reports
				// two units of work.
				monitor.beginTask("데이터를 가져오는 중 입니다.", results.size());
				for (int i = 0; i < results.size(); i++) {
					productInfo = results.get(i).getAsJsonObject();
					ShopProductDto syncDto = new ShopProductDto();

					syncDto.setGoods_nm(productInfo.get("productName").getAsString());
					syncDto.setShopprodno(productInfo.get("productId").getAsString());
					// Fixed insert and sale-end timestamps are written for every product, and all
					// three prices come from the single price field.
					syncDto.setInsertdt("2024-10-23 23:59:59");
					syncDto.setSaleenddt("2024-12-31 23:59:59");
					syncDto.setMarket_price(productInfo.get("price").getAsString());
					syncDto.setGoods_price(productInfo.get("price").getAsString());
					syncDto.setGoods_consumer_price(productInfo.get("price").getAsString());
					syncDto.setCompayny_goods_cd(productInfo.get("productId").getAsString());

					// Every fetched product gets status 8000, the same value the new-product check
					// below tests, so that check skips none of them.
					syncDto.setSaleStatusCd(String.valueOf(8000));
					syncList.add(syncDto);
					try {
						monitor.subTask("[상품정보를 가져오는 중 입니다.] " + syncDto.getCompayny_goods_cd() + " " + (i + 1) + " of " + results.size() + "...");
						monitor.worked(1);
						if (monitor.isCanceled()) {
							monitor.done();
							// break leaves only the loop over this page's results; page is then
							// advanced and paging continues while flag is true.
							break;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// total is rebuilt for every product, so the duplicate check below only spans
					// one walk over syncList.
					List<ShopProductDto> total = new ArrayList<ShopProductDto>();
					// saveTotal adds the current size of syncList after each product, so it grows
					// as a running sum: after three products it is 1 + 2 + 3 = 6.
					saveTotal += syncList.size();
					
					try {
						monitor.subTask("[상품정보를 저장 중 입니다.]");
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
					// Each walk covers all of syncList, so products from earlier iterations and
					// pages are looked up and applied again.
					for (ShopProductDto sync : syncList) {
						ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
								sync.getCompayny_goods_cd());
						// No stored row for this goods code means a new product. Instead of being
						// updated here, it is queued in inTotal for the shop listing and in
						// infoTotal for the item record.
						if (infoDto == null) {
							// 판매중인 상품만
							if (!sync.getSaleStatusCd().equals(Integer.toString(8000)))
								continue;
							// 상품 등록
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

							// The item record carries 24 image slots, all set to empty strings.
							String[] image = new String[24];
							for (int j = 0; j < image.length; j++) {
								image[j] = "";
							}
							newInfoDto.setImg(image);
							newInfoDto.setDelivery_amount("0");
							
							infoTotal.add(newInfoDto);
							inTotal.add(inDto);
							continue;
						}

						// Skips a goods code already queued in total during this walk, so one
						// upsert batch never holds it twice.
						final ShopProductDto findDto = total.stream()
								.filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
						if (findDto != null)
							continue;

						// Existing rows keep their other columns. Only the name, prices, shop
						// identifiers, dates and send status are overwritten, and tax_yn is forced
						// to "0".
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
						infoDto.setSendstats(sync.getSaleStatusCd());
						infoDto.setTax_yn("0");
						
						total.add(infoDto);

						if (monitor.isCanceled()) {
							monitor.done();
							break;
						}
					}

					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
					
					// 최종 적용
					if (total.size() > 0) {
						// Only updated rows count toward applycnt; newly created products are not
						// added.
						applycnt += total.size();
						ShopProductDao.get().setProductInfoInsertNUpdate(total);
					}
					
					if(infoTotal != null && infoTotal.size() > 0) {
						// Items are saved first because the loop below re-reads each new goods
						// code and expects a row. A null lookup throws a NullPointerException that
						// ends the sync through the outer catch.
						DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
						List<ShopProductDto> ItemList = new ArrayList<ShopProductDto>();
						for(ShopProductDto inList : inTotal) {
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
									inList.getCompayny_goods_cd());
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
						ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
					}
				}
				page++;
					
			}
		} catch (Exception e) {
			// Errors are printed and rethrown, so the closing summary line is written only when
			// every page succeeds.
			e.printStackTrace();
			throw e;
		}
		YDMAStringUtil.Print("target = " + saveTotal + "apply = " + applycnt);
		
		
		// totlaSyncList is never filled, so callers receive an empty list.
		return totlaSyncList;
	}

}
