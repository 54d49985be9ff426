/*
 * Pages through the seller portal's live deals, 30 per page, using the caller's session cookies,
 * then fetches each deal's options to fill in price, partner code and quantity. Each page is
 * matched against the local product table by company goods code. Known products are updated
 * through setProductInfoInsertNUpdate. Unknown live ones are first registered with
 * saveInfoReverse, then read back and updated the same way. A progress monitor is sized from the
 * server's total and checked for cancellation at item and page level. The loop waits five seconds
 * between pages and stops at the first page with no items.
 */
package com.qualevex.mlink.shop.data.Tmon;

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
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ProductAddTmon implements IProductAddService{
	
	/**
	 * Always returns null; the fetching and saving for this shop happen in complate.
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String,String> cookies,List<String> prodlist, IProgressMonitor  monitor) throws Exception {	
		return null;
	}

	/**
	 * Needs cookies from a logged-in portal session and a non-null monitor, and only START_DATE
	 * and END_DATE are read from searchOption. Any exception is caught and printed at the end, so
	 * the method returns normally even after a failed request; pages saved before the failure stay
	 * saved.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String,String> cookies, List<String> prodlist,IProgressMonitor  monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<>();
		List<ProductDTO> totlaSyncList = new ArrayList<>();
		boolean flag = true;
		
		// One-based page number sent in each request body.
		int idx = 1;
		// Holds the server's reported total, used as the task size and in the progress text.
		int saveTotal = 0;
		int progress = 0;
		
		try {
			while(flag) {	
				// Only the page number and the two search dates vary in this hand-built body,
				// which asks for live deals filtered by start date.
				String json = "{\"page\":"+idx+",\"size\":30,\"isPause\":\"N\",\"dealType\":\"om\",\"statusType\":\"LIVE\",\"keyword\":\"\",\"dealNoList\":\"\",\"deliveryType\":\"\",\"dateType\":\"start_date\",\"approvalStatus\":\"\","
							+ "\"from\":\""+searchOption.getSTART_DATE()+"\",\"to\":\""+searchOption.getEND_DATE()+"\",\"filter\":\"ALL\",\"isOMReject\":\"N\",\"dealFrom\":\"ALL\",\"deliveryFeeSrl\":\"\",\"sortCondition\":0,\"ascendingFlag\":true}";
				
				// ignoreHttpErrors lets an error response through, so a non-JSON body makes the
				// parse below throw and ends the whole run via the outer catch.
				Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0")
				.cookies(cookies).header("Host","spc-om.tmon.co.kr")
				.header("Origin", "https://spc-om.tmon.co.kr")
				.header("Content-Type", "application/json; charset=UTF-8")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.requestBody(json)
				.referrer("https://spc-om.tmon.co.kr/")
				.method(Connection.Method.POST)
				.followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
				
				String body = rs.body();
				
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject =(JsonObject)jsonparser.parse(body);
				JsonObject data = (JsonObject)jsonobject.get("data");
				
				saveTotal = data.get("total") == null?0:data.get("total").getAsInt();
				
	            JsonArray items = (JsonArray) data.get("items");
	            
	            // An empty or missing items array is the only normal way out of the page loop.
	            if((items == null || items.size() == 0)) {
					flag = false;
					break;
	            }
	            
	            // The task is begun once, on the first page, with the server total as its unit
	            // count.
	            if(idx == 1) {
	            	monitor.beginTask("데이터 가지고 오는중입니다.", saveTotal);
	            }
				// The page number advances before the page is processed, so the save message at
				// 166 shows the next page: while saving page 1 it reads "page : 2".
				idx ++;
				
				// A fresh list per page means each page's deals are saved only once.
				syncList = new ArrayList<>();
				for(int i = 0 ; i < items.size() ;i++) {
					JsonObject item =(JsonObject)items.get(i);
					
					ProductDTO syncDto = new ProductDTO();
					syncDto.setShopprodno(ShopCommon.jsonElementNullStr(item.get("dealNo")));
					syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(item.get("title")));

					JsonObject startDate = (JsonObject) item.get("startDate");
					String monthValue = startDate.get("monthValue").getAsString();
					String dayValue = startDate.get("dayOfMonth").getAsString();
					String hour = startDate.get("hour").getAsString();
					String minute = startDate.get("minute").getAsString();
					String second = startDate.get("second").getAsString();
					
					// Single-digit parts are zero-padded, e.g. month "3" becomes "03" and hour "7"
					// becomes "07", giving a "year-MM-dd HH:mm:ss" value.
					if(monthValue.length() ==1)monthValue = "0"+monthValue;
					if(dayValue.length() ==1)dayValue = "0"+dayValue;
					if(hour.length() ==1)hour = "0"+hour;
					if(minute.length() ==1)minute = "0"+minute;
					if(second.length() ==1)second = "0"+second;
					
					// An empty year falls back to the current time in the shared format.
					syncDto.setInsertdt(startDate.get("year").getAsString().equals("")?YDMATimeUtil.getCurrentTimeByYDFormat(): startDate.get("year").getAsString() +"-" + monthValue +"-"+ dayValue+" "+hour+":"+minute+":"+second);

					JsonObject endDate = (JsonObject) item.get("endDate");
					// The end date is not padded, so month 3 and day 5 yield "-3-5" after the
					// year.
					syncDto.setSaleenddt(endDate.get("year").getAsString()+"-" + endDate.get("monthValue").getAsString()+"-"+ endDate.get("dayOfMonth").getAsString());
					// Every deal is marked "LIVE", matching the request's statusType, so
					// getStatusCd later returns "8000" for all of them.
					syncDto.setSaleStatusCd("LIVE");
					
					/**
					 * 딜번호로 옵션 정보를 호출한다. 
					 * Type : GET
					 * /api/deals/딜번호/options
					 */
					Connection.Response rs1 = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/"+syncDto.getShopprodno()+"/options?seed=&api=1.0")
					.cookies(cookies).header("Host","spc-om.tmon.co.kr")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-om.tmon.co.kr/deals/"+syncDto.getShopprodno()+"/options?ex=false")
					.method(Connection.Method.GET)
					.followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
					
					String body1 = rs1.body();
					
					JsonParser jsonparser1 = new JsonParser();
					JsonObject jsonobject1 =(JsonObject)jsonparser1.parse(body1);
					JsonObject data1 = (JsonObject)jsonobject1.get("data");	
					JsonArray items1 = (JsonArray)data1.get("options");
					
					// Only the first option is read, and its discountPrice fills market, selling
					// and consumer price alike. A deal with an empty options array is skipped.
					if(items1.size() == 0) {
						continue;
					}
					syncDto.setMarket_price(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setGoods_price(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(items1.get(0).getAsJsonObject().get("partnerProductCode")));
					syncDto.setQty(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("maxBuyableQtyPerPerson")));
					
					// Counts only deals that had at least one option, since empty ones were
					// skipped above.
					progress++;
					if (saveTotal > 0) {
						try {
							monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + progress + " of " + saveTotal + "...");
							monitor.worked(1);
							
							// This break leaves only the item loop; the cancel check at 169 then
							// ends the page loop.
							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					syncList.add(syncDto);
					
					
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
				}
				
				// Collects products that already exist locally and will be updated for this page.
				List<ProductDTO> total = new ArrayList<>();
				
				saveTotal += syncList.size();
				
				try {
					monitor.subTask("[상품정보 저장중입니다... page : "+idx+" ]");
					monitor.worked(1);

					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				//신규리스트 
				List<ProductItemDto> infoTotal = new ArrayList<>();
				//입점 리스트
				List<ProductDTO> inTotal = new ArrayList<>();
				
				for (ProductDTO sync : syncList) {
					
					// The partner product code from the first option is the key into the local
					// product table.
					ProductDTO infoDto = ProductDAO.get().selectProductInfo(sync.getCompayny_goods_cd());
					
					if(infoDto == null) {
						String tempSendStatus = getStatusCd(sync.getSaleStatusCd());
						
						// Only deals whose status maps to "8000" are registered as new; others
						// without a local row are dropped.
						if(tempSendStatus.equals(Integer.toString(8000))) {
							ProductDTO inDto = new ProductDTO();
							
							inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); /*업체코드*/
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
							
							// All 24 image slots are set to empty strings, so none is left null.
							String[] image = new String[24];
							for(int i=0; i<image.length; i++) image[i] = "";
							newInfoDto.setImg(image);
							
							newInfoDto.setDelivery_amount("0");
							
							infoTotal.add(newInfoDto);
							inTotal.add(inDto);
						}
	
						// New products never reach the update list below; they are saved in the
						// registration block instead.
						continue;
					}
					
					// Skips a company goods code already queued on this page, so two deals sharing
					// a partner code update the product once, first deal wins.
					ProductDTO find = total.stream().filter(d-> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
					
					if(find != null) continue;
					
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
					// For these live deals this always stores "8000".
					infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
					
					total.add(infoDto);
					
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
				}
				
				// A cancel during matching skips saving the whole current page.
				if (monitor.isCanceled()) {
					monitor.done();
					break;
				}
				
				if(total.size() > 0) {
					ProductDAO.get().setProductInfoInsertNUpdate(total);	
				}
				
				/**
				 * 새로운 상품을 추가한다.
				 * 
				 * infoTotal : 통합상품
				 */
				if(infoTotal != null && infoTotal.size() >0) {
					// New products are written first so that the lookup below can find their
					// stored rows; a lookup that still returns null throws at 280 and ends the
					// run.
					DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);				
					
					List<ProductDTO> ItemList = new ArrayList<>();
					for(ProductDTO inList : inTotal) {
						ProductDTO infoDto = ProductDAO.get().selectProductInfo(inList.getCompayny_goods_cd());
		
						infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); /*업체코드*/
						infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
						infoDto.setGoods_nm(inList.getGoods_nm());
						infoDto.setGoods_price(inList.getGoods_price());
						infoDto.setGoods_cost(inList.getGoods_price());
						infoDto.setMarket_price(inList.getGoods_price());
						infoDto.setShopprodno(inList.getShopprodno());
						infoDto.setInsertdt(inList.getInsertdt());
						infoDto.setSaleenddt(inList.getSaleenddt());
						infoDto.setShopcd(shopInfo.getSHOPCD());
						infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
						infoDto.setSendstats(Integer.toString(8000));
						infoDto.setStatus("0");
						
						ItemList.add(infoDto);
					}
					
					// Applies the shop and deal fields to the freshly stored rows in one batch.
					ProductDAO.get().setProductInfoInsertNUpdate(ItemList);
				}
				// Also runs after the last full page, before the request that returns the empty
				// page.
				Thread.sleep(5000);
			}
			YDMAStringUtil.Print("The End"+idx);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return totlaSyncList;
	}
	
	/**
	 * Maps a sale status to a send-status code: LIVE gives "8000", PAUSE and BLOCK give "4000",
	 * END gives "3000", BEFORE_LIVE gives "9000", and anything else gives an empty string. A null
	 * argument throws NullPointerException from the string switch.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch (saleStatusCd) {
		case "LIVE":
			value = String.valueOf(8000);
			break;
		case "PAUSE":
			value = String.valueOf(4000);
			break;
		case "END":
			value = String.valueOf(3000);
			break;
		case "BLOCK":
			value = String.valueOf(4000);
			break;
		case "BEFORE_LIVE":
			value = String.valueOf(9000);
			break;
		default:
			break;
		}

		return value;
	}
}
