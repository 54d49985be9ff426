/*
 * Reads the mall's product list page by page from the commerce API search endpoint and turns each
 * channel product into a ShopProductDto built by ProductSyncSupport.row. excute and complate share
 * read, which checks the keys, gets one token for the whole run, then posts paged searches until
 * the last page, an empty page, a cancel or the page cap. complate adds the save step only when
 * rows were found and the run wasn't cancelled. Progress text goes to the supplied monitor.
 */
package com.qualevex.mlink.shop.data.naverstore;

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
 * Naver smartstore product sync: searches the commerce API products registered in datefrom..dateto (token from the application id editauthkey1 and secret editapikey), one row per channel product.
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductNaverStoreSync extends ProductSyncService implements IShopProductSync {

	public ShopProductNaverStoreSync(IShopProductSync productsync) {
		super(productsync);
	}

	@Override
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		// Read only; nothing is saved.
		return read(dto, cookies, monitor);
	}

	@Override
	public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> cookies, List<String> prodlist,
			IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = read(dto, cookies, monitor);
		// Saving is skipped for an empty read or after a cancel, yet the rows read are still
		// returned.
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	final OkHttpClient client = new OkHttpClient();

	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> cookies, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		String clientId = dto.getEditauthkey1();
		String secret = dto.getEditapikey();
		// Fails before any request when either key is null or empty.
		if (clientId == null || clientId.isEmpty() || secret == null || secret.isEmpty()) {
			throw new Exception("스마트스토어 상품 동기화에는 커머스API 애플리케이션 ID/시크릿이 필요합니다.");
		}
		NaverStoreGenerateSignature sign = new NaverStoreGenerateSignature();
		// The same timestamp must feed the signature and the token request.
		Long ts = System.currentTimeMillis();
		String token = sign.accessToken(sign.generateSignature(clientId, secret, ts), clientId, ts, "client_credentials", "SELF");
		// Dates pass through ymd then dashed; a null or empty result leaves that bound out of the
		// search body.
		String from = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDatefrom()));
		String to = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDateto()));
		ProductSyncSupport.begin(monitor, "스마트스토어 상품을 가져오는 중 입니다.", 100);
		// Pages start at 1 with 100 origin products each, capped at 500 pages, i.e. 50,000 origin
		// products per run.
		for (int page = 1; page <= 500; page++) {
			JsonObject req = new JsonObject();
			req.addProperty("page", page);
			req.addProperty("size", 100);
			req.addProperty("orderType", "REG_DATE");
			req.addProperty("periodType", "PROD_REG_DAY");
			if (from != null && !from.isEmpty()) {
				req.addProperty("fromDate", from);
			}
			if (to != null && !to.isEmpty()) {
				req.addProperty("toDate", to);
			}
			Request request = new Request.Builder().url("https://api.commerce.naver.com/external/v1/products/search")
					.post(RequestBody.create(MediaType.parse("application/json"), req.toString()))
					.addHeader("Authorization", token).addHeader("content-type", "application/json").build();
			JsonObject res;
			try (Response response = client.newCall(request).execute()) {
				String body = response.body() == null ? "" : response.body().string();
				// Any non-2xx answer ends the whole read with the status code and raw body.
				if (!response.isSuccessful()) {
					throw new Exception("스마트스토어 상품 조회 실패 (" + response.code() + ") " + body);
				}
				res = JsonParser.parseString(body).getAsJsonObject();
			}
			JsonArray contents = ProductSyncSupport.arr(res, "contents");
			for (JsonElement el : contents) {
				JsonObject origin = el.getAsJsonObject();
				// One row per channel product, so an origin product listed on two channels gives
				// two rows sharing one originProductNo in shopShowProdNo.
				for (JsonElement ce : ProductSyncSupport.arr(origin, "channelProducts")) {
					JsonObject c = ce.getAsJsonObject();
					// SALE maps to ON_SALE, OUTOFSTOCK to SOLD_OUT, and every other or missing
					// status to STOPPED.
					String st = ProductSyncSupport.str(c, "statusType");
					String status = "SALE".equals(st) ? ProductSyncSupport.ON_SALE
							: "OUTOFSTOCK".equals(st) ? ProductSyncSupport.SOLD_OUT : ProductSyncSupport.STOPPED;
					String no = ProductSyncSupport.str(c, "channelProductNo");
					ShopProductDto row = ProductSyncSupport.row(no, ProductSyncSupport.str(c, "sellerManagementCode"),
							ProductSyncSupport.str(c, "name"), ProductSyncSupport.str(c, "salePrice"),
							ProductSyncSupport.dateTime(ProductSyncSupport.str(c, "regDate")), status);
					row.setShopShowProdNo(ProductSyncSupport.str(origin, "originProductNo"));
					list.add(row);
					ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + no);
				}
			}
			// Checked after the page's rows are added, so a cancel keeps the rows read so far.
			if (ProductSyncSupport.canceled(monitor)) {
				break;
			}
			int totalPages = 1;
			// A missing or unreadable totalPages stays 1, ending the read after the first page.
			try {
				totalPages = res.has("totalPages") ? res.get("totalPages").getAsInt() : 1;
			} catch (Exception ignore) {
			}
			if (contents.size() == 0 || page >= totalPages) {
				break;
			}
			// Pauses 300 ms between page requests; no pause follows the last page.
			Thread.sleep(300);
		}
		return list;
	}
}
