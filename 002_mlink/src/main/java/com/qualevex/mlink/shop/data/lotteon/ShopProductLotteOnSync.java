/*
 * Pages through the mall's product list over HTTP, mapping each JSON item to a ShopProductDto row
 * with a normalized sale status. The progress monitor is checked after every page, so cancellation
 * ends paging early and also prevents complate from saving.
 */
package com.qualevex.mlink.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ProductSyncSupport;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * LotteOn product sync: pages the open API product list (Bearer apikey, trade number authkey1) for products registered in datefrom..dateto.
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductLotteOnSync extends ProductSyncService implements IShopProductSync {

	/**
	 * The wrapped productsync goes straight to ProductSyncService. Nothing in this class refers to
	 * it afterward.
	 */
	public ShopProductLotteOnSync(IShopProductSync productsync) {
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
		// Saving is skipped when nothing was read or the monitor was canceled, yet the rows read
		// so far are still returned to the caller.
		List<ShopProductDto> list = read(dto, cookies, monitor);
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	/**
	 * Created once per sync object and reused for every page, so OkHttp can pool connections
	 * across the loop.
	 */
	final OkHttpClient client = new OkHttpClient();

	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> cookies, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		// An empty ymd result falls back to the open bounds below rather than sending an empty
		// date.
		String from = ProductSyncSupport.ymd(dto.getDatefrom());
		String to = ProductSyncSupport.ymd(dto.getDateto());
		ProductSyncSupport.begin(monitor, "롯데온 상품을 가져오는 중 입니다.", 100);
		// At most 500 pages of 100 rows, so one run reads no more than 50,000 products.
		for (int page = 1; page <= 500; page++) {
			JsonObject req = new JsonObject();
			req.addProperty("trGrpCd", "SR");
			req.addProperty("trNo", dto.getAuthkey1());
			req.addProperty("regStrtDttm", (from.isEmpty() ? "19900101" : from) + "000000");
			req.addProperty("regEndDttm", (to.isEmpty() ? "29991231" : to) + "235959");
			req.addProperty("pageNo", page);
			req.addProperty("rowsPerPage", 100);
			Request request = new Request.Builder().url("https://openapi.lotteon.com/v1/openapi/product/v1/product/list")
					.post(RequestBody.create(MediaType.parse("application/json"), req.toString()))
					.addHeader("Content-Type", "application/json;").addHeader("Accept", "application/json")
					.addHeader("X-Timezone", "GMT+09:00").addHeader("Accept-Language", "ko")
					.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTH_KEY")
					.addHeader("Authorization", "Bearer " + dto.getApikey()).build();
			JsonArray data;
			try (Response response = client.newCall(request).execute()) {
				// The body is read before the status check so that a failure message carries the
				// server's reply. A missing body becomes "".
				String body = response.body() == null ? "" : response.body().string();
				if (!response.isSuccessful()) {
					throw new Exception("롯데온 상품 조회 실패 (" + response.code() + ") " + body);
				}
				JsonObject res = JsonParser.parseString(body).getAsJsonObject();
				data = ProductSyncSupport.arr(res, "data");
			}
			for (JsonElement el : data) {
				JsonObject p = el.getAsJsonObject();
				String st = ProductSyncSupport.str(p, "slStatCd");
				// Empty or SALE counts as on sale and SOUT as sold out. Any other code, including
				// unknown ones, counts as stopped.
				String status = "SALE".equals(st) || st.isEmpty() ? ProductSyncSupport.ON_SALE
						: "SOUT".equals(st) ? ProductSyncSupport.SOLD_OUT : ProductSyncSupport.STOPPED;
				String no = ProductSyncSupport.str(p, "spdNo");
				String price = ProductSyncSupport.str(p, "slPrc");
				list.add(ProductSyncSupport.row(no, ProductSyncSupport.str(p, "epdNo"), ProductSyncSupport.str(p, "spdNm"), price,
						ProductSyncSupport.dateTime(ProductSyncSupport.str(p, "regDttm")), status));
				ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + no);
			}
			// A short page ends the loop. For example, 250 products give pages of 100, 100 and 50,
			// and reading stops after page 3. Exactly 200 products need a third request that
			// returns an empty page.
			if (ProductSyncSupport.canceled(monitor) || data.size() < 100) {
				break;
			}
		}
		return list;
	}
}
