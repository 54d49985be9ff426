/*
 * Reads the seller's goods from the newer goods search API into rows built by
 * ProductSyncSupport.row, with the same session handling as ShopProductAuctionSync.cookies. read
 * builds one JSON search request per page, filtered only by seller and registration dates. From
 * nested objects it picks each item's site-specific goods number, status and price by siteKey.
 * complate adds ProductSyncSupport.save on top of read when rows came back and no cancel happened.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ProductSyncSupport;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Auction / Gmarket (shop00671 = Auction, shop00681 = Gmarket) product sync over the new ESM goods search API (item.esmplus.com, session cookies of the account) for goods registered in datefrom..dateto; the site's own goods number and sell status are taken (iac for Auction, gmkt for Gmarket).
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductAuctionSync2 extends ProductSyncService implements IShopProductSync {

	public ShopProductAuctionSync2(IShopProductSync productsync) {
		super(productsync);
	}

	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		return read(dto, cookies, monitor);
	}

	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = read(dto, cookies, monitor);
		// Nothing is saved when no rows came back or the user cancelled.
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> given, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		Map<String, String> cookies = ShopProductAuctionSync.cookies(dto, given);
		// Only shop00671 takes the first site; any other shop code uses siteId 2 and the gmkt
		// keys.
		boolean auction = "shop00671".equals(dto.getShopcd());
		String siteKey = auction ? "iac" : "gmkt";
		String from = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDatefrom()));
		String to = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDateto()));
		ProductSyncSupport.begin(monitor, "ESM 상품을 가져오는 중 입니다.", 100);
		// Up to 100 pages of 500, i.e. 50,000 goods.
		int size = 500;
		for (int page = 1; page <= 100; page++) {
			JsonObject query = new JsonObject();
			query.addProperty("goodsIds", "");
			query.addProperty("keyword", "");
			// Empty arrays and objects leave the status, category, shipping and service filters
			// open.
			query.add("sellStatus", new JsonArray());
			JsonArray sellers = new JsonArray();
			JsonObject seller = new JsonObject();
			seller.addProperty("siteId", auction ? 1 : 2);
			// The seller id is the account's shopping id, so only that seller's goods on the
			// chosen site are searched.
			seller.addProperty("sellerId", dto.getShoppingid());
			sellers.add(seller);
			query.add("siteSellerId", sellers);
			query.add("category", new JsonObject());
			JsonObject reg = new JsonObject();
			// A bound is sent only when present; with neither bound, registrationDate is an empty
			// object.
			if (from != null && !from.isEmpty()) {
				reg.addProperty("from", from);
			}
			if (to != null && !to.isEmpty()) {
				reg.addProperty("to", to);
			}
			query.add("registrationDate", reg);
			query.add("shipping", new JsonObject());
			query.add("additionalService", new JsonArray());
			JsonObject req = new JsonObject();
			req.add("query", query);
			req.addProperty("pageIndex", page);
			req.addProperty("pageSize", size);
			req.addProperty("sortField", 0);
			req.addProperty("sortOrder", 1);
			// The request body is the JSON text itself with a JSON content type, not form fields
			// as in the older list call, and each call may wait up to 60 seconds.
			org.jsoup.Connection.Response rs = org.jsoup.Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")
					.cookies(cookies).header("Origin", "https://item.esmplus.com").header("Content-Type", "application/json")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list").requestBody(req.toString()).timeout(60000)
					.method(org.jsoup.Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
			JsonObject res = JsonParser.parseString(rs.body()).getAsJsonObject();
			String message = ProductSyncSupport.str(res, "message");
			// An empty message is accepted; any text other than 성공 counts as a failure and ends
			// the whole read.
			if (!message.isEmpty() && !"성공".equals(message)) {
				throw new Exception("ESM 상품 조회 실패 : " + message);
			}
			JsonArray items = ProductSyncSupport.arr(ProductSyncSupport.obj(res, "data"), "items");
			for (JsonElement el : items) {
				JsonObject p = el.getAsJsonObject();
				// Goods that have no number under siteKey, such as goods listed only on the other
				// site, are skipped.
				String no = ProductSyncSupport.str(ProductSyncSupport.obj(p, "siteGoodsNo"), siteKey);
				if (no.isEmpty()) {
					continue;
				}
				String st = ProductSyncSupport.str(ProductSyncSupport.obj(p, "sellStatus"), siteKey);
				// Same mapping as the older list, read from this site's entry of sellStatus: 11 on
				// sale, 21 sold out, anything else stopped.
				String status = "11".equals(st) ? ProductSyncSupport.ON_SALE : "21".equals(st) ? ProductSyncSupport.SOLD_OUT : ProductSyncSupport.STOPPED;
				// Fallbacks: goodsName then name, sellerManagementCode then goodsNo, and the
				// site's price then sellPrice.
				String name = ProductSyncSupport.str(p, "goodsName").isEmpty() ? ProductSyncSupport.str(p, "name") : ProductSyncSupport.str(p, "goodsName");
				String code = ProductSyncSupport.str(p, "sellerManagementCode").isEmpty() ? ProductSyncSupport.str(p, "goodsNo")
						: ProductSyncSupport.str(p, "sellerManagementCode");
				JsonObject price = ProductSyncSupport.obj(p, "price");
				String pr = ProductSyncSupport.str(price, siteKey).isEmpty() ? ProductSyncSupport.str(p, "sellPrice") : ProductSyncSupport.str(price, siteKey);
				list.add(ProductSyncSupport.row(no, code, name, pr, ProductSyncSupport.dateTime(ProductSyncSupport.str(p, "registrationDate")), status));
				ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + no);
			}
			// The short-page test uses the raw item count, skipped goods included, so skipping
			// does not end paging early.
			if (ProductSyncSupport.canceled(monitor) || items.size() < size) {
				break;
			}
			// Waits three seconds before the next page, a second longer than the older list call.
			Thread.sleep(3000);
		}
		return list;
	}
}
