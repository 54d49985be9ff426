/*
 * Reads a Cafe24 mall's product list page by page through the admin API and turns each product
 * into a sync row. read obtains one token before the loop and sends it with every page. It passes
 * the dto's datefrom and dateto, formatted with dashes, as creation-date filters. excute returns
 * the rows as they are, while complate first hands a non-empty, uncancelled list to
 * ProductSyncSupport.save.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ProductSyncSupport;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Cafe24 product sync: pages the admin API product list of the mall (mall id = shoppingid, token from Cafe24AcessToken) for products created in datefrom..dateto.
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductCafe24Sync extends ProductSyncService implements IShopProductSync {

	public ShopProductCafe24Sync(IShopProductSync productsync) {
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
		// Saving is skipped when nothing was read or the monitor was cancelled, but the rows read
		// are returned in either case.
		List<ShopProductDto> list = read(dto, cookies, monitor);
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	/**
	 * One client per instance, shared by every page request.
	 */
	final OkHttpClient client = new OkHttpClient();

	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> cookies, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		String token = Cafe24AcessToken.get().getAccessToken(dto);
		// A blank date leaves out its created_* parameter, so an unset bound does not restrict the
		// list.
		String from = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDatefrom()));
		String to = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDateto()));
		ProductSyncSupport.begin(monitor, "카페24 상품을 가져오는 중 입니다.", 100);
		// Offsets run from 0 to 8000 in steps of 100, which is at most 81 pages or 8100 products;
		// a short page ends the loop earlier.
		for (int offset = 0; offset <= 8000; offset += 100) {
			String url = String.format("https://%s.cafe24api.com/api/v2/admin/products?offset=%s&limit=100", dto.getShoppingid(), offset)
					+ (from == null || from.isEmpty() ? "" : "&created_start_date=" + from)
					+ (to == null || to.isEmpty() ? "" : "&created_end_date=" + to);
			Request request = new Request.Builder().url(url).get()
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json").build();
			JsonArray products;
			try (Response response = client.newCall(request).execute()) {
				String body = response.body() == null ? "" : response.body().string();
				// Any non-2xx status aborts the whole read, dropping rows from earlier pages, and
				// the message carries the code and body.
				if (!response.isSuccessful()) {
					throw new Exception("카페24 상품 조회 실패 (" + response.code() + ") " + body);
				}
				products = ProductSyncSupport.arr(JsonParser.parseString(body).getAsJsonObject(), "products");
			}
			for (JsonElement el : products) {
				JsonObject p = el.getAsJsonObject();
				// sold_out T wins over selling F, so a product that is both sold out and not
				// selling is SOLD_OUT; anything else is ON_SALE.
				String status = "T".equals(ProductSyncSupport.str(p, "sold_out")) ? ProductSyncSupport.SOLD_OUT
						: "F".equals(ProductSyncSupport.str(p, "selling")) ? ProductSyncSupport.STOPPED : ProductSyncSupport.ON_SALE;
				String no = ProductSyncSupport.str(p, "product_no");
				String price = ProductSyncSupport.str(p, "price");
				// The price is cut at its first dot, so 15000.00 becomes 15000; a value that
				// starts with a dot is kept whole.
				int dot = price.indexOf('.');
				list.add(ProductSyncSupport.row(no, ProductSyncSupport.str(p, "custom_product_code"), ProductSyncSupport.str(p, "product_name"),
						dot > 0 ? price.substring(0, dot) : price, ProductSyncSupport.dateTime(ProductSyncSupport.str(p, "created_date")), status));
				ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + no);
			}
			// A page with fewer than 100 items is the last one; cancellation is checked only after
			// a whole page has been added.
			if (ProductSyncSupport.canceled(monitor) || products.size() < 100) {
				break;
			}
		}
		return list;
	}
}
