/*
 * Holds the product-management actions behind one shared singleton: opening a product's shop page
 * in the browser, exporting product rows to CSV or chunked Excel files, re-syncing stored shop
 * product numbers from each shop's lookup classes, re-saving products through a logged-in Chrome
 * session, and sorting a grid list by header. Shop credentials come from ScheduleInfoDao or
 * ShopProductDao by shop code and sequence, and login runs through the shared IShopCommonLogin
 * object. The sync methods and setEditer log in once per account before they touch any rows. The
 * field vendorItemId is instance state that getItemCode writes and showShopProducts reads straight
 * after.
 */
package com.qualevex.mlink.shop.common;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.coupang.CoupangExitsProductCd;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductShortDto;
import com.qualevex.mlink.shop.data.Melchi.MelchiExitsProductCd;
import com.qualevex.mlink.shop.data.Tmon.TmonExitsProductCd;
import com.qualevex.mlink.shop.data.alwayz.AlwayzExitsProductCd;
import com.qualevex.mlink.shop.data.auction.AuctionExitsProductCd;
import com.qualevex.mlink.shop.data.elevenst.ElevenstExitsProductCd;
import com.qualevex.mlink.shop.data.gsshop.GsShopExitsProductCd;
import com.qualevex.mlink.shop.data.interpark.InterparkExitsProductCd;
import com.qualevex.mlink.shop.data.kakaostore.KakaoExitsProductCd;
import com.qualevex.mlink.shop.data.lotteon.LotteOnExitsProductCd;
import com.qualevex.mlink.shop.data.naverstore.NaverisExitsProductCd;
import com.qualevex.mlink.shop.data.ssgmarket.SsgmarketExitsProductCd;
import com.qualevex.mlink.shop.data.wemakeprice.WemarketExitsProductCd;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Stateless apart from vendorItemId, so callers share the one instance from get().
 */
public class Product11stManagerService {
	/**
	 * Created eagerly when the class loads, so get() never returns null.
	 */
	private static Product11stManagerService instance = new Product11stManagerService();

	public static Product11stManagerService get() {
		return instance;
	}

	/**
	 * The anonymous body is empty, so every login call here runs the implementations that
	 * IShopCommonLogin itself provides.
	 */
	IShopCommonLogin shopCommonLogin = new IShopCommonLogin() {};

	/**
	 * Shop codes for which the sync methods skip cookie login and leave cookie null; their lookup
	 * cases use API keys, auth keys, the shop detail row or id and password instead.
	 */
	List<String> notNeedCookiesShops = Arrays.asList(
		"shop00031",
		"shop0287",
		"shop0372",
		"shop0075",
		"shop0273",
		"shop9984",
		"shop9982"
	);

	/**
	 * Set only by getItemCode when the lookup succeeds, and read by showShopProducts for shop0075
	 * right after that call; on a failed lookup it keeps whatever value an earlier call left.
	 */
	String vendorItemId = "";

	/**
	 * Builds the product page URL for the row's shop and opens it with YDMAHttpUtil.browser;
	 * returns false without opening anything when no URL could be built.
	 */
	public boolean showShopProducts(ShopProductDto dto) throws Exception {
		String prodno = dto.getShopprodno();
		String shopCd = dto.getShopcd();
		// For shop0075 the stored number is replaced by the productId from the API, and the same
		// call fills vendorItemId, which the URL branch below needs; a failed lookup leaves prodno
		// as "".
		if (shopCd.equals("shop0075"))
			prodno = getItemCode(dto);

		String url = "";
		// shop0055 resolves the URL through a logged-in product search, shop0273 needs the account
		// nickname, shop0110 and shop0211 need the shop user id, and all other codes use the plain
		// product number.
		if (shopCd.equals("shop0055")) {
			url = getNaverUrl(dto);
		} else if (shopCd.equals("shop0273")) {
			ShopOrderMstDto shopdtlDto = ScheduleInfoDao.get()
				.getShopDetailOne2(dto.getShopseq(), shopCd);
			url = ShopCommon.ProductUrl2(shopCd, prodno, shopdtlDto.getNickname());
		} else if (shopCd.equals("shop0075")) {
			url = ShopCommon.ProductUrl1(shopCd, prodno, vendorItemId);
		} else if (shopCd.equals("shop0110") || shopCd.equals("shop0211")) {
			url = ShopCommon.ProductUrl2(shopCd, prodno, dto.getShopuserid());
		} else {
			url = ShopCommon.ProductUrl(shopCd, prodno);
		}
		// getNaverUrl returns "" on any failure, so that case ends here with false.
		if (!url.isEmpty()) {
			YDMAHttpUtil.browser(url);
			return true;
		}
		return false;
	}

