/*
 * save runs in two phases: a loop sorts each synced row into an update of a known product or a new
 * on-sale item, then batched writes follow. Items are written before their shop links, because the
 * links are looked up by code after the items are saved. The other helpers build rows, normalise
 * dates, read Gson objects without null checks at the call site, and wrap an optional Eclipse
 * progress monitor.
 */
package com.qualevex.mlink.shop.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Shared steps of the mall product syncs (IShopProductSync implementations): each sync reads the
 * mall's product list into ShopProductDto rows (goods_nm, shopprodno, compayny_goods_cd,
 * goods_price, insertdt, saleStatusCd 8000 = on sale / 4000 = sold out / other mall states) and
 * hands them to save, which works like ShopProductAlwayzSync: a row whose company goods code is
 * already known updates that product's mall link and price, an unknown row that is on sale is
 * created as a new product (item first, then its shop link).
 */
public final class ProductSyncSupport {

	/** Sale state codes used by the syncs. */
	public static final String ON_SALE = "8000";
	public static final String SOLD_OUT = "4000";
	public static final String STOPPED = "3000";

	private ProductSyncSupport() {
	}

	/** Saves the synced rows of shop; returns how many known products were updated. */
	public static int save(ShoppingMallDetailDto shop, List<ShopProductDto> syncList, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> updates = new ArrayList<>();
		List<ProductItemDto> newItems = new ArrayList<>();
		List<ShopProductDto> newLinks = new ArrayList<>();
		subTask(monitor, "[상품정보를 저장 중 입니다.]");
		for (ShopProductDto sync : syncList) {
			// Cancelling returns before any write, so rows gathered so far are not saved.
			if (canceled(monitor)) {
				return updates.size();
			}
			String code = sync.getCompayny_goods_cd();
			if (code == null || code.isEmpty()) {
				continue;
			}
			// One database lookup per row; the company goods code is the only key used to decide
			// between update and create.
			ShopProductDto info = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", code);
			if (info == null) {
				// Unknown products that are sold out or stopped are not created.
				if (!ON_SALE.equals(sync.getSaleStatusCd())) {
					continue;
				}
				// Repeated codes in one sync keep only their first row, for new products here and
				// for updates below.
				if (newLinks.stream().anyMatch(d -> code.equals(d.getCompayny_goods_cd()))) {
					continue;
				}
				ProductItemDto item = new ProductItemDto();
				item.setIcode(code);
				item.setIname(sync.getGoods_nm());
				item.setPrice(sync.getGoods_price());
				// Consumer price falls back to the sale price when the mall gave none.
				item.setPrice_consumer(sync.getGoods_consumer_price() == null ? sync.getGoods_price() : sync.getGoods_consumer_price());
				item.setStatus("0");
				item.setClass_cd3("999999999");
				item.setDelivery_qty("0");
				item.setIslimit("0");
				item.setCate_depth("3");
				item.setCert_type("0");
				item.setSearch("shop0000");
				// 24 image slots, all blank except the first, which takes img_path1 when present.
				String[] image = new String[24];
				for (int i = 0; i < image.length; i++) {
					image[i] = "";
				}
				if (sync.getImg_path1() != null) {
					image[0] = sync.getImg_path1();
				}
				item.setImg(image);
				item.setDelivery_amount("0");
				newItems.add(item);
				newLinks.add(sync);
			} else {
				if (updates.stream().anyMatch(d -> code.equals(d.getCompayny_goods_cd()))) {
					continue;
				}
				link(shop, info, sync);
				info.setSendstats(sync.getSaleStatusCd());
				updates.add(info);
			}
		}
		if (!updates.isEmpty()) {
			ShopProductDao.get().setProductInfoInsertNUpdate(updates);
		}
		if (!newItems.isEmpty()) {
			// Each new code is read back after the items are saved and linked only if a product
			// row now exists for it; otherwise it is skipped silently.
			DomesinShopDao.get().saveInfoReverse(newItems, monitor);
			List<ShopProductDto> links = new ArrayList<>();
			for (ShopProductDto sync : newLinks) {
				ShopProductDto info = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
				if (info == null) {
					continue;
				}
				link(shop, info, sync);
				// New products also take the mall price as their cost and start on sale with
				// status 0.
				info.setGoods_cost(sync.getGoods_price());
				info.setSendstats(ON_SALE);
				info.setStatus("0");
				links.add(info);
			}
			if (!links.isEmpty()) {
				ShopProductDao.get().setProductInfoInsertNUpdate(links);
			}
		}
		return updates.size();
	}

