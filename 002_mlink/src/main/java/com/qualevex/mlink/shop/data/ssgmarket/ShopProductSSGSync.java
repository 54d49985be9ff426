/*
 * Pulls product listings for a date range from a marketplace REST API and writes them into the
 * local product tables. complate pages through the item list 100 rows at a time, and for each page
 * setDataBind sends one option request per item to fill in the vendor goods code and price. Each
 * collected product is then looked up by goods code. Known ones are updated in one batch, while
 * unknown ones are first created through DomesinShopDao.saveInfoReverse, read back and then
 * updated. All HTTP clients share one connection pool, and one ObjectMapper is passed down, so
 * settings made in setDataBind also apply to later pages.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

public class ShopProductSSGSync extends ProductSyncService implements IShopProductSync{
	private static final String Host = "https://eapi.ssgadm.com";
	
	/**
	 * Shared by the field client and by every client built in complate and setDataBind, so they
	 * all reuse the same connections.
	 */
	ConnectionPool connectionPool = new ConnectionPool();
	/**
	 * Here 30*1000 is paired with TimeUnit.SECONDS, which gives 30000 seconds. complate uses its
	 * own local client instead, and setDataBind replaces this field.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30*1000, TimeUnit.SECONDS)
			.writeTimeout(30*1000, TimeUnit.SECONDS).readTimeout( 30*1000, TimeUnit.SECONDS)
			.connectionPool(connectionPool).build();
	
	public ShopProductSSGSync(IShopProductSync productsync) {
		super(productsync);
	}

	/**
	 * Returns null and does no work. The collection runs in complate.
	 */
	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies,List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		return null;
	}
	
	/**
	 * Fetches and saves products page by page until a page reports no more data. Rows are
	 * persisted through the DAO calls. The returned list is the one created on entry, and this
	 * method adds nothing to it.
	 */
	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies,List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> totalSyncList = new ArrayList<>(); //상품수집 리스트
		String query;
		List<ShopProductDto> list = new ArrayList<>();
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Keeps the page loop going. It is cleared when the result code is not "00", when the
			// item list is empty, or when an Items entry has no item. In each case the current
			// page is still processed before the loop ends.
			boolean saleDateFlag = true;
		    String regStrtDt,regDtsEnd;
			int progress = 0;
			// The dates are expected with dashes. The dashes become slashes, the start gets the
			// first second of its day and the end gets the last second, so both end days are fully
			// covered.
			regStrtDt = dto.getDatefrom().replaceAll("-", "/")+" 00:00:00";
			regDtsEnd = dto.getDateto().replaceAll("-", "/")+" 23:59:59";
			int page = 1;
			do {
				query = "/item/om/itemmng/itemList/getOmItemList.ssg" + "?regStrtDt="+regStrtDt + "&regDtsEnd="+regDtsEnd +"&page=" + page + "&pageSize=" + 100;
				// Timeouts here are in milliseconds: 30*1000 gives 30 s for connect and write, and
				// 60*1000 gives 60 s for read.
				OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30*1000, TimeUnit.MILLISECONDS)
						.writeTimeout(30*1000, TimeUnit.MILLISECONDS).readTimeout( 60*1000, TimeUnit.MILLISECONDS)
						.connectionPool(connectionPool).build(); 
				// The shop's API key is sent unchanged as the Authorization header.
				Request request = new Request.Builder().url(Host.concat(query)).method("GET", null)
					 .addHeader("Authorization",dto.getApikey())
				     .addHeader("accept", "application/json")
				     .addHeader("Content-Type", "application/json")
				     .build();
				try (Response response = client.newCall(request).execute();) {
					// On the first page the shared mapper still has Jackson's default settings.
					// setDataBind relaxes them for every later page.
					SSGCategoryDto.ItemList itemList = mapper.readValue(response.body().string().toString(), SSGCategoryDto.ItemList.class);
					
					if(!itemList.getResult().getResultCode().equals("00"))
						saleDateFlag = false;
					if(itemList.getResult().getResultCode().equals("00")) {
						if(itemList.getResult().getItems().size()>0) {
							for(SSGCategoryDto.ItemList.Result.Items items : itemList.getResult().getItems()) {
								if(items.getItem().size()>0) {
									progress = progress+items.getItem().size();
									monitor.beginTask("\ub370\uc774\ud130 \uac00\uc9c0\uace0 \uc624\ub294\uc911\uc785\ub2c8\ub2e4.", items.getItem().size());
									// list is reassigned for each Items entry, not appended to.
									// The deserializer below produces at most one entry per page.
									list = setDataBind(dto,mapper, items,monitor,progress);
								}else {
									saleDateFlag = false;
								}
							}
						}else {
							saleDateFlag = false;
						}			
					}
					
					List<ShopProductDto> syncList = new ArrayList<>();
					if(list.size()>0) {
						try {
							monitor.subTask("[\uc0c1\ud488\uc815\ubcf4 \uc800\uc7a5\uc911\uc785\ub2c8\ub2e4...]");
							monitor.worked(1);
							if(monitor.isCanceled()){
								monitor.done();
								// This break leaves the whole do-while, so nothing from this page
								// is saved.
								break;
							}
						}catch (Exception e) {
							e.printStackTrace();
						}
						
						List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
						List<ShopProductDto> inTotal =  new ArrayList<ShopProductDto>();
						for(ShopProductDto sync :list) {
							// A goods code that matches no stored row is treated as a new product.
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
							if(infoDto == null) {
								ShopProductDto inDto = new ShopProductDto();
								inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
								inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
								inDto.setGoods_nm(sync.getGoods_nm());
								inDto.setGoods_price(sync.getGoods_price());
								// Goods cost and market price both take the sale price, because
								// the API supplies only one price.
								inDto.setGoods_cost(sync.getGoods_price());
								inDto.setMarket_price(sync.getGoods_price());
								inDto.setShopprodno(sync.getShopprodno());
								inDto.setInsertdt(sync.getInsertdt());
								inDto.setSaleenddt(sync.getSaleenddt());
								inDto.setShopcd(dto.getShopcd());
								inDto.setShopseq(dto.getShopseq());
								inDto.setShopuserid(dto.getShoppingid());
								inDto.setSendstats(Integer.toString(2000));
								inDto.setStatus("1");
								inDto.setClass_cd3("999999999");
								
								ProductItemDto newInfoDto = new ProductItemDto();
								newInfoDto.setIcode(sync.getCompayny_goods_cd());
								newInfoDto.setIname(sync.getGoods_nm());
								newInfoDto.setPrice(sync.getGoods_price());
								newInfoDto.setPrice_consumer(sync.getGoods_price());
								newInfoDto.setStatus("3");
								newInfoDto.setClass_cd3("999999999");
								newInfoDto.setDelivery_qty("0");
								newInfoDto.setIslimit("0");
								newInfoDto.setCate_depth("3");
								newInfoDto.setCert_type("0");
								newInfoDto.setSearch("shop0000");
								
								// ProductItemDto gets 24 image slots filled with empty strings
								// rather than nulls.
								String[] image = new String[24];
							    for (int i = 0; i < image.length; i++)
							    	image[i] = "";
							    
							    newInfoDto.setImg(image);
							    newInfoDto.setDelivery_amount("0");
							    infoTotal.add(newInfoDto);
							    inTotal.add(inDto);
							}else {
								//업데이트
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
								// Existing rows take their send status from the marketplace sale
								// status through getStatusCd.
								infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
								syncList.add(infoDto);
								
								if(monitor.isCanceled()){
									monitor.done();
									// This break only leaves the product loop. The batch writes
									// below still run for the products gathered so far.
									break;
								}
							}
						}
						
						if(syncList.size()>0)
							ShopProductDao.get().setProductInfoInsertNUpdate(syncList);
						
						if(infoTotal != null && infoTotal.size() > 0) {
							// New products must be created here before they can be read back
							// below.
							DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);
							List<ShopProductDto> ItemList1 = new ArrayList<ShopProductDto>();
							for(ShopProductDto inList1 :  inTotal) {
								// This relies on saveInfoReverse having created a row for each
								// code, because the result is used without a null check.
								ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList1.getCompayny_goods_cd());
								
								infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
								infoDto.setCompayny_goods_cd(inList1.getCompayny_goods_cd());
								infoDto.setGoods_nm(inList1.getGoods_nm());
								infoDto.setGoods_price(inList1.getGoods_price());
								infoDto.setGoods_cost(inList1.getGoods_price());
								infoDto.setMarket_price(inList1.getGoods_price());
								infoDto.setShopprodno(inList1.getShopprodno());
								infoDto.setInsertdt(inList1.getInsertdt());
								infoDto.setSaleenddt(inList1.getSaleenddt());
								infoDto.setShopcd(dto.getShopcd());
								infoDto.setShopseq(dto.getShopseq());
								infoDto.setShopuserid(dto.getShoppingid());
								infoDto.setSendstats(Integer.toString(2000));
								infoDto.setStatus("1");
								ItemList1.add(infoDto);
							}
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList1);
						}
					}
					// The page number moves on only after a page has been fully processed.
					page++;
				} catch (Exception e) {
					saleDateFlag = false;
					// Any failure is rethrown to the outer catch, which prints it and ends the
					// sync with the empty result list.
					throw new Exception(e);
				}	
			}while(saleDateFlag);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return totalSyncList;
	}
	
	/**
	 * Turns one Items entry into ShopProductDto rows. For each item it calls the option endpoint
	 * to get the vendor goods code and price. A failed call or a non-"00" option result is wrapped
	 * and rethrown, so one bad item aborts the whole sync.
	 */
	private List<ShopProductDto> setDataBind(ShoppingMallDetailDto dto,ObjectMapper mapper,
			SSGCategoryDto.ItemList.Result.Items items, IProgressMonitor monitor,int progress) throws Exception {
		// This changes the caller's mapper, so later list pages are also read with unknown
		// properties ignored.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();	
		
		for(SSGCategoryDto.ItemList.Result.Items.Item item : items.getItem()) {
			try {
				// progress is the running total passed in by complate, not this item's position.
				monitor.subTask("["+progress+"] \uac74\uc758 \uc0c1\ud488\uc744 \uc218\uc9d1\uc911\uc785\ub2c8\ub2e4...");
				monitor.worked(1);
				if(monitor.isCanceled()){
					monitor.done();
					// When cancelled, this stops collecting and returns the items built so far.
					break;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			ShopProductDto syncDto = new ShopProductDto();
			syncDto.setGoods_nm(ShopCommon.getNullAsEmptyString(item.getItemNm()));
			syncDto.setShopprodno(ShopCommon.getNullAsEmptyString(item.getItemId()));
			syncDto.setSaleStatusCd(ShopCommon.getNullAsEmptyString(item.getSellStatCd()));
			syncDto.setSaleenddt("2999-12-31");
			// Falls back to the current time when the registration date is null or empty.
			syncDto.setInsertdt(ShopCommon.getNullAsEmptyString(item.getRegDt()).equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : item.getRegDt());
			// 상품 옵션 조회 (업체상품코드, 판매가)
			try {
				// Replaces the field client with one that uses only the shared pool and OkHttp's
				// default timeouts.
				client = new OkHttpClient().newBuilder().connectionPool(connectionPool).build();
				Request request1 = new Request.Builder().url(Host.concat("/item/om/itemedit/option/0.1/getOption.ssg?itemId=")+syncDto.getShopprodno()).method("GET", null)
						 .addHeader("Authorization",dto.getApikey())
						 .addHeader("accept", "application/json")
				     	 .addHeader("Content-Type", "application/json")
				     	 .build();
				try(Response response1 = client.newCall(request1).execute();) {
					SSGProductRegService.ResponseOption responseOption = mapper.readValue(response1.body().string().toString(), SSGProductRegService.ResponseOption.class);
					
					if(!responseOption.getResult().getResultCode().equals("00"))
						throw new Exception("\uc0c1\ud488 \ub4f1\ub85d\uc2dc \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.\n"+responseOption.getResult().getResultDesc());
					if(responseOption.getResult() != null) {
						// The supplier vendor item id becomes the local goods code, stock is fixed
						// at 999, and all three prices take the same sale price.
						syncDto.setCompayny_goods_cd(ShopCommon.getNullAsEmptyString(responseOption.getResult().getOption().getSplVenItemId()));
						syncDto.setQty("999");
						syncDto.setMarket_price(ShopCommon.getNullAsEmptyInt(responseOption.getResult().getOption().getSellprc()));
						syncDto.setGoods_price(ShopCommon.getNullAsEmptyInt(responseOption.getResult().getOption().getSellprc()));
						syncDto.setGoods_consumer_price(ShopCommon.getNullAsEmptyInt(responseOption.getResult().getOption().getSellprc()));
					}else {
						continue;
					}
					list.add(syncDto);
				}catch (Exception e) {
					throw new Exception(e);
				}
			}catch (Exception e) {
				throw new Exception(e);
			}
		}
		return list;
	}
	/**
	 * Maps marketplace sale status codes to send status strings: "05" gives "9000", "20" gives
	 * "8000", and "80", "85" or "90" give "3000". Any other code, including an empty one, gives an
	 * empty string.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch(saleStatusCd) {
			case "05":
				value = String.valueOf(9000);
				break;
			
			case "20":
				value = String.valueOf(8000);
				break;
			case "80":
			case "85":
			case "90":
				value = String.valueOf(3000);
				break;
		}
		return value;
	}
	
	/**
	 * Reads the items field, whose item member may be an array or a single object, into a list
	 * that holds at most one Items entry. Anything that is not an array gives an empty list, as
	 * does an array whose first element is a string. Otherwise the first element is read as a map,
	 * turned back into JSON with Gson, and each item is read with Jackson, ignoring unknown
	 * properties. Items that fail to parse are printed and skipped.
	 */
	public static class SSGInpItemDeserializer extends JsonDeserializer<List<SSGCategoryDto.ItemList.Result.Items>>{
		@Override
		public List<SSGCategoryDto.ItemList.Result.Items> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
			List<SSGCategoryDto.ItemList.Result.Items> items = new ArrayList<>();

			if(p.getCurrentToken() == JsonToken.START_ARRAY) {
				if(p.nextToken() == JsonToken.VALUE_STRING) 
					return new ArrayList<SSGCategoryDto.ItemList.Result.Items>();
				
				HashMap datas = p.readValueAs(HashMap.class);
				Gson gson = new Gson();
				String json = gson.toJson(datas);
				SSGCategoryDto.ItemList.Result.Items entry = new SSGCategoryDto.ItemList.Result.Items();
				List<SSGCategoryDto.ItemList.Result.Items.Item> items1 = new ArrayList<>();
				ObjectMapper mapper = new ObjectMapper();
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				
				com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
				
				JsonObject jsonObject = (JsonObject) parser.parse(json);
				
				try {
					// "item"이 배열이 아니면 단일 객체로 처리
					JsonArray jsonArray = (JsonArray) jsonObject.get("item");
					for(int i = 0;i<jsonArray.size();i++) {
						try {
							SSGCategoryDto.ItemList.Result.Items.Item item = mapper.readValue(jsonArray.get(i).toString(), SSGCategoryDto.ItemList.Result.Items.Item.class);
							items1.add(item);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				}catch (Exception e) {
					// The array cast fails when item is a single object, so that object is read
					// here as the only item.
					JsonObject jsonObject1 = (JsonObject) jsonObject.get("item");
					try {
						SSGCategoryDto.ItemList.Result.Items.Item item = mapper.readValue(jsonObject1.toString(), SSGCategoryDto.ItemList.Result.Items.Item.class);
						items1.add(item);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				entry.setItem(items1);
				items.add(entry);
			}
			return items; 
		}
	}
}