	/**
	 * Looks up one seller product through the signed GET API with the account's two auth keys,
	 * returns its productId and stores the first item's vendorItemId; returns "" on a non-200
	 * status, a non-SUCCESS code or any exception.
	 */
	protected String getItemCode(ShopProductDto dto) throws Exception {
		String code = "";
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			ShopOrderMstDto shopOrderMstDto = ShopProductDao.get()
				.ShopDtl(dto.getShopcd(), dto.getShopseq());

			// The %s is filled with the row's shop product number.
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
			String acessKey = shopOrderMstDto.getAuthkey1();
			String secretKey = shopOrderMstDto.getAuthKey2();
			URL = String.format(URL, dto.getShopprodno());
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// The signature is computed over the path-only URI before scheme, host and port are
			// set, so the signed string holds just the path; building the full URI first would
			// change what gets signed.
			String authorization = Hmac.generate(
				"GET",
				uriBuilder.build().toString(),
				secretKey,
				acessKey
			);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com")
				.setPort(443);
			client = HttpClients.createDefault();
			HttpGet requestPatch = new HttpGet(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			response = client.execute(requestPatch);
			int status = response.getStatusLine().getStatusCode();
			// Any other status leaves code as "" and vendorItemId unchanged.
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(
					new InputStreamReader(is, "utf-8")
				);
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);

				// The body's "code" member must read SUCCESS before data is read.
				String result = jsonElementNullStr(resObject.get("code"));
				if (result.equals("SUCCESS")) {
					JsonObject data = (JsonObject) resObject.get("data");
					JsonArray data1 = (JsonArray) data.get("items");
					// Only the first element of items is used for vendorItemId.
					JsonObject data2 = (JsonObject) data1.get(0);
					code = jsonElementNullStr(data.get("productId"));
					vendorItemId = jsonElementNullStr(data2.get("vendorItemId"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) response.close();
			if (client != null) client.close();
		}
		return code;
	}

	/**
	 * Turns a JSON null into "" and anything else into its string form; a member missing from the
	 * object arrives as Java null, and val.isJsonNull() then throws NullPointerException.
	 */
	public String jsonElementNullStr(JsonElement val) {
			if (val.isJsonNull()) {
				return "";
			} else {
				return val.getAsString();
			}
	}

	/**
	 * Logs in with the account's stored credentials, searches the seller's on-sale products by the
	 * company goods code, and returns the direct URL of the first hit; any failure along the way
	 * returns "".
	 */
	protected String getNaverUrl(ShopProductDto dto) {
		ScheduleInfoDao dao = new ScheduleInfoDao();
		String url = "";
		try {
			ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopcd());
			// When apikey holds at least two comma-separated parts, the first two go to the longer
			// loginCookie overload; a key without a comma gives one part and takes the short
			// overload.
			List<String> list = Arrays.asList(shopdtlDto.getApikey().split(","));
			Map<String, String> cookies = null;

			if(list != null && list.size() > 1) {
				cookies = shopCommonLogin.loginCookie(
					shopdtlDto.getShop_userid(),
					shopdtlDto.getShopPw(),
					shopdtlDto.getShopid(),
					true,
					shopdtlDto.getAuthkey1(),
					list.get(0), list.get(1)
				);
			} else {
				cookies = shopCommonLogin.loginCookie(
					shopdtlDto.getShop_userid(),
					shopdtlDto.getShopPw(),
					shopdtlDto.getShopid(),
					true,
					shopdtlDto.getAuthkey1()
				);
			}

			// Search body: SELLER_CODE keyword set to the company goods code, status SALE, page 0
			// with 100 rows, from the date returned by YDMATimeUtil.getSaleEndDt("-90") to the
			// current scheduler date, both with a +09:00 offset.
			String json = "{\"searchKeywordType\":\"SELLER_CODE\",\"searchKeyword\":\""+dto.getCompayny_goods_cd()+"\",\"productName\":\"\",\"modelName\":\"\",\"manufacturerName\":\"\",\"brandName\":\"\",\"searchPaymentType\":\"ALL\",\"searchPeriodType\":\"PROD_REG_DAY\",\"deliveryAttributeType\":\"\",\"productKindType\":\"\",\"etcCondition\":\"\",\"fromDate\":\""+ YDMATimeUtil.getSaleEndDt("-90")+"T00:00:00.000+09:00\",\"toDate\":\"" + YDMATimeUtil.getCurrentDateScheduler()+"T23:59:59.999+09:00\",\"viewData\":{\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],\"pageSize\":100},\"searchOrderType\":\"REG_DATE\",\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],\"page\":0,\"size\":100,\"sort\":[]}";
			// ignoreHttpErrors keeps an error response from throwing here; a body without the
			// expected shape then fails in the parsing below and is caught.
			Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/products/list/search")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "main.product.origin-list")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header("Origin", "https://sell.smartstore.naver.com")
					.header("Pragma", "no-cache")
					.header("Cache-Control", "no-cache")
					.header("x-current-stateName", "main.product.origin-list")
					.header("x-current-state", "https://sell.smartstore.naver.com/#/products/origin-list")
					.header("Sec-Fetch-Site", "same-origin")
					.header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty")
					.requestBody(json)
					.referrer("https://sell.smartstore.naver.com/")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray jsonArray = (JsonArray)jsonobject.get("content");
			// Only the first search hit is used, and from it the productDirectUrl of its first
			// display-status entry; an empty content array throws and yields "".
			JsonObject obj = (JsonObject)jsonArray.get(0);
			url = obj.get("channelProductDisplayStatusTypes").getAsJsonArray().get(0).getAsJsonObject().get("productDirectUrl").getAsString();
		} catch (Exception e) {
		}
		return url;
	}

