/*
 * Reads the store's product list page by page and turns each product in the date window into a
 * sync row through ProductSyncSupport.row. excute and complate share read, and complate then
 * passes the rows to ProductSyncSupport.save. The progress monitor is started once per read, gets
 * a subtask per product, and is checked for cancel after each page and before saving. Field names
 * vary, so each value is taken from the first non-empty of two keys.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ProductSyncSupport;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Kakao talk-store product sync: pages the store's products (kapi.kakao.com, newest first, the seller key in Target-Authorization as the order commands do) and keeps those created in datefrom..dateto.
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductKakaoStoreSync extends ProductSyncService implements IShopProductSync {

	public ShopProductKakaoStoreSync(IShopProductSync productsync) {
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
		// Nothing is saved when no rows were read or the monitor was cancelled. The rows read are
		// still returned.
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> cookies, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		String from = ProductSyncSupport.ymd(dto.getDatefrom());
		String to = ProductSyncSupport.ymd(dto.getDateto());
		ProductSyncSupport.begin(monitor, "카카오스토어 상품을 가져오는 중 입니다.", 100);
		// Up to 200 pages of 100 products are read. Pages come newest first, so paging can stop
		// once a product older than datefrom has been seen.
		for (int page = 1; page <= 200; page++) {
			Connection.Response rs = Jsoup.connect("https://kapi.kakao.com/v1/store/products?page=" + page + "&size=100&pageOrder=DESC")
					.header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
					.header("Target-Authorization", "KakaoAK " + dto.getApikey())
					.header("channel-ids", "101").ignoreContentType(true).ignoreHttpErrors(true)
					.method(Connection.Method.GET).execute();
			if (rs.statusCode() >= 400) {
				throw new Exception("카카오스토어 상품 조회에 실패했습니다. HTTP " + rs.statusCode());
			}
			JsonElement root = JsonParser.parseString(rs.body());
			// The body may be a bare array, or an object holding the list under contents, products
			// or content.
			JsonArray contents = root.isJsonArray() ? root.getAsJsonArray()
					: ProductSyncSupport.arr(root.getAsJsonObject(), "contents", "products", "content");
			boolean older = false;
			for (JsonElement el : contents) {
				JsonObject p = el.getAsJsonObject();
				String createdRaw = ProductSyncSupport.str(p, "createdAt").isEmpty() ? ProductSyncSupport.str(p, "registeredAt")
						: ProductSyncSupport.str(p, "createdAt");
				String created = ProductSyncSupport.ymd(createdRaw);
				// Products newer than dateto are skipped but paging goes on, because older ones
				// follow. Dates are compared as ymd strings, and a missing date or a missing bound
				// never excludes a product.
				if (!created.isEmpty() && !to.isEmpty() && created.compareTo(to) > 0) {
					continue;
				}
				if (!created.isEmpty() && !from.isEmpty() && created.compareTo(from) < 0) {
					// older records that the start of the window has been passed, which ends
					// paging after this page.
					older = true;
					continue;
				}
				String id = ProductSyncSupport.str(p, "id").isEmpty() ? ProductSyncSupport.str(p, "productId") : ProductSyncSupport.str(p, "id");
				String code = ProductSyncSupport.str(p, "sellerItemNo").isEmpty() ? ProductSyncSupport.str(p, "storeManagementCode")
						: ProductSyncSupport.str(p, "sellerItemNo");
				String price = ProductSyncSupport.str(p, "salePrice").isEmpty() ? ProductSyncSupport.str(p, "price")
						: ProductSyncSupport.str(p, "salePrice");
				// status and displayStatus are joined and upper-cased, and the tests run in order.
				// Sold-out words come first, then SUSPEND, DELET or NOT, then empty, SALE, OPEN or
				// ON. So "SALE" with "NOT_DISPLAYED" gives STOPPED, because NOT is tested before
				// SALE. Anything else is also STOPPED.
				String st = (ProductSyncSupport.str(p, "status") + ProductSyncSupport.str(p, "displayStatus")).toUpperCase();
				String status = st.contains("SOLDOUT") || st.contains("SOLD_OUT") ? ProductSyncSupport.SOLD_OUT
						: st.contains("SUSPEND") || st.contains("DELET") || st.contains("NOT") ? ProductSyncSupport.STOPPED
						: st.isEmpty() || st.contains("SALE") || st.contains("OPEN") || st.contains("ON") ? ProductSyncSupport.ON_SALE
								: ProductSyncSupport.STOPPED;
				list.add(ProductSyncSupport.row(id, code, ProductSyncSupport.str(p, "name"), price, ProductSyncSupport.dateTime(createdRaw), status));
				ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + id);
			}
			// Cancel is only noticed between pages, so a page that was already fetched is
			// processed in full.
			if (ProductSyncSupport.canceled(monitor) || older || contents.size() < 100) {
				break;
			}
		}
		return list;
	}
}
