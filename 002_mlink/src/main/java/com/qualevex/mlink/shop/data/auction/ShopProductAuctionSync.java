/*
 * Reads the seller's registered goods from the item management list, page by page, into rows built
 * by ProductSyncSupport.row. cookies decides the session: given cookies are used as they are,
 * otherwise it logs in with the account in dto, and ShopProductAuctionSync2 reuses it. read posts
 * one filter JSON per page with only the site, date range and sort filled in, then maps each
 * item's status code. It stops on cancel or on a short page. complate adds the save step on top of
 * read.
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
import com.qualevex.mlink.shop.common.IShopCommonLogin;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Auction / Gmarket (shop0067 = Auction, shop0068 = Gmarket) product sync over the ESM Plus item management list (session cookies of the account; the ones given are used when present) for items registered in datefrom..dateto.
 * excute only reads the mall's list and returns the rows; complate reads them and saves them
 * through ProductSyncSupport.save (known company goods codes update their mall link, unknown
 * products on sale are created), returning the rows read.
 */
public class ShopProductAuctionSync extends ProductSyncService implements IShopProductSync {

	public ShopProductAuctionSync(IShopProductSync productsync) {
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
		// Nothing is saved when no rows came back or the user cancelled, even if some pages were
		// read before the cancel.
		if (!list.isEmpty() && !ProductSyncSupport.canceled(monitor)) {
			ProductSyncSupport.save(dto, list, monitor);
		}
		return list;
	}

	static Map<String, String> cookies(ShoppingMallDetailDto dto, Map<String, String> given) throws Exception {
		// Non-empty given cookies skip the login; null or empty ones trigger a fresh login with
		// the account stored in dto.
		if (given != null && !given.isEmpty()) {
			return given;
		}
		// An anonymous subclass is made only to reach loginCookie on IShopCommonLogin.
		IShopCommonLogin login = new IShopCommonLogin() {
		};
		return login.loginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), true, dto.getAuthkey1());
	}

	List<ShopProductDto> read(ShoppingMallDetailDto dto, Map<String, String> given, IProgressMonitor monitor) throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		Map<String, String> cookies = cookies(dto, given);
		// Only shop0067 selects site 1; every other shop code is treated as site 2.
		String site = "shop0067".equals(dto.getShopcd()) ? "1" : "2";
		// Dates go through ymd and then dashed; a null result is sent as an empty date.
		String from = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDatefrom()));
		String to = ProductSyncSupport.dashed(ProductSyncSupport.ymd(dto.getDateto()));
		ProductSyncSupport.begin(monitor, "ESM 상품을 가져오는 중 입니다.", 100);
		int limit = 100;
		// At most 300 pages of 100, i.e. 30,000 goods; page 3, for example, asks for start 200 and
		// limit 100.
		for (int page = 1; page <= 300; page++) {
			String json = "{\"Keyword\":\"\",\"SiteId\":\"" + site + "\",\"SellType\":0,\"CategoryCode\":\"\",\"CustCategoryCode\":0,"
					+ "\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":1,\"StartDate\":\"" + (from == null ? "" : from)
					+ "\",\"EndDate\":\"" + (to == null ? "" : to) + "\",\"SellerId\":\"\",\"StockQty\":-1,\"SellPeriod\":0,"
					+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OptSelUseIs\":-1,"
					+ "\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIds\":\"\",\"SellMngCode\":\"\","
					+ "\"OrderByType\":11,\"NotiItemReg\":-1,\"EpinMatch\":-1,\"UserEvaluate\":\"\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\","
					+ "\"GoodsName\":\"\",\"SdBrandId\":0,\"SdBrandName\":\"\",\"IsGiftUse\":\"\"}";
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList")
					.cookies(cookies).header("Origin", "https://www.esmplus.com")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("paramsData", json).data("page", String.valueOf(page))
					.data("start", String.valueOf((page - 1) * limit)).data("limit", String.valueOf(limit))
					.referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
					.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
			JsonObject res = JsonParser.parseString(rs.body()).getAsJsonObject();
			// Only an explicit success of false is an error; a body without that field goes on to
			// read data.
			if ("false".equals(ProductSyncSupport.str(res, "success"))) {
				throw new Exception("ESM 상품 조회 실패 : " + ProductSyncSupport.str(res, "message"));
			}
			JsonArray data = ProductSyncSupport.arr(res, "data");
			for (JsonElement el : data) {
				JsonObject p = el.getAsJsonObject();
				String st = ProductSyncSupport.str(p, "StatusCode");
				// Status code 11 maps to on sale, 21 to sold out, and any other value, including
				// an empty one, to stopped.
				String status = "11".equals(st) ? ProductSyncSupport.ON_SALE : "21".equals(st) ? ProductSyncSupport.SOLD_OUT : ProductSyncSupport.STOPPED;
				String no = ProductSyncSupport.str(p, "SiteGoodsNo");
				list.add(ProductSyncSupport.row(no, ProductSyncSupport.str(p, "SellMngCode"), ProductSyncSupport.str(p, "GoodsName"),
						ProductSyncSupport.str(p, "SellPrice"), ProductSyncSupport.dateTime(ProductSyncSupport.str(p, "RegDate")), status));
				ProductSyncSupport.subTask(monitor, "[상품정보를 가져오는 중 입니다.] " + no);
			}
			// A page shorter than the limit is the last one; when the total is an exact multiple
			// of 100, one more empty page is fetched before stopping.
			if (ProductSyncSupport.canceled(monitor) || data.size() < limit) {
				break;
			}
			// ESM allows about 30 list calls a minute
			Thread.sleep(2000);
		}
		return list;
	}
}