	/**
	 * A path ending in .csv gets a single CSV file; any other path goes to the Excel writer.
	 */
	public boolean printExpPickupList(String fileSavePath, List<ShopProductDto> list) throws Exception {
		if (fileSavePath.endsWith(".csv")) {
			return printCsv(fileSavePath, list);
		}

			return printExcel(fileSavePath, list);

	}

	/**
	 * Twenty-five column titles whose positions match the cols array in printCsv and the column
	 * indexes 0 to 24 in getValue; changing one means changing all three.
	 */
	String[] headers = {
		"NO.",
		"쇼핑몰상품코드",
		"자체상품코드",
		"쇼핑몰코드-ID",
		"상품명",
		"상품분류",
		"상품구분",
		"매입처",
		"옵션제목1",
		"옵션제목2",
		"모델명",
		"원산지",
		"제조사",
		"브랜드명",
		"상품상태",
		"배송비구분",
		"배송비",
		"총단품(옵션)수",
		"단품(옵션)수_판매",
		"총재고수량",
		"판매가",
		"원가",
		"이익율",
		"등록일시",
		"수정일시"
	};

	/**
	 * Writes one UTF-8 CSV with a header row and one line per product; returns false on any
	 * exception, and a file already opened may be left partly written.
	 */
	private boolean printCsv(String fileSavePath, List<ShopProductDto> list) {
		try (FileOutputStream fos = new FileOutputStream(fileSavePath);
			 OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			 BufferedWriter writer = new BufferedWriter(osw)) {
			// The three BOM bytes go to the raw stream before anything reaches the buffered
			// writer, so they land first in the file and spreadsheet programs read the rest as
			// UTF-8.
			fos.write(0xEF);
			fos.write(0xBB);
			fos.write(0xBF);

			// Header titles are joined without going through toCsvLine, so they are not quoted.
			writer.write(String.join(",", headers));
			writer.newLine();

			if (list != null) {
				for (ShopProductDto p : list) {
					String classPath = "";
					// The path is built only when at least one class code is non-empty; for
					// example "A","B","","" gives "A>B>>", while four empty codes give "".
					if (!(p.getClass_cd1().isEmpty() &&
						p.getClass_cd2().isEmpty() &&
						p.getClass_cd3().isEmpty() &&
						p.getClass_cd4().isEmpty())) {
						classPath = p.getClass_cd1() + ">" + p.getClass_cd2() + ">" +
							p.getClass_cd3() + ">" + p.getClass_cd4();
					}
					// Shop code "0" leaves the shop column blank; otherwise it is code and user id
					// joined by "-".
					String shopId = p.getShopcd().equals("0") ? "" :
						p.getShopcd() + "-" + p.getShopuserid();

					// Margin is (price − cost) / price as a percentage with two decimals, e.g.
					// price 10000 and cost 7500 give "25.00%"; a price of zero or less, or a value
					// that does not parse, leaves it blank.
					String margin = "";
					try {
						double price = Double.parseDouble(p.getGoods_price());
						double cost = Double.parseDouble(p.getGoods_cost());
						if (price > 0) {
							margin = String.format("%.2f%%",
								((price - cost) / price) * 100.0);
						}
					} catch (Exception ignored) {
					}

					// Columns 17 to 19 are always written as empty strings.
					String[] cols = new String[] {
						p.getRowno(),
						p.getShopprodno(),
						p.getCompayny_goods_cd(),
						shopId,
						p.getGoods_nm(),
						classPath,
						p.getGoods_gubun(),
						p.getPartner_id(),
						p.getChar_1_nm(),
						p.getChar_2_nm(),
						p.getModel_nm(),
						p.getOrigin(),
						p.getMaker(),
						p.getBrand_nm(),
						p.getStatus(),
						p.getDelv_type(),
						p.getDelv_cost(),
						"", "", "",
						p.getGoods_price(),
						p.getGoods_cost(),
						margin,
						p.getInsertdt(),
						p.getModifydt()
					};
					writer.write(toCsvLine(cols));
					writer.newLine();
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Turns null into an empty field and quotes any field containing a comma, quote, CR or LF,
	 * doubling inner quotes; for example a"b,c becomes "a""b,c".
	 */
	private String toCsvLine(String[] arr) {
		return Arrays.stream(arr)
			.map(s -> {
				if (s == null) return "";
				if (s.contains(",") || s.contains("\"") || s.contains("\n") || s.contains("\r")) {
					s = s.replace("\"", "\"\"");
					return "\"" + s + "\"";
				}
				return s;
			})
			.collect(Collectors.joining(","));
	}

	/**
	 * Writes the list in chunks of 50000 rows, one workbook per chunk; for example 120000 rows
	 * give chunks of 50000, 50000 and 20000 saved as the given path, then with "_1" and "_2"
	 * placed before .xlsx. An empty list writes no file and still returns true.
	 */
	private boolean printExcel(String fileSavePath, List<ShopProductDto> list) throws Exception {

			final int chunkSize = 50000;
			List<List<ShopProductDto>> chunks = splitList(list, chunkSize);
			int repeatCount = (int) Math.ceil(list.size() / (double) chunkSize);

			for (int i = 0; i < repeatCount; i++) {
				XSSFWorkbook workbook = createWorkbook();
				Sheet sheet = workbook.createSheet("상품관리");
				createHeader(sheet, headers);
				fillRows(sheet, chunks.get(i));

				// The first chunk keeps the caller's path; later chunks get the index suffix only
				// where the path contains ".xlsx".
				String outputPath = i == 0 ? fileSavePath :
					fileSavePath.replace(".xlsx", "_" + i + ".xlsx");
				try (FileOutputStream out = new FileOutputStream(outputPath)) {
					workbook.write(out);
				}
			}

			return true;

	}

	/**
	 * Data starts at row 1 because createHeader fills row 0; each row gets exactly 25 cells from
	 * getValue.
	 */
	private void fillRows(Sheet sheet, List<ShopProductDto> list) {
		int rowIndex = 1;
		for (ShopProductDto dto : list) {
			Row row = sheet.createRow(rowIndex++);

			for (int col = 0; col < 25; col++) {
				row.createCell(col).setCellValue(getValue(dto, col));
			}
		}
	}

	/**
	 * Maps a column index to its cell text in header order; indexes outside 0 to 24 give "".
	 */
	private String getValue(ShopProductDto dto, int col) {
		switch (col) {
		case 0: return dto.getRowno();
		case 1: return dto.getShopprodno();
		case 2: return dto.getCompayny_goods_cd();
		case 3: return dto.getShopcd().equals("0") ? "" : dto.getShopcd() + "-" + dto.getShopuserid();
		case 4: return dto.getGoods_nm();
		// Unlike printCsv, the class path is always joined here, so four empty codes give ">>>".
		case 5: return dto.getClass_cd1() + ">" + dto.getClass_cd2() + ">" + dto.getClass_cd3() + ">" + dto.getClass_cd4();
		case 6: return dto.getGoods_gubun();
		case 7: return dto.getPartner_id();
		case 8: return dto.getChar_1_nm();
		case 9: return dto.getChar_2_nm();
		case 10: return dto.getModel_nm();
		case 11: return dto.getOrigin();
		case 12: return dto.getMaker();
		case 13: return dto.getBrand_nm();
		case 14: return dto.getStatus();
		case 15: return dto.getDelv_type();
		case 16: return dto.getDelv_cost();
		case 17: return "";
		case 18: return "";
		case 19: return "";
		case 20: return dto.getGoods_price();
		case 21: return dto.getGoods_cost();
		// Same margin rule as in printCsv: price 10000 and cost 7500 give "25.00%", while a price
		// of zero or less or an unparsable value gives "".
		case 22:
			try {
				double price = Double.parseDouble(dto.getGoods_price());
				double cost = Double.parseDouble(dto.getGoods_cost());
				if (price <= 0) {
					return "";
				}
				return String.format("%.2f%%", ((price - cost) / price) * 100.0);
			} catch (Exception e) {
				return "";
			}
		case 23: return dto.getInsertdt();
		case 24: return dto.getModifydt();
		default: return "";
		}
	}

	/**
	 * Writes the header titles into row 0 and sets each column's width in POI units of 1/256 of a
	 * character: 8000 for columns 4, 5 and 12, 3000 for the listed narrow columns and 5000 for the
	 * rest.
	 */
	private void createHeader(Sheet sheet, String[] headers) {
		Row row = sheet.createRow(0);

		for (int i = 0; i < headers.length; i++) {
			Cell cell = row.createCell(i);
			cell.setCellValue(headers[i]);

			if (i == 4 || i == 5 || i == 12) {
				sheet.setColumnWidth(i, 8000);
			} else if (i == 0 || i == 1 || i == 3 || i == 6 || i == 7 || i == 8
				|| i == 9 || i == 14 || i == 15 || i == 16 || i == 20 || i == 21 || i == 22) {
				sheet.setColumnWidth(i, 3000);
			} else {
				sheet.setColumnWidth(i, 5000);
			}
		}
	}

	/**
	 * Each chunk is copied into its own ArrayList rather than kept as a subList view, so it does
	 * not depend on the source list; the last chunk holds the remainder.
	 */
	private List<List<ShopProductDto>> splitList(List<ShopProductDto> list, int chunkSize) {
		List<List<ShopProductDto>> result = new ArrayList<>();
		int size = list.size();
		for (int i = 0; i < size; i += chunkSize) {
			result.add(new ArrayList<>(list.subList(i, Math.min(size, i + chunkSize))));
		}
		return result;
	}

	/**
	 * Returns a new workbook; printExcel calls it once per chunk, so each output file starts
	 * empty.
	 */
	private XSSFWorkbook createWorkbook() {
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFColor color_fail = new XSSFColor();
		color_fail.setIndexed(IndexedColors.RED.getIndex());
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.BLUE.getIndex());
		XSSFColor color_normal = new XSSFColor();
		color_normal.setIndexed(IndexedColors.WHITE.getIndex());

		XSSFCellStyle cs_left = workbook.createCellStyle();
		cs_left.setAlignment(HorizontalAlignment.LEFT);
		cs_left.setFillForegroundColor(color_normal);
		cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		XSSFCellStyle cs_right = workbook.createCellStyle();
		cs_right.setAlignment(HorizontalAlignment.RIGHT);
		cs_right.setFillForegroundColor(color_normal);
		cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.CENTER);
		cs_center.setFillForegroundColor(color_normal);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		return workbook;
	}


	/**
	 * Re-reads each row's shop product number from its shop by company goods code and saves only
	 * the ones that changed. The shop code of the first row applies to every row, so an empty list
	 * throws. Rows with an empty sendseq are dropped, and the rest are handled one account
	 * (shopseq) at a time. Returns {rows updated, lookup errors}, or {-99} when a cookie login
	 * fails.
	 */
	public Integer[] saveAsSyncWithShopcd(List<ShopProductShortDto> grdlist) throws Exception {
		String shopCd = grdlist.get(0).getShopcd();
		Map<String, List<ShopProductShortDto>> mapList = grdlist .parallelStream()
				.filter(p -> !p.getSendseq().equals("")).collect(Collectors
						.groupingBy(ShopProductShortDto::getShopseq));

		int tot_result = 0,
				err_result = 0;
		// Each account is looked up and logged into once, before any of its rows are checked.
		for (String shopSeq : mapList.keySet()) {
			Map<String, String> cookie = null;
			ShopOrderMstDto shopdtlDto = ScheduleInfoDao.get()
					.getShopDetailOne(shopSeq, shopCd);

			String id = shopdtlDto.getShop_userid();
			String pw = shopdtlDto.getShopPw();
			String apikey = shopdtlDto.getApikey();
			String authkey = shopdtlDto.getAuthkey1();

			String authkey2 = shopdtlDto.getAuthKey2();

			if(!notNeedCookiesShops.contains(shopCd)) {
				List<String> list = Arrays.asList(apikey.split(","));
				// The two-part login overload is used only for shop0055 when apikey has at least
				// two comma-separated parts.
				if(shopCd.equals("shop0055") && list != null && list.size() > 1) {
					cookie = shopCommonLogin.loginCookie(id,
							pw,
							shopCd,
							true,
							authkey,
							list.get(0), list.get(1));
				} else {
					cookie = shopCommonLogin.loginCookie(id,
							pw,
							shopCd,
							true,
							authkey);
				}

				// Cookie 없음 오류 -99
				if(cookie == null) {
					// Accounts handled before this one have already been written by
					// setProductInUpdate, but their counts are not returned.
					Integer[] result = { -99 };
					return result;
				}
			}

			// A shop code with no case below skips every row, so no stored number is changed.
			String shopprodno = "";
			List<ShopProductShortDto> prodlist = mapList.get(shopSeq).stream()
			.filter(p -> p.getShopseq().equals(shopSeq)).collect(Collectors.toList());

			List<ShopProductShortDto> list = new ArrayList<>();
			//리스트로 반환
			for(ShopProductShortDto dto : prodlist) {
				String compaynyGoodsCd = dto.getCompayny_goods_cd();
				try {
					// A lookup that throws counts one error and skips the row, so its stored
					// number stays as it is.
					switch (shopCd) {
					case "shop0004":
						shopprodno = InterparkExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
						break;
					case "shop0055":
						shopprodno = NaverisExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
						break;
					case "shop0075":
						shopprodno = CoupangExitsProductCd.get().getisExistsProdNo(authkey2, authkey, compaynyGoodsCd);
						break;
					case "shop0076":
						shopprodno = TmonExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
						break;
					case "shop0106":
						shopprodno = MelchiExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
						break;
					case "shop00031":
						shopprodno = ElevenstExitsProductCd.get().getIsExistsProdNo_API(compaynyGoodsCd, apikey);
						break;
					case "shop0287":
						shopprodno = WemarketExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, apikey);
						break;
					case "shop0411":
						shopprodno = SsgmarketExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie, authkey);
						break;
					case "shop00671":
					case "shop00681":
						shopprodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(compaynyGoodsCd, cookie, shopCd, id);
						break;
					case "shop0372":
						shopprodno = LotteOnExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, shopdtlDto);
						break;
					case "shop0273":
						shopprodno = KakaoExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, apikey);
						break;
					case "shop9984":
						shopprodno = AlwayzExitsProductCd.get().getIsExistProdNo(compaynyGoodsCd, id, pw, shopCd);
						break;
					default:
						continue;
					}
				} catch (Exception e) {
					err_result++;
					continue;
				}
				// Only a changed number is queued; the caller's row object is updated in place,
				// e.g. stored "123" and looked-up "456" sets "456" and adds the row.
				if(!dto.getShopprodno().equals(shopprodno)) {
					dto.setShopprodno(shopprodno);
					list.add(dto);
				}
			}
			// One batch update per account; its return value is added to the running total.
			if(list.size() > 0) {
				tot_result += ShopProductDao.get().setProductInUpdate(list);
			}
		}
		Integer[] result = { tot_result, err_result };
		return result;
	}

	/**
	 * Single-account form of saveAsSyncWithShopcd for full product rows: no sendseq filter, an
	 * extra shop0007 case, and changed rows are copied into new short rows instead of being
	 * changed in place. Returns {rows updated, lookup errors}, or {-99} when the cookie login
	 * fails.
	 */
	public Integer[] saveAsSync(List<ShopProductDto> grdlist, String shopCd, String shopSeq) throws Exception {

		int tot_result = 0,
				err_result = 0;
		Map<String, String> cookie = null;
		ShopOrderMstDto shopdtlDto = ScheduleInfoDao.get()
			.getShopDetailOne(shopSeq, shopCd);

		String id = shopdtlDto.getShop_userid();
		String pw = shopdtlDto.getShopPw();
		String apikey = shopdtlDto.getApikey();
		String authkey = shopdtlDto.getAuthkey1();

		String authkey2 = shopdtlDto.getAuthKey2();

		if(!notNeedCookiesShops.contains(shopCd)) {
			List<String> list = Arrays.asList(apikey.split(","));
			if(shopCd.equals("shop0055") && list != null && list.size() > 1) {
				cookie = shopCommonLogin.loginCookie(id,
						pw,
						shopCd,
						true,
						authkey,
						list.get(0), list.get(1));
			} else {
				cookie = shopCommonLogin.loginCookie(id,
						pw,
						shopCd,
						true,
						authkey);
			}

			// Cookie 없음 오류 -99
			if(cookie == null) {
				Integer[] result = { -99 };
				return result;
			}
		}

		// Rows whose shop code has no case below are skipped, and no stored number changes.
		String shopprodno = "";
		//리스트로 반환
		List<ShopProductShortDto> list = new ArrayList<>();
		for(ShopProductDto dto : grdlist) {
			String compaynyGoodsCd = dto.getCompayny_goods_cd();
			try {
				switch (shopCd) {
				case "shop0004":
					shopprodno = InterparkExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
					break;
				case "shop0055":
					shopprodno = NaverisExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
					break;
				case "shop0075":
					shopprodno = CoupangExitsProductCd.get().getisExistsProdNo(authkey2, authkey, compaynyGoodsCd);
					break;
				case "shop0076":
					shopprodno = TmonExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
					break;
				case "shop0106":
					shopprodno = MelchiExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
					break;
				case "shop00031":
					shopprodno = ElevenstExitsProductCd.get().getIsExistsProdNo_API(compaynyGoodsCd, apikey);
					break;
				case "shop0007":
					shopprodno = GsShopExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie);
					break;
				case "shop0287":
					shopprodno = WemarketExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, apikey);
					break;
				case "shop0411":
					shopprodno = SsgmarketExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, cookie, authkey);
					break;
				case "shop00671":
				case "shop00681":
					shopprodno = AuctionExitsProductCd.get().getisExistsProdNoV2_New(compaynyGoodsCd, cookie, shopCd, id);
					break;
				case "shop0372":
					shopprodno = LotteOnExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, shopdtlDto);
					break;
				case "shop0273":
					shopprodno = KakaoExitsProductCd.get().getisExistsProdNo(compaynyGoodsCd, apikey);
					break;
				case "shop9984":
					shopprodno = AlwayzExitsProductCd.get().getIsExistProdNo(compaynyGoodsCd, id, pw, shopCd);
					break;
				default:
					continue;
				}
			} catch (Exception e) {
				err_result++;
				continue;
			}
			// The short row carries the keys the batch update uses; the send status is copied from
			// getSendstats into shopsendstatus.
			if(!dto.getShopprodno().equals(shopprodno)) {
				ShopProductShortDto short_dto = new ShopProductShortDto();
				short_dto.setCompayny_goods_cd(dto.getCompayny_goods_cd());
				short_dto.setSendseq(dto.getSendseq());
				short_dto.setShopcd(dto.getShopcd());
				short_dto.setShopseq(dto.getShopseq());
				short_dto.setShopsendstatus(dto.getSendstats());
				short_dto.setShopprodno(shopprodno);
				list.add(short_dto);
			}
		}
		if(list.size() > 0) {
			tot_result += ShopProductDao.get().setProductInUpdate(list);
		}
		Integer[] result = { tot_result, err_result };
		return result;
	}

	/**
	 * Opens a logged-in Chrome session per account and re-saves each product through the seller
	 * web pages. Rows with an empty sendseq are dropped, and the rest are grouped by shopseq.
	 * shop0075 takes one login path and every other code the other, but only shop0055 and shop0075
	 * rows are edited. Returns {rows seen, failed edits}, or {-99} when a login returns no driver.
	 */
	public Integer[] setEditer(List<ShopProductDto> grdlist, String shopCd) throws Exception {
		ChromeDriver driver = null;
		Map<String, List<ShopProductDto>> mapList = grdlist.parallelStream()
				.filter(p -> !p.getSendseq().equals("")).collect(Collectors
						.groupingBy(ShopProductDto::getShopseq));

		int totalSize = 0,
				count = 0;
		for (String shopSeq : mapList.keySet()) {
			ShopOrderMstDto shopdtlDto = ScheduleInfoDao.get()
					.getShopDetailOne(shopSeq, shopCd);
			String id  = shopdtlDto.getShop_userid();
			String pw = shopdtlDto.getShopPw();
			String apikey = shopdtlDto.getApikey();
			String authkey = shopdtlDto.getAuthkey1();
			if(shopCd.equals("shop0075")) {
				driver = shopCommonLogin.loginCoupang(id, pw,true, shopCd);
				// Driver 오류 -99
				if(driver == null) {
					Integer[] failResult = { -99 };
					return failResult;
				}
			} else {
				List<String> list = Arrays.asList(apikey.split(","));
				// At least two comma-separated apikey parts fill the two extra login arguments;
				// otherwise both are passed as "".
				if(list != null && list.size() > 1) {
					driver = shopCommonLogin.loginNaverStore(id, pw, true, authkey, list.get(0), list.get(1), shopCd);
				} else {
					driver = shopCommonLogin.loginNaverStore(id, pw, true, authkey, "", "", shopCd);
				}
				// Driver 오류 -99
				if(driver == null) {
					Integer[] failResult = { -99 };
					return failResult;
				}
			}
			List<ShopProductDto> list = mapList.get(shopSeq);
			totalSize += list.size();
			for(ShopProductDto dto : list) {
				// Each helper gets the running count and returns it, adding one for a failed edit;
				// other shop codes leave count as it is.
				switch (shopCd) {
				case "shop0055":
					count = iSEditNaverStore(driver, dto, count);
					break;
				case "shop0075":
					count = isEditCoupang(driver, dto, count);
				}
			}
			// The session is closed and quit before the next account logs in, so only one browser
			// runs at a time.
			driver.close();
			driver.quit();
		}
		Integer[] result = { totalSize, count };
		return result;
	}

	/**
	 * Opens the product's edit page, opens the detail editor, presses its header button in the
	 * second window, returns to the main window, presses save and then dismisses the confirmation
	 * dialogs. Fixed two-second sleeps give each page time to react. Any uncaught exception adds
	 * one to count.
	 */
	private int iSEditNaverStore(ChromeDriver driver, ShopProductDto dto, int count) {
		try {
			String url = "https://sell.smartstore.naver.com/#/products/edit/"+dto.getShopprodno();
			ChromeScript.get().get(driver, url);
			ChromeScript.get().get(driver, url);
			ChromeScript.get().waitOtherPageSleep(url, driver);
			List<String> windowHandles = new ArrayList<>(
					driver.getWindowHandles());
			driver.switchTo().window(windowHandles.get(0));
			driver.executeScript(
					"document.querySelector(\"#productForm > ng-include > ui-view:nth-child(13) > div > div.input-content.inner-content > div > div > ncp-editor-form > div.detail-content.btn-group-lg > div > a\").click();",
					"");

			Thread.sleep(2000);
			windowHandles = new ArrayList<>(driver.getWindowHandles());
			// The editor button is pressed only when exactly two windows are open; otherwise the
			// flow goes on to save in the main window.
			if (windowHandles.size() == 2) {
				driver.switchTo().window(windowHandles.get(1));
				Thread.sleep(2000);
				driver.executeScript(
						"document.querySelector(\"body > ui-view.wrap > ncp-editor-launcher > div.header-editor > div > button > span.content\").click();",
						"");
			}

			Thread.sleep(2000);
			driver.switchTo().window(windowHandles.get(0));
			Thread.sleep(2000);
			driver.executeScript(
					"document.querySelector(\"#seller-content > ui-view > div.pc-fixed-area.navbar-fixed-bottom.hidden-xs > div.btn-toolbar.pull-right > div:nth-child(1) > button.btn.btn-primary.progress-button.progress-button-dir-horizontal.progress-button-style-top-line > span.content\").click();",
					"");

			Thread.sleep(2000);

			// The first dialog may not appear; its error is only printed, and the flow still tries
			// the second dialog.
			try {
				driver.executeScript(
						"document.querySelector(\"body > div.modal.fade.seller-layer-modal.has-close-check-box.in > div > div > div.modal-footer > div.seller-btn-area > button.btn.btn-default\").click();",
						"");
				Thread.sleep(2000);
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
			}
			driver.executeScript(
					"document.querySelector(\"body > div.modal.fade.seller-layer-modal.in > div > div > div.modal-footer > div > button.btn.btn-default\").click();",
					"");
		} catch (Exception e) {
			count++;
		}
		return count;
	}

	/**
	 * Opens the inventory modify page for the stored product number with a wide date range and
	 * every status filter, selects the second tab, confirms its alert, submits the form footer and
	 * confirms again; any exception adds one to count.
	 */
	private int isEditCoupang(ChromeDriver driver, ShopProductDto dto,
			int count) {
		try {
			String url = "https://wing.coupang.com/tenants/seller-web/vendor-inventory/modify"
					+ "?vendorInventoryId=" + dto.getShopprodno()
					+ "&searchIds=&startTime=2000-01-01&endTime=2099-12-31&productName=&brandName=&manufacturerName=&productType=&dateType=productRegistrationDate&dateRangeShowStyle=true&dateRange=all&saleEndDatePeriodType=&includeUsedProduct=&deleteType=false&deliveryMethod=&shippingType=&shipping=&otherType=&productStatus=SAVED,WAIT_FOR_SALE,VALID,SOLD_OUT,INVALID,END_FOR_SALE,APPROVING,IN_REVIEW,DENIED,PARTIAL_APPROVED,APPROVED,ALL&advanceConditionShow=false&displayCategoryCodes=&currentMenuCode=&page=1&countPerPage=50&sortField=vendorInventoryId&desc=true&fromListV2=true";
			driver.get(url);
			ChromeScript.get().waitOtherPageSleep(url, driver);
			driver.executeScript(
					"document.querySelector(\"#panel-contents > div > div > div.form-section-body > div.tab-view > div.tab-view-header > div > span:nth-child(2) > label\").click();",
					"");
			Thread.sleep(2000);
			driver.executeScript(
					"document.querySelector(\"div.alert-buttons > button.confirm.alert-confirm\").click();",
					"");
			Thread.sleep(2000);
			driver.executeScript(
					"document.querySelector(\"#inventory-form > footer > div > div > div.form-footer-right > button\").click();",
					"");

			Thread.sleep(2000);
			driver.executeScript(
					"document.querySelector(\"div.alert-buttons > button.confirm.alert-confirm\").click();",
					"");
			Thread.sleep(2000);
		} catch (Exception e) {
			count++;
		}
		return count;
	}


	/**
	 * Sorts the list in place by the clicked header, ascending when flag is true, and returns the
	 * flipped flag so the next click reverses the order. An unknown header leaves the list as it
	 * is and returns flag unchanged. Text columns compare case-insensitively with nulls last when
	 * ascending and first when descending. Numeric columns go through parseIntSafe, so "12,000"
	 * sorts as 12000.
	 */
	public boolean headerClickSort(String headerName, boolean flag, List<ShopProductDto> toplist) {
	    switch (headerName) {
	        case "No.":
	            Comparator<ShopProductDto> cmp = Comparator.comparingInt(h -> parseIntSafe(h.getRowno()));
	            toplist.sort(flag ? cmp : cmp.reversed());
	            return !flag;

	        case "부가정보명":
	            Comparator<ShopProductDto> cmpShopForm = Comparator.comparing(
	            	ShopProductDto::getSeq,
	                Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	            toplist.sort(flag ? cmpShopForm : cmpShopForm.reversed());
	            return !flag;

	        case "쇼핑몰코드":
	            Comparator<ShopProductDto> cmpShopNo = Comparator.comparing(
	            	ShopProductDto::getShopprodno,
	                Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	            toplist.sort(flag ? cmpShopNo : cmpShopNo.reversed());
	            return !flag;

	        case "상품코드":
	            Comparator<ShopProductDto> cmpCd = Comparator.comparing(
	            	ShopProductDto::getCompayny_goods_cd,
	                Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	            toplist.sort(flag ? cmpCd : cmpCd.reversed());
	            return !flag;

	        case "상품명":
	            Comparator<ShopProductDto> cmpName = Comparator.comparing(
	            	ShopProductDto::getGoods_nm,
	                Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	            toplist.sort(flag ? cmpName : cmpName.reversed());
	            return !flag;

	        case "판매가":
	            Comparator<ShopProductDto> cmpPrice = Comparator.comparingInt(
	                h -> parseIntSafe(h.getMarket_price()));
	            toplist.sort(flag ? cmpPrice : cmpPrice.reversed());
	            return !flag;

	        case "판매량":
	            Comparator<ShopProductDto> cmpQty = Comparator.comparingInt(
	                h -> parseIntSafe(h.getDescrition()));
	            toplist.sort(flag ? cmpQty : cmpQty.reversed());
	            return !flag;

	        case "배송비":
	            Comparator<ShopProductDto> cmpDelv = Comparator.comparingInt(
	                h -> parseIntSafe(h.getDelv_cost()));
	            toplist.sort(flag ? cmpDelv : cmpDelv.reversed());
	            return !flag;

	        case "원가":
	            Comparator<ShopProductDto> cmpCost = Comparator.comparingInt(
	                h -> parseIntSafe(h.getGoods_cost()));
	            toplist.sort(flag ? cmpCost : cmpCost.reversed());
	            return !flag;

	        case "카테고리":
	            Comparator<ShopProductDto> cmpCat = Comparator.comparing(
	            	ShopProductDto::getGmcategnm,
	                Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
	            toplist.sort(flag ? cmpCat : cmpCat.reversed());
	            return !flag;

	        default:
	            return flag;
	    }
	}



	/**
	 * Keeps only the digits and parses them; null, empty or digit-free text gives 0. The sign and
	 * decimal point are dropped, so "-500" gives 500 and "1.5" gives 15, and more digits than an
	 * int holds, such as "99999999999", gives 0.
	 */
	private int parseIntSafe(String s) {
		s = onlyDigits(s);

		if (s.isEmpty() || s.equals("-")) return 0;

		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Null becomes ""; otherwise every character outside 0-9 is removed.
	 */
	private String onlyDigits(String s) {
		if (s == null)
			return "";
		return s.replaceAll("[^0-9]", "");
	}
}
