/*
 * Pages through the seller's product list with POST requests of 20 items, newest first, limited to
 * items created after the start of dto's datefrom day. Each page is mapped to ShopProductDto rows
 * and matched against local products by company goods code. Matching products are updated in one
 * setProductInfoInsertNUpdate call. New items that are not sold out are first saved as item
 * records through DomesinShopDao, then re-read and written as shop products. Paging stops on a
 * body status other than 2000, an empty item list, cancellation or any exception, and progress is
 * reported to the IProgressMonitor.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopProductAlwayzSync extends ProductSyncService implements IShopProductSync {

	public ShopProductAlwayzSync(IShopProductSync productsync) {
		super(productsync);
	}

	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		return new ArrayList<ShopProductDto>();

	}

	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> syncList = new ArrayList<ShopProductDto>();
		List<ShopProductDto> totlaSyncList = new ArrayList<ShopProductDto>();
		boolean flag = true;
		int page = 0;
		// saveTotal counts items received and applycnt counts updated existing products; both are
		// only printed at the end.
		int saveTotal = 0;
		int applycnt = 0;
		try {
			while (flag) {
				page++;
				YDMAStringUtil.Print("page = " + page);
				// page is incremented before use, so the first request asks for page 1. datefrom
				// must be an ISO yyyy-MM-dd string for dateFormat1 to parse it.
				String json = "{\"condition\":{\"type\":\"item\",\"itemCondition\":{\"createdAt\":{\"$gt\":\""
						+ dateFormat1(dto.getDatefrom())
						+ "\"}},\"itemSortCondition\":{\"createdAt\":-1}},\"page\":" + page + ",\"pageLimit\":20}";
				// ignoreHttpErrors lets an error response's body still be parsed here. A non-JSON
				// body throws, and the outer catch then ends the whole sync.
				Connection.Response rs = Jsoup
						.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
						.header("Connection", "keep-alive")
						.header("x-access-token", dto.getApikey())
						.header("Content-Type", "application/json")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
						.method(Connection.Method.POST)
						.requestBody(json)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
				int status = jsonObject.get("status").getAsInt();
				if (status == 2000) {
					JsonObject data = (JsonObject) jsonObject.get("data");
					JsonArray itemsInfo = (JsonArray) data.get("itemsInfo");
					if (itemsInfo.size() > 0) {
						syncList = new ArrayList<ShopProductDto>();
						// beginTask is called once per page with that page's item count, so
						// progress restarts on every page.
						monitor.beginTask("데이터를 가져오는 중 입니다.",itemsInfo.size());
						for (int i = 0; i < itemsInfo.size(); i++) {
							JsonObject object = (JsonObject) itemsInfo.get(i);
							ShopProductDto syncDto = new ShopProductDto();
							syncDto.setGoods_nm(object.get("itemTitle").getAsString());
							syncDto.setShopprodno(object.get("_id").getAsString());
							syncDto.setInsertdt(dateFormat2(object.get("createdAt").getAsString()));
							syncDto.setMarket_price(object.get("individualPurchasePrice").getAsString());
							syncDto.setGoods_price(object.get("individualPurchasePrice").getAsString());
							syncDto.setGoods_consumer_price(object.get("individualPurchasePrice").getAsString());
							syncDto.setCompayny_goods_cd((object.has("recommendItemCode"))
									? object.get("recommendItemCode").getAsString()
									: "");
							// A soldOut value of true maps to "4000", otherwise to "8000". Later
							// steps compare against the "8000" string.
							syncDto.setSaleStatusCd(
									object.get("soldOut").getAsBoolean() ? String.valueOf(4000) : String.valueOf(8000));
							// Falls back to the shop's _id, so every row has a non-empty code to
							// match local products on.
							if (syncDto.getCompayny_goods_cd().equals(""))
								syncDto.setCompayny_goods_cd(syncDto.getShopprodno());
							syncList.add(syncDto);
							
							if (itemsInfo.size() > 0) {
								try {
									monitor.subTask("[상품정보를 가져오는 중 입니다.] "+syncDto.getCompayny_goods_cd()+" "+(i+1)+" of " + itemsInfo.size() + "...");					
									monitor.worked(1);
									// Cancelling here only leaves the item loop. The cancel check
									// after it then ends paging before any of this page is saved.
									if (monitor.isCanceled()) {
										monitor.done();
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						// total holds the updated existing products and also drives the
						// duplicate-code check below.
						List<ShopProductDto> total = new ArrayList<>();
						saveTotal += syncList.size();
						try {
							monitor.subTask("[상품정보를 저장 중 입니다.]");					
							monitor.worked(1);
							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						List<ProductItemDto> infoTotal = new ArrayList<>();
						List<ShopProductDto> inTotal = new ArrayList<>();
						
						for (ShopProductDto sync : syncList) {
							ShopProductDto infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
									sync.getCompayny_goods_cd());
							// A code with no local product is only created when the item is on
							// sale ("8000"); sold-out new items are skipped.
							if (infoDto == null) { // 기존에 상품이 없을경우.
								if (sync.getSaleStatusCd().equals(Integer.toString(8000))) {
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
									// New records get fixed defaults: status "0", class code
									// 999999999 and 24 empty image slots.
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
									String[] image = new String[24];
									for (int i = 0; i < image.length; i++) {
										image[i] = "";
									}
									newInfoDto.setImg(image);
									newInfoDto.setDelivery_amount("0");
									infoTotal.add(newInfoDto);
									inTotal.add(inDto);
									continue;
								} else {
									continue;
								}
							} else {
								// If an earlier item on this page already matched the same code,
								// the later item is ignored. Because of the createdAt -1 sort, the
								// newest item wins.
								ShopProductDto find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
								if (find != null)
									continue;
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
								
							}
							// Cancelling inside this loop breaks it, and the check below then ends
							// paging before anything from this page is written.
							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						}
						if (monitor.isCanceled()) {
							monitor.done();
							break;
						}
						if (total.size() > 0) {
							applycnt += total.size();
							ShopProductDao.get().setProductInfoInsertNUpdate(total);
						}

						// New items are saved first as item records. Each one is then re-read by
						// code so the shop fields are written onto the stored row rather than onto
						// inDto.
						if (infoTotal != null && infoTotal.size() > 0) {
							DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
							List<ShopProductDto> ItemList = new ArrayList<ShopProductDto>();
							for (ShopProductDto inList : inTotal) {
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

					} else {
						flag = false;
					}
				} else {
					flag = false;
				}
			}
		} catch (Exception e) {
			// Any exception ends paging. Pages already written stay saved and the method still
			// returns normally.
			e.printStackTrace();
		}

		YDMAStringUtil.Print("target = " + saveTotal + "apply = " + applycnt);

		return totlaSyncList;
	}

	/**
	 * Takes midnight of the date in the JVM's default zone and expresses it in UTC. For example,
	 * in a +09:00 zone, day D at 00:00 becomes day D-1 at 15:00:00.000Z.
	 */
	private String dateFormat1(String inputDate) {

		LocalDate date = LocalDate.parse(inputDate);

		LocalDateTime dateTime = date.atStartOfDay();

		ZonedDateTime kstDateTime = dateTime.atZone(ZoneId.systemDefault());

		ZonedDateTime utcDateTime = kstDateTime.withZoneSameInstant(ZoneId.of("UTC"));

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

		String formattedDate = utcDateTime.format(formatter);

		return formattedDate;
	}

	/**
	 * Same conversion as dateFormat in the question collector: it keeps the input offset's clock
	 * time and drops the offset.
	 */
	private String dateFormat2(String inputDate) {

		DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");

		DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

		ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);

		String formattedDate = zonedDateTime.format(outputFormatter);

		return formattedDate;
	}

}