	private static void link(ShoppingMallDetailDto shop, ShopProductDto info, ShopProductDto sync) {
		try {
			// Any exception from the session lookup is swallowed, and the remaining fields are
			// still copied.
			info.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
		} catch (Exception ignore) {
			// no session (tests): keep the product's company
		}
		info.setCompayny_goods_cd(sync.getCompayny_goods_cd());
		info.setGoods_nm(sync.getGoods_nm());
		info.setGoods_price(sync.getGoods_price());
		// Market price and sale price are both set from the mall's price, overwriting the stored
		// values.
		info.setMarket_price(sync.getGoods_price());
		info.setGoods_consumer_price(sync.getGoods_consumer_price() == null ? sync.getGoods_price() : sync.getGoods_consumer_price());
		info.setShopprodno(sync.getShopprodno());
		info.setInsertdt(sync.getInsertdt());
		info.setSaleenddt(sync.getSaleenddt());
		info.setShopcd(shop.getShopcd());
		info.setShopseq(shop.getShopseq());
		info.setShopuserid(shop.getShoppingid());
		info.setTax_yn("0");
	}

	/** One synced row. */
	public static ShopProductDto row(String prodNo, String code, String name, String price, String insertdt, String status) {
		ShopProductDto d = new ShopProductDto();
		d.setShopprodno(prodNo);
		// A blank company code falls back to the mall product number, so the row can still be
		// matched in save.
		d.setCompayny_goods_cd(code == null || code.isEmpty() ? prodNo : code);
		d.setGoods_nm(name);
		// Non-digits are stripped, so "12,900원" becomes "12900"; null or digit-free input becomes
		// "0".
		String p = price == null ? "0" : price.replaceAll("[^0-9]", "");
		p = p.isEmpty() ? "0" : p;
		d.setGoods_price(p);
		d.setMarket_price(p);
		d.setGoods_consumer_price(p);
		d.setInsertdt(insertdt == null ? "" : insertdt);
		d.setSaleStatusCd(status);
		return d;
	}

	// ------------------------------------------------------------------ progress monitor

	public static void begin(IProgressMonitor monitor, String name, int total) {
		if (monitor != null) {
			monitor.beginTask(name, total);
		}
	}

	public static void subTask(IProgressMonitor monitor, String text) {
		if (monitor != null) {
			monitor.subTask(text);
			// Each subTask also advances the monitor by one unit, so totals passed to begin should
			// count these calls.
			monitor.worked(1);
		}
	}

	public static boolean canceled(IProgressMonitor monitor) {
		if (monitor != null && monitor.isCanceled()) {
			// done() is called as soon as cancellation is seen, so callers just return after a
			// true result.
			monitor.done();
			return true;
		}
		return false;
	}

	// ------------------------------------------------------------------ dates and JSON

	/** The first eight digits of value (yyyy-MM-dd, yyyyMMdd ...) as yyyyMMdd; "" when fewer. */
	public static String ymd(String value) {
		// Only digits are kept, so any separators work; the first eight digits are then taken as
		// they are, without validation.
		String d = value == null ? "" : value.replaceAll("[^0-9]", "");
		return d.length() >= 8 ? d.substring(0, 8) : "";
	}

	/** yyyyMMdd to yyyy-MM-dd (unchanged when not eight digits). */
	public static String dashed(String ymd) {
		return ymd != null && ymd.length() == 8 ? ymd.substring(0, 4) + "-" + ymd.substring(4, 6) + "-" + ymd.substring(6, 8) : ymd;
	}

	/** ISO or "yyyy-MM-dd HH:mm:ss..." or "yyyyMMddHHmmss" to "yyyy-MM-dd HH:mm:ss". */
	public static String dateTime(String value) {
		if (value == null || value.isEmpty()) {
			return "";
		}
		// Only the first 14 digits are used, so fractions and time-zone offsets are dropped rather
		// than applied; 8 to 13 digits give midnight, and fewer return the input unchanged.
		String d = value.replaceAll("[^0-9]", "");
		if (d.length() >= 14) {
			return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " " + d.substring(8, 10) + ":"
					+ d.substring(10, 12) + ":" + d.substring(12, 14);
		}
		if (d.length() >= 8) {
			return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " 00:00:00";
		}
		return value;
	}

	public static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(key);
		// Numbers and booleans come back as their text, objects and arrays as their JSON text; a
		// missing or JSON null key gives "".
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	public static JsonObject obj(JsonObject o, String key) {
		return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
	}

	public static JsonArray arr(JsonObject o, String... keys) {
		// Keys are tried in order and the first one holding an array wins, so one call can cover
		// alternative field names; none gives an empty array.
		for (String k : keys) {
			if (o != null && o.has(k) && o.get(k).isJsonArray()) {
				return o.getAsJsonArray(k);
			}
		}
		return new JsonArray();
	}
}
