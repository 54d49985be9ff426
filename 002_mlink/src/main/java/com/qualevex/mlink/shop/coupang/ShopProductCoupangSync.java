/*
 * Reads the seller's product list page by page, following a continuation token and signing each
 * page's request separately. Products are filtered by creation day on the client, because the
 * request carries no date parameters. Each product kept becomes a row whose sale status comes from
 * its status name.
 */
package com.qualevex.mlink.shop.coupang;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.common.ProductSyncSupport;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.coupang.openapi.sdk.Hmac;
import com.qualevex.mlink.shop.common.HttpClientProvider;

import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.util.EntityUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Coupang product sync: pages the Wing open API seller-product list (HMAC of the shop's access key authkey1 and secret key authkey2, vendor id vendorId) and keeps the products created in datefrom..dateto.
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductCoupangSync extends ProductSyncService implements IShopProductSync {

	public ShopProductCoupangSync(IShopProductSync productsync) {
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
		// Nothing is saved when no rows were read or the user cancelled; an exception from read
		// also skips saving.
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	static final String PATH = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products";

	/**
	 * Reads at most 500 pages of 100, so at most 50,000 products. Rows read before a cancel are
	 * kept and returned.
	 */
	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> cookies, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		// An empty from or to after ymd leaves that side of the range open.
		String from = ProductSyncSupport.ymd(dto.getDatefrom());
		String to = ProductSyncSupport.ymd(dto.getDateto());
		String nextToken = "";
		ProductSyncSupport.begin(monitor, "쿠팡 상품을 가져오는 중 입니다.", 100);
		for (int page = 0; page < 500; page++) {
			URIBuilder uri = new URIBuilder().setPath(PATH).addParameter("vendorId", dto.getVendorId())
					.addParameter("maxPerPage", "100");
			if (!nextToken.isEmpty()) {
				uri.addParameter("nextToken", nextToken);
			}
			// The signature covers the path and query as built so far. Every parameter must be
			// added before this line, not after.
			String auth = Hmac.generate("GET", uri.build().toString(), dto.getAuthkey2(), dto.getAuthkey1());
			uri.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			HttpGet get = new HttpGet(uri.build().toString());
			get.addHeader("Authorization", auth);
			get.addHeader("content-type", "application/json");
			JsonObject res;
			try (CloseableHttpResponse response = HttpClientProvider.getClient().execute(get)) {
				String body = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
				if (response.getStatusLine().getStatusCode() != 200) {
					throw new Exception("쿠팡 상품 목록 조회 실패 (" + response.getStatusLine().getStatusCode() + ") " + body);
				}
				res = JsonParser.parseString(body).getAsJsonObject();
			}
			JsonArray data = ProductSyncSupport.arr(res, "data");
			for (JsonElement el : data) {
				JsonObject o = el.getAsJsonObject();
				String created = ProductSyncSupport.ymd(ProductSyncSupport.str(o, "createdAt"));
				// Plain string comparison of ymd values, with both ends inclusive: only a day
				// strictly before from or strictly after to is skipped. A product with no
				// createdAt is always kept.
				if (!created.isEmpty() && ((!from.isEmpty() && created.compareTo(from) < 0) || (!to.isEmpty() && created.compareTo(to) > 0))) {
					continue;
				}
				String st = ProductSyncSupport.str(o, "statusName");
				// A status name containing 승인완료 or 판매중, or an empty one, maps to ON_SALE.
				// Otherwise a name containing 품절 maps to SOLD_OUT, and any other name maps to
				// STOPPED.
				String status = st.contains("승인완료") || st.contains("판매중") || st.isEmpty() ? ProductSyncSupport.ON_SALE
						: st.contains("품절") ? ProductSyncSupport.SOLD_OUT : ProductSyncSupport.STOPPED;
				String id = ProductSyncSupport.str(o, "sellerProductId");
				list.add(ProductSyncSupport.row(id, id, ProductSyncSupport.str(o, "sellerProductName"), "0",
						ProductSyncSupport.dateTime(ProductSyncSupport.str(o, "createdAt")), status));
				ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + id);
			}
			// Cancel is checked once per page, after that page's rows have been added.
			if (ProductSyncSupport.canceled(monitor)) {
				break;
			}
			nextToken = ProductSyncSupport.str(res, "nextToken");
			// An empty token or an empty page ends paging, even while pages remain under the 500
			// limit.
			if (nextToken.isEmpty() || data.size() == 0) {
				break;
			}
		}
		return list;
	}
}
