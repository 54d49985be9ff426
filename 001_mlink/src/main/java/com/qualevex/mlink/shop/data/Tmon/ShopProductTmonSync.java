/*
 * Pulls the live deals of one shop account, page by page, from the seller API using the session
 * cookies passed in, and syncs them into the local product tables. complate does the work: the
 * paged list call gives each deal's summary, and a second options call gives its price, partner
 * code and per-person quantity. Each collected product then either updates the existing row with
 * the same partner code, or is registered through DomesinShopDao.saveInfoReverse and then read
 * back and mapped to this shop. One progress monitor is shared across all pages for progress text
 * and cancellation, and excute returns null.
 */
package com.qualevex.mlink.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ShopCommon;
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
 * 티몬 상품 정보 수집
 */
public class ShopProductTmonSync extends ProductSyncService implements IShopProductSync{

	/**
	 * Passes the wrapped sync object on to ProductSyncService and sets up nothing else.
	 */
	public ShopProductTmonSync(IShopProductSync productsync) {
		super(productsync);
	}


	
	/**
	 * Does no work and returns null; the collecting is done in complate.
	 */
	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		return null;
	}

	/**
	 * Pages through the LIVE deals in the dto date range, 30 per page. For each deal it reads the
	 * first option's price, code and quantity, updates products already mapped, and registers
	 * unmapped ones. Nothing is ever added to totlaSyncList, so the result is always an empty
	 * list. Exceptions are printed, end the sync and are passed on to the caller.
	 */
	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		// syncList is rebuilt for each page and holds only that page's deals that had at least one
		// option; totlaSyncList is the list that gets returned.
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		List<ShopProductDto> totlaSyncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		// idx is the page number sent in the request and is raised only after a page returns
		// items, so when paging stops on an empty page the final print shows that empty page's
		// number.
		int idx = 1;
		int i = 0;
		// saveTotal takes data.total from each page's response, or 0 when it is absent, and sizes
		// the monitor task on page 1.
		int saveTotal = 0;
		// progress counts deals that had options across all pages and is used only in the subtask
		// text.
		int progress = 0;
		Connection.Response rs = null;
		
		try {
			while(flag) {
				// The body asks for page idx of 30 unpaused LIVE deals whose start date lies
				// between datefrom and dateto; both dates are pasted in as strings, so they must
				// already be in the format the API expects.
				String json = "{\"page\":"+idx+",\"size\":30,\"isPause\":\"N\",\"dealType\":\"om\",\"statusType\":\"LIVE\",\"keyword\":\"\",\"dealNoList\":\"\",\"deliveryType\":\"\","+
							  "\"dateType\":\"start_date\",\"approvalStatus\":\"\",\"from\":\""+dto.getDatefrom()+"\",\"to\":\""+dto.getDateto()+"\",\"filter\":\"ALL\","+
							  "\"isOMReject\":\"N\",\"dealFrom\":\"ALL\",\"deliveryFeeSrl\":\"\",\"sortCondition\":0,\"ascendingFlag\":true}";
				
				
				// ignoreHttpErrors lets an error status through, so an error body reaches the JSON
				// parsing below and fails there rather than at execute.
				rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0").cookies(cookies)
						.header("Host", "spc-om.tmon.co.kr")
						.header("Origin", "https://spc-om.tmon.co.kr")
						.header("Content-Type", "application/json; charset=UTF-8")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.requestBody(json)
						.referrer("https://spc-om.tmon.co.kr/")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.execute();
						
				String body = rs.body();

				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
				JsonObject jsonobject2 = (JsonObject)jsonobject.get("data");
				// A missing total gives 0, which also turns off the per-product progress updates
				// guarded by saveTotal > 0.
				saveTotal = (jsonobject2.get("total") == null ? 0 : jsonobject2.get("total").getAsInt());
				JsonArray jsonarray = (JsonArray)jsonobject2.get("items");
				
				
				// An absent or empty items array is the only normal end of paging; for example,
				// with 65 matching deals, pages 1 to 3 return 30, 30 and 5 items and page 4 ends
				// the loop.
				if (jsonarray == null || jsonarray.size() == 0 ) {
					flag = false;
					break;
				}
				

				// The monitor task is started only once, sized by the total from the first page.
				if(idx==1) {
					monitor.beginTask("데이터 가지고 오는중입니다.", saveTotal);
				}
				
				// idx is raised before the page is processed, so the save message below already
				// shows the next page's number.
				idx++;
				
				syncList = new ArrayList<ShopProductDto>();
				for(i = 0; i < jsonarray.size(); i++) {
					
					JsonObject jsonobject3 = (JsonObject)jsonarray.get(i);
					
					ShopProductDto syncDto = new ShopProductDto();
					
					syncDto.setShopprodno(ShopCommon.jsonElementNullStr(jsonobject3.get("dealNo")));
					
					syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(jsonobject3.get("title")));
					
					// startDate arrives as an object of numeric fields, and each single-digit part
					// is padded (9 becomes 09) to build a yyyy-MM-dd HH:mm:ss string.
					JsonObject startDate = (JsonObject)jsonobject3.get("startDate");
					
					String mon = startDate.get("monthValue").getAsString();
					String dayOfMonth = startDate.get("dayOfMonth").getAsString();
					String hour = startDate.get("hour").getAsString();
					String min = startDate.get("minute").getAsString();
					String sec = startDate.get("second").getAsString();
					
					if(mon.length()==1) {
						mon = "0"+mon;
					}
					
					if(dayOfMonth.length()==1) {
						dayOfMonth = "0"+dayOfMonth;
					}
					
					if(hour.length()==1) {
						hour = "0"+hour;
					}
					
					if(min.length()==1) {
						min = "0"+min;
					}
					
					if(sec.length()==1) {
						sec = "0"+sec;
					}
					
					// An empty year falls back to the current time from YDMATimeUtil; a missing
					// year member throws instead, because Gson's get returns null for it.
					syncDto.setInsertdt(startDate.get("year").getAsString().equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : startDate.get("year").getAsString()+"-"+mon+"-"+dayOfMonth+" "+hour+":"+min+":"+sec);
					 
					JsonObject endDate = (JsonObject)jsonobject3.get("endDate");
					
					// The end date uses only year, month and day, joined without padding, so month
					// 3 and day 7 give yyyy-3-7.
					syncDto.setSaleenddt( endDate.get("year").getAsString()+"-"+
										  endDate.get("monthValue").getAsString()+"-"+
										  endDate.get("dayOfMonth").getAsString()
							);
					
					// Every deal is marked LIVE because the list request asks only for LIVE deals,
					// so getStatusCd maps each one to 8000 later on.
					syncDto.setSaleStatusCd("LIVE");
					
					/*=======================수량파악 OPTIONS 재요청 ===========================*/
					
					Connection.Response rs1 = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals/"+syncDto.getShopprodno()+"/options?seed=&api=1.0")
							.cookies(cookies)
							.header("Host", "spc-om.tmon.co.kr")
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc-om.tmon.co.kr/deals/"+syncDto.getShopprodno()+"/options?ex=false")
							.method(Connection.Method.GET)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.execute();
					
					// Each deal costs one extra request, so a full page of 30 deals makes 31
					// requests before the pause at the end of the page.
					String body1 = rs1.body();

					JsonParser jsonparser1 = new JsonParser();
					JsonObject jsonobject4 = (JsonObject)jsonparser1.parse(body1);
					JsonObject jsonobject5 = (JsonObject)jsonobject4.get("data");
					
					JsonArray jsonarray2 = (JsonArray)jsonobject5.get("options");
					
					// Only the first option is read; a deal with an empty options array is skipped.
					// Market, goods and consumer price all take discountPrice.
					if(jsonarray2.size() == 0) {
						continue;
					}
					syncDto.setMarket_price(ShopCommon.jsonElementNullInt(jsonarray2.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setGoods_price(ShopCommon.jsonElementNullInt(jsonarray2.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(jsonarray2.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(jsonarray2.get(0).getAsJsonObject().get("partnerProductCode")));
					syncDto.setQty(ShopCommon.jsonElementNullInt(jsonarray2.get(0).getAsJsonObject().get("maxBuyableQtyPerPerson")));
					
					// progress runs across pages, while saveTotal is refreshed by each page, so
					// the "of" text compares a running count with the latest page's total.
					progress++;
					if(saveTotal > 0) {
						try {
							monitor.subTask("[상품정보 가져오는중...] "+ syncDto.getCompayny_goods_cd()+" "+progress +" of " + saveTotal + "...");
							monitor.worked(1);
							// This break leaves only the deal loop, and the cancel check after the
							// loop then leaves the page loop before anything from this page is
							// saved.
							if(monitor.isCanceled()) {
								monitor.done();
								break;
							}
						}catch(Exception ex) {
							ex.printStackTrace();
						}
					}
				
					syncList.add(syncDto);
									
					// This second cancel check covers the case where saveTotal is 0 and the block
					// above was skipped.
					if(monitor.isCanceled()) {	
						monitor.done(); 
						break;
					}	
				}
				
				// total holds the existing rows updated on this page only, and it prevents a
				// second update of the same partner code within the page.
				List<ShopProductDto> total = new ArrayList<ShopProductDto>();

				saveTotal = saveTotal + syncList.size();
				 
				try {
					monitor.subTask("[상품정보 저장중입니다... page : "+idx +" ]");
					monitor.worked(1);
					
					if(monitor.isCanceled()) {	
						monitor.done(); 
						break;
					}
				}catch(Exception ex) {
					ex.printStackTrace();
				}

				
				// infoTotal and inTotal are filled together for each new product: infoTotal goes
				// to saveInfoReverse to register the items, and inTotal is used afterwards to map
				// those items back to this shop.
				List<ProductItemDto> infoTotal = new ArrayList<>();
				
				List<ShopProductDto> inTotal = new ArrayList<>();
				
				//1차 시나리오 매핑 안되어있을때 상품등록하기.
				for (ShopProductDto sync : syncList) {
					
					
					// Existing products are matched only by partner product code
					// (COMPAYNY_GOODS_CD), so deals sharing a code share one local row.
					ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
					
					
					//이전 작업 하지않았을경우 새로등록 진행시작.
					if(infoDto==null) {
						
						//현재 상품 상태정보가 온셀(8000)일때만 등록작업시작
						if(getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(8000))){
							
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
							
							// All 24 image slots are empty strings, so the registered item carries
							// no images.
							String[] image = new String[24];
							
							for(int k = 0; k < image.length;k++) {
								image[k] = "";
							}
							
							newInfoDto.setImg(image);
							newInfoDto.setDelivery_amount("0");
							infoTotal.add(newInfoDto);
							inTotal.add(inDto);	
						}
						// New products skip the cancel check at the end of this loop; only updated
						// rows reach it.
						continue;
					}else {
						
						
						// Only the first deal with a given code on a page updates the row; later
						// duplicates on the same page are skipped, but a duplicate on a later page
						// updates the row again.
						ShopProductDto find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
						
						if(find != null ) {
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
						infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
						total.add(infoDto);
						
					}
									
					if(monitor.isCanceled()) {	
						monitor.done(); 
						break;
					}	
				}

				
				if(monitor.isCanceled()) {	
					monitor.done(); 
					break;
				}
				
				// Updates to existing rows are written as one batch per page.
				if(total.size() > 0 ) {
					ShopProductDao.get().setProductInfoInsertNUpdate(total);
				}
				
				//1차 쇼핑몰 등록작업.
				if(infoTotal != null && infoTotal.size() > 0) {
					// saveInfoReverse must run first, because the mapping pass below reads the new
					// items back by partner code and needs the rows this save creates.
					DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
					
					
					//2차 매핑하기 작업
					List<ShopProductDto> ItemList = new ArrayList<ShopProductDto>();
					
					for (ShopProductDto inList1 : inTotal) {
						
						// A row must be found for each new code here, since a null result would
						// throw at setCompno.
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
						infoDto.setSendstats(Integer.toString(8000));
						infoDto.setStatus("0");
						
						ItemList.add(infoDto);
					}
					
					// Writing the re-read rows back with this shop's deal number, dates and status
					// 8000 maps each newly registered item to its deal.
					ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);	
				}
                
				// Waits five seconds after each page, so n non-empty pages take at least 5n
				// seconds plus request time.
				Thread.sleep(5000);
			}
			
		
			
			YDMAStringUtil.Print("The End"+idx);
			
		}catch(Exception e) {
			// The exception is printed and rethrown, so the caller sees it, and pages saved before
			// the failure stay saved.
			e.printStackTrace();
			throw e;
		}		

		return totlaSyncList;
	}

	
	//API 판매상태를 상태코드로 변환
	private String getStatusCd(String saleStatusCd) {
		//LIVE -> 8000, BEFORE_LIVE -> 9000, END -> 3000, PAUSE/BLOCK -> 4000
		
		String value = "";
				
		// A null status makes the switch throw NullPointerException, and any unlisted status gives
		// an empty string, which fails the 8000 check in complate, so such a deal would not be
		// registered.
		switch (saleStatusCd) {
		
			case "LIVE":
				value = String.valueOf(8000);
			break; 
			
			case "BEFORE_LIVE":
				value = String.valueOf(9000);
			break;
			
			case "END":
				value = String.valueOf(3000);
			break;
			
			case "PAUSE":
				value = String.valueOf(4000);
			break;
			case "BLOCK":
				value = String.valueOf(4000);
			break;	
			default:
			break;
		}
		
		return value;
	}
}
