/*
 * Builds lists of ProductItemDto for the item source "shop0316" in three ways: from zipped
 * spreadsheet exports fetched through a browser driver, from a JSON array returned by a goods API,
 * and from an upload spreadsheet already read into maps keyed by header text. For exports,
 * setProduct reads row ranges from HTML, posts one request per 5000-row page, and sends the driver
 * to each returned file. getProductMapping then waits for a .zip in the download folder, unpacks
 * and maps each spreadsheet, and appends the rows to the ProductResultDto that setProduct passed
 * in. It then empties the folder. Callers reach all methods through the static instance.
 */
package com.qualevex.mlink.shop.tobizon;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.HMACUtil;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Holds no instance fields, so one shared instance can serve every caller; all state lives in
 * arguments, the download folder and other singletons.
 */
public class TobizonCommon {

	/**
	 * Private, so other classes reach the methods only through instance or get().
	 */
	private TobizonCommon() {
	}

	/**
	 * Created eagerly when the class loads; get() returns this same object.
	 */
	public static TobizonCommon instance = new TobizonCommon();

	public static TobizonCommon get() {
		return instance;
	}

	/**
	 * Copies the bytes of the current zip entry in 256-byte chunks until read returns 0 or less,
	 * which happens at the end of that entry. Only the output file is closed, so zis stays open
	 * for the next getNextEntry call. An existing file with the same name is overwritten.
	 */
	private static void createFile(final File file, final ZipInputStream zis) throws Exception {
		try (final FileOutputStream fos = new FileOutputStream(file)) {
			final byte[] buffer = new byte[256];
			int size = 0;
			while ((size = zis.read(buffer)) > 0) {
				fos.write(buffer, 0, size);
			}
		} catch (final Exception e) {
			throw e;
		}
	}

	/**
	 * Both paths are made canonical, which resolves ".." and symbolic links before comparing.
	 * Path.startsWith compares whole name parts, so with base /d the entry "a/../../e.xls"
	 * resolves to /e.xls and is refused, and /dx is not treated as inside /d. An entry that
	 * resolves to the base folder itself, such as ".", is refused too.
	 */
	private static void checkEntryInside(final String base, final File file) throws Exception {
		final Path basePath = new File(base).getCanonicalFile().toPath();
		final Path filePath = file.getCanonicalFile().toPath();
		if (!filePath.startsWith(basePath) || filePath.equals(basePath)) {
			throw new Exception("압축 파일 항목의 경로가 올바르지 않습니다: " + file.getName());
		}
	}

	/**
	 * Expects at least two elements in response and reads only the second. Each ul in it carries a
	 * label such as "1~12000개" plus an onclick call whose arguments drive the export request. data
	 * is posted as dwdata. Items from every downloaded file accumulate in the one DTO returned.
	 * Any failure, including HTTP, JSON or file errors from getProductMapping, is wrapped in a new
	 * Exception.
	 */
	public ProductResultDto setProduct(final Elements response, final int foridx, final Map<String, String> cookie,
			final ChromeDriver driver, final String data) throws Exception {
		final ProductResultDto productResultDto = new ProductResultDto();

		try {
			if (response.size() > 1) {
				final Elements eles = response.get(1).select("ul");

				for (int i = 0; i < eles.size(); i++) {
					// Takes the li text up to the last "개" and splits it on "~". For "1~12000개"
					// this gives ["1", "12000"]. A label without "개" gives lastIndexOf -1, so
					// substring throws and the outer catch wraps it.
					final List<String> idx = Arrays.asList(eles.get(i).select("li").text().substring(0,
							eles.get(i).select("li").text().lastIndexOf("개")).split("~"));

					// The first number is one-based, so subtracting one makes end - start the row
					// count: "1~12000" gives start 0 and end 12000.
					final int start = YDMAStringUtil.convertToInt(idx.get(0)) - 1;
					final int end = YDMAStringUtil.convertToInt(idx.get(1));
					// One request per 5000-row page, rounded up: ceil(12000 / 5000.0) = 3 passes,
					// k = 0, 1, 2.
					final int count = (int) Math.ceil((end - start) / 5000.0);
					for (int k = 0; k < count; k++) {
						String download = eles.get(i).attr("onclick");
						// Keeps the text between the first "(" and the last ")", removes single
						// quotes and splits on commas. For example, f('3','x','abc') gives ["3",
						// "x", "abc"]. Spaces after commas stay in the values.
						download = download.substring(download.indexOf("(") + 1, download.lastIndexOf(")"));
						final List<String> item = Arrays.asList(download.replace("'", "").split(","));

						// The first page comes from the first onclick argument, each later pass takes
						// the page after it, and enc comes from the third. The timeout is 300000 ms,
						// which is five minutes.
						final Connection.Response rs1 = Jsoup.connect("http://gd.tobizon.co.kr/action/esellers.php")
								.cookies(cookie).userAgent(
										"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36")
								.timeout(300000).header("Host", "gd.tobizon.co.kr")
								.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
								.header("Origin", "http://www.tobizon.co.kr/").header("Accept", "*/*")
								.header("Connection", "keep-alive").header("Accept-Encoding", "gzip, deflate")
								.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
								.data("page", String.valueOf(YDMAStringUtil.convertToInt(item.get(0)) + k)).data("listsize", "5000").data("enc", item.get(2))
								.data("dwdata", data).referrer("http://www.tobizon.co.kr/")
								.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true)
								.ignoreHttpErrors(true).execute();

						final String json = rs1.body();

						final JsonParser jsonParser = new JsonParser();

						// The body must be a JSON object. A missing "file" key makes obj.get
						// return null, and getAsString then throws.
						final JsonObject obj = (JsonObject) jsonParser.parse(json);

						// An empty file name means this page produced nothing to download, so the
						// driver is not used for it.
						if (!obj.get("file").getAsString().equals("")) {
							// Runs the extension's download set-up on the driver before
							// navigating. getProductMapping is then given the same extension's
							// download path, where the file is expected to land.
							ChromeExtention.getInstace().crome_headless_filedown(driver);

							driver.navigate().to("http://gd.tobizon.co.kr/action/filedownload.php?file="
									+ obj.get("file").getAsString());

							// The returned DTO is not needed here because getProductMapping fills
							// productResultDto in place.
							getProductMapping(ChromeExtention.getInstace().getDownloadPath(), productResultDto);
						}
					}
				}
			}

		} catch (final Exception e) {
			throw new Exception(e);
		}

		return productResultDto;
	}

	/**
	 * path is the folder the zip is downloaded to. Entries are unpacked into it, and it is emptied
	 * at the end. Returns the same productResultDto with this file's rows appended after any
	 * earlier items. It returns null if a workbook fails to load.
	 */
	public ProductResultDto getProductMapping(final Path path, final ProductResultDto productResultDto)
			throws Exception {

		int i = 0;
		String strPath = "";
		try {
			Thread.sleep(5000);
			strPath = ChromeExtention.getInstace().getLastFileAbsolutePath();
		} catch (final Exception e) {
			// Any failure in the first wait or lookup, including an interrupt, is replaced by an
			// exception with a fixed message, so the cause is dropped.
			throw new Exception("파일찾는데 오류가 발생하였습니다.");
		}

		// Polls until the newest file ends in ".zip" or ten retries have passed. The sleeps before
		// retries are 0, 1, ..., 9 seconds, which adds at most 45 s to the first 5 s. After that
		// the file found is opened even if it is not a zip. A path with no "." makes substring(-1)
		// throw.
		while (!(i >= 10 || strPath.substring(strPath.lastIndexOf("."), strPath.length()).equals(".zip"))) {
			Thread.sleep(i * 1000);
			i++;
			strPath = ChromeExtention.getInstace().getLastFileAbsolutePath();
		}

		FileInputStream fis = null;
		ZipInputStream zis = null;
		ZipEntry zipentry = null;
		try {
			// Despite its name, zipfile holds the download folder path. Entries are written
			// straight into that folder, next to the zip, and checked against it.
			final String zipfile = path.toString();
			final File zipFile = new File(strPath);

			fis = new FileInputStream(zipFile);
			zis = new ZipInputStream(fis);
			final List<ProductItemDto> items = new ArrayList<>();
			// Every entry is treated as a spreadsheet: written out, loaded, then mapped row by
			// row.
			while ((zipentry = zis.getNextEntry()) != null) {

				final String filename = zipentry.getName();
				final File file = new File(zipfile, filename);
				checkEntryInside(zipfile, file);

				// Must run before the next getNextEntry, because it consumes this entry's bytes
				// from the shared stream.
				createFile(file, zis);

				MyExcelManager myExcelManager = null;

				myExcelManager = MyDataManagerFactory.createExcelManager(file.getPath());
				try {
					myExcelManager.loadData();
				} catch (final Exception e) {
					throw e;
				}

				// Without a workbook this returns null at once (an unreadable file throws from
				// loadData above). Later entries are not read and the download folder is not
				// deleted, but the finally block still closes both streams.
				if (myExcelManager.getWkbook() == null) {
					return null;
				}

				// Sheet 0 supplies the product rows. Sheet 1 supplies the category rows, which are
				// matched later by column 0.
				final List<List<String>> sheetContents = myExcelManager.getSheetContents(0, 2);
				final List<List<String>> categContents = myExcelManager.getSheetContents(1, 2);

				ShopCommonDao.get().getShopDtlOneIdWithDome("shop0316");

				// Columns are read by fixed index: 1 code, 3 category id, 4 name, 9 origin, 11
				// maker, 13 to 18 images, 19 content, 23 and 24 options, 29 brand, 31 tax, 32 age,
				// 34 state, 37 price, 40 and 41 notice data. A row with fewer than 42 cells throws
				// IndexOutOfBoundsException, and the whole file fails.
				for (int row = 0; row < sheetContents.size(); row++) {

					final ProductItemDto item = new ProductItemDto();
					item.setSearch("shop0316");
					item.setIcode(sheetContents.get(row).get(1));
					item.setCid(sheetContents.get(row).get(3));
					item.setCateg_nm("");
					item.setCate_depth("");
					item.setIname(sheetContents.get(row).get(4));
					item.setIcountry(sheetContents.get(row).get(9));
					item.setMaker(sheetContents.get(row).get(11));
					final String[] image = new String[6];

					// Columns 14 to 18 fill the first five slots and column 13 the last. Each
					// "https" in a value becomes "http".
					image[0] = sheetContents.get(row).get(14).replaceAll("https", "http");
					image[1] = sheetContents.get(row).get(15).replaceAll("https", "http");
					image[2] = sheetContents.get(row).get(16).replaceAll("https", "http");
					image[3] = sheetContents.get(row).get(17).replaceAll("https", "http");
					image[4] = sheetContents.get(row).get(18).replaceAll("https", "http");
					image[5] = sheetContents.get(row).get(13).replaceAll("https", "http");

					item.setImg(image);

					item.setContent(sheetContents.get(row).get(19));

					// Option text is built only when column 24 is not blank. Otherwise
					// select_option and text_option stay unset. depth counts the parts separated
					// by "*" in everything before the first "**" of column 24, and that count
					// picks between the two formats.
					if (sheetContents.get(row).get(24).trim().length() > 0) {
						final StringBuffer sb = new StringBuffer();
						final String type = sheetContents.get(row).get(24).split("\\*\\*")[0];
						final List<String> depth = Arrays.asList(type.split("\\*"));
						final List<String> option = Arrays.asList(sheetContents.get(row).get(23).split("\n"));
						if (depth.size() > 1) {
							// The first newline in column 23 becomes "=" and later ones are
							// dropped: "Color\nSize" becomes "Color=Size". A single name gets
							// "=옵션값" appended.
							String title = sheetContents.get(row).get(23).replaceFirst("\n", "=").replace("\n", "");
							if (!title.contains("=")) {
								title = title.concat("=").concat("옵션값");
							}

							sb.append("[" + title + "]" + "\n");
							final List<String> options = Arrays.asList(sheetContents.get(row).get(24).split("\n"));

							for (int k = 0; k < options.size(); k++) {
								final List<String> optionList = Arrays.asList(options.get(k).split("\\*"));

								// Uses parts 0, 1, 3 and 5 of each line. For example,
								// "Red*L*a*500*b*N" with price 10000 gives "Red=L=10500=0=0=1".
								// The part-3 amount is added to the column-37 price, and "Y" in
								// part 5 gives "0".
								sb.append(optionList.get(0).concat("=").concat(optionList.get(1)).concat("=")
										.concat(String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(row).get(37))
												+ YDMAStringUtil.convertToLong(optionList.get(3)))).concat("=0=0=")
										.concat(optionList.get(5).equals("Y") ? "0" : "1").concat("\n"));
							}
						} else {
							sb.append("[" + sheetContents.get(row).get(23) + "]" + "\n");
							final List<String> options = Arrays.asList(sheetContents.get(row).get(24).split("\n"));

							for (int k = 0; k < options.size(); k++) {
								final List<String> optionList = Arrays.asList(options.get(k).split("\\*"));
								// Single-level lines use parts 0, 2 and 4 and leave the second
								// field empty. For example, "Red*a*500*b*Y" with price 10000 gives
								// "Red==10500=0=0=0".
								sb.append(optionList.get(0).concat("==")
										.concat(String.valueOf(YDMAStringUtil.convertToLong(sheetContents.get(row).get(37))
												+ YDMAStringUtil.convertToLong(optionList.get(2)))).concat("=0=0=")
										.concat(optionList.get(4).equals("Y") ? "0" : "1").concat("\n"));
							}
						}
						item.setSelect_option(sb.toString());
						item.setText_option("");
					}
					item.setBrand(sheetContents.get(row).get(29));
					// Blank or "과세" maps to "0" and any other text to "1". For state (column 34),
					// blank or "신상품" maps to "0". For age (column 32), only "18세이용가" maps to "1".
					item.setTax(sheetContents.get(row).get(31).equals("") ? "0"
							: sheetContents.get(row).get(31).equals("과세") ? "0" : "1");
					item.setAdult(sheetContents.get(row).get(32).equals("18세이용가") ? "1" : "0");
					item.setItype(sheetContents.get(row).get(34).equals("") ? "0"
							: sheetContents.get(row).get(34).equals("신상품") ? "0" : "1");
					item.setPrice(sheetContents.get(row).get(37));
					item.setPrice_consumer(sheetContents.get(row).get(37));

					// Compares column 5 with the column-37 price. For example, 12000 and 10000
					// give "2000", so limit_price is "12000" and islimit is "1". Equal values give
					// "0" for both.
					final String limitprice = String.valueOf(
							YDMAStringUtil.convertToLong(sheetContents.get(row).get(5))
									- YDMAStringUtil.convertToLong(sheetContents.get(row).get(37)));
					item.setLimit_price(limitprice.equals("0") ? "0" : sheetContents.get(row).get(5));
					item.setIslimit(limitprice.equals("0") ? "0" : "1");
					item.setGosi_code(sheetContents.get(row).get(40));

					// Unless column 41 is "Y", columns 42 to 63 fill gosi1 to gosi22 as far as the
					// row reaches. Columns past 63 are ignored, and setters for missing columns
					// are not called.
					if (!sheetContents.get(row).get(41).equals("Y")) {
						for (int k = 42; k < sheetContents.get(row).size(); k++) {
							switch (k) {
							case 42:
								item.setGosi1(sheetContents.get(row).get(k));
								break;
							case 43:
								item.setGosi2(sheetContents.get(row).get(k));
								break;
							case 44:
								item.setGosi3(sheetContents.get(row).get(k));
								break;
							case 45:
								item.setGosi4(sheetContents.get(row).get(k));
								break;
							case 46:
								item.setGosi5(sheetContents.get(row).get(k));
								break;
							case 47:
								item.setGosi6(sheetContents.get(row).get(k));
								break;
							case 48:
								item.setGosi7(sheetContents.get(row).get(k));
								break;
							case 49:
								item.setGosi8(sheetContents.get(row).get(k));
								break;
							case 50:
								item.setGosi9(sheetContents.get(row).get(k));
								break;
							case 51:
								item.setGosi10(sheetContents.get(row).get(k));
								break;
							case 52:
								item.setGosi11(sheetContents.get(row).get(k));
								break;
							case 53:
								item.setGosi12(sheetContents.get(row).get(k));
								break;
							case 54:
								item.setGosi13(sheetContents.get(row).get(k));
								break;
							case 55:
								item.setGosi14(sheetContents.get(row).get(k));
								break;
							case 56:
								item.setGosi15(sheetContents.get(row).get(k));
								break;
							case 57:
								item.setGosi16(sheetContents.get(row).get(k));
								break;
							case 58:
								item.setGosi17(sheetContents.get(row).get(k));
								break;
							case 59:
								item.setGosi18(sheetContents.get(row).get(k));
								break;
							case 60:
								item.setGosi19(sheetContents.get(row).get(k));
								break;
							case 61:
								item.setGosi20(sheetContents.get(row).get(k));
								break;
							case 62:
								item.setGosi21(sheetContents.get(row).get(k));
								break;
							case 63:
								item.setGosi22(sheetContents.get(row).get(k));
								break;
							}
						}
					} else {
						item.setGosi1("상세설명 참조");
						item.setGosi2("상세설명 참조");
						item.setGosi3("상세설명 참조");
						item.setGosi4("상세설명 참조");
						item.setGosi5("상세설명 참조");
						item.setGosi6("상세설명 참조");
						item.setGosi7("상세설명 참조");
						item.setGosi8("상세설명 참조");
						item.setGosi9("상세설명 참조");
						item.setGosi10("상세설명 참조");
						item.setGosi11("상세설명 참조");
						item.setGosi12("상세설명 참조");
						item.setGosi13("상세설명 참조");
						item.setGosi14("상세설명 참조");
						item.setGosi15("상세설명 참조");
						item.setGosi16("상세설명 참조");
						item.setGosi17("상세설명 참조");
						item.setGosi18("상세설명 참조");
						item.setGosi19("상세설명 참조");
						item.setGosi20("상세설명 참조");
						item.setGosi21("상세설명 참조");
						item.setGosi22("상세설명 참조");
					}

					// Copy of row, because the lambda below needs an effectively final variable.
					final int num = row;
					// Picks a category row whose column 0 equals this product row's column 0. With
					// no match, the per-market fields stay unset and the keyword is "".
					final List<String> shopCategorys = categContents.stream()
							.filter(d -> d.get(0).equals(sheetContents.get(num).get(0))).findAny().orElse(null);
					item.setEs(sheetContents.get(row).get(3));

					if (shopCategorys != null) {
						for (int k = 0; k < shopCategorys.size(); k++) {
							switch (k) {
							case 1: {
								// 옥션
								item.setPa_auction(shopCategorys.get(k));
								item.setEs_auction(shopCategorys.get(k));
								break;
							}
							case 2: {
								// 지마켓
								item.setEs_gmarket(shopCategorys.get(k));

								// Column 2 is also looked up under "shop0068", and the matched
								// category name fills pa_gmarket.
								final ShopCateDto.MallCategoryList categnm = ShopProductDao.get()
										.getFindShopCategory("shop0068", item.getEs_gmarket());
								item.setPa_gmarket(categnm.getShopcatenm());
								break;

							}
							case 3: {
								// 11번가
								item.setPa_11st(shopCategorys.get(k));
								item.setEs_11st(shopCategorys.get(k));
								break;
							}
							case 4: {
								// 인터파크
								item.setPa_interpark(shopCategorys.get(k));
								item.setEs_interpark(shopCategorys.get(k));
								break;
							}
							case 5: {
								// 스토어팜
								item.setPa_storefarm(shopCategorys.get(k));
								item.setEs_storefarm(shopCategorys.get(k));
								break;
							}
							case 6: {
								// esm
								item.setEsm_gmarket(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));
								item.setEsm_auction(shopCategorys.get(k).substring(0, shopCategorys.get(k).indexOf("*")));
								break;
							}
							case 7: {
								// 쿠팡
								item.setEs_coupang(shopCategorys.get(k));
								break;
							}
							case 8: {
								// 티몬
								item.setEs_tmon(shopCategorys.get(k));
								break;
							}
							case 9: {
								// 위메프
								item.setEs_wemarket(shopCategorys.get(k));
								break;
							}
							}
						}
					}
					item.setPa("");
					item.setIname_del("");
					item.setDelivery_amount("0");
					item.setDelivery_type("0");
					item.setDelivery_qty("0");
					item.setNotice("");
					item.setIsreturn("1");
					// A matched category row needs at least 18 cells, because the keyword is taken
					// from column 17.
					item.setKeyword(shopCategorys != null ? shopCategorys.get(17) : "");
					item.setReg_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setStatus("0");
					item.setCert_type("0");
					item.setCert_no("");
					item.setCert("");

					items.add(item);
				}
			}
			// Earlier downloads' items go first, so the final list keeps download order.
			if (productResultDto.items != null) {
				items.addAll(0, productResultDto.items);
			}
			productResultDto.items = items;

		} catch (final Exception e) {
			throw e;
		} finally {
			// Runs on success, on exceptions and on the early null return.
			if (zis != null) {
				zis.close();
			}
			if (fis != null) {
				fis.close();
			}
		}

		// Reached only after every entry is mapped, so a failure leaves the extracted files in
		// place.
		folderDelete(path);

		return productResultDto;
	}

	/**
	 * Each pass lists the folder and tries to delete every entry, deleting the folder itself once
	 * its listing is empty. For a folder holding a.zip and b.xls, pass one deletes both, pass two
	 * deletes the folder, and the loop ends. A pass that deletes nothing stops the loop, for
	 * example when a non-empty subfolder cannot be deleted. A path that is not a directory makes
	 * listFiles return null, and the resulting exception is caught.
	 */
	private void folderDelete(final Path pathLocal) {
		final String path = pathLocal.toString();
		final File folder = new File(path);
		try {
			while (folder.exists()) {
				final File[] folder_list = folder.listFiles();
				boolean progressed = false;
				for (int j = 0; j < folder_list.length; j++) {
					if (folder_list[j].delete()) {
						progressed = true;
					}
					// Printed for every entry, whether or not its delete succeeded.
					YDMAStringUtil.Print("파일이 삭제되었습니다.");
				}
				if (folder_list.length == 0 && folder.isDirectory()) {
					progressed = folder.delete();
					YDMAStringUtil.Print("폴더가 삭제되었습니다.");
				}
				if (!progressed) {
					break;
				}
			}
		} catch (final Exception e) {
			e.getStackTrace();
		}
	}

	/**
	 * Maps each element of the JSON array that has no error. If parsing or mapping fails, the
	 * stack trace is printed, and the new DTO is returned with items never assigned.
	 */
	public ProductResultDto getProductAPIMapping(final String response) {
		final ProductResultDto productResult = new ProductResultDto();
		try {
			final TobizonProductDto[] list = getProductMapping(response);
			final List<ProductItemDto> items = new ArrayList<>();
			for (final TobizonProductDto dto : list) {
				if (dto.getError() == null) {
					final ProductItemDto item = new ProductItemDto();

					item.setSearch("shop0316");
					item.setIcode(dto.getGoodscd());
					item.setCid(dto.getCategoryno());
					item.setCateg_nm(dto.getCategory_path());
					// Depth is the number of parts separated by ">": "A>B>C" gives "3".
					item.setCate_depth(String.valueOf(dto.getCategory_path().split(">").length));
					item.setIname(dto.getGoodsnm());
					item.setIcountry(dto.getOrigin());
					item.setMaker(dto.getMaker());

					final String[] img = new String[dto.getImg().size()];

					for (int idx = 0; idx < dto.getImg().size(); idx++) {
						img[idx] = dto.getImg().get(idx);
					}

					item.setImg(img);

					item.setContent(dto.getLongdesc());

					if (!dto.getOptionnm().equals("")) {
						final StringBuffer sb = new StringBuffer();
						// "^0^" in the option name becomes "=": "Color^0^Size" gives
						// "[Color=Size]".
						sb.append("[" + dto.getOptionnm().replace("^0^", "=") + "]" + "\n");

						for (int idx = 0; idx < dto.getOption_items().size(); idx++) {

							if (!dto.getOption_items().get(idx).getOpt2().equals("")) {
								// Price is used as given, not added to a base price as in the
								// spreadsheet path. For example, Red, L, 500, runout N gives
								// "Red=L=500=0=0=1".
								sb.append(dto.getOption_items().get(idx).getOpt1().concat("=")
										.concat(dto.getOption_items().get(idx).getOpt2()).concat("=")
										.concat(dto.getOption_items().get(idx).getPrice()).concat("=0=0=")
										.concat(dto.getOption_items().get(idx).getRunout().equals("Y") ? "0" : "1")
										.concat("\n"));
							} else {
								sb.append(dto.getOption_items().get(idx).getOpt1().concat("==")
										.concat(dto.getOption_items().get(idx).getPrice()).concat("=0=0=")
										.concat(dto.getOption_items().get(idx).getRunout().equals("Y") ? "0" : "1")
										.concat("\n"));
							}

						}
						item.setSelect_option(sb.toString());
						item.setText_option("");
					}

					item.setBrand(dto.getBrand());
					// "N" maps to "1" and anything else to "0". For adult, only "Y" gives "1", and
					// for gstatus, only "O" gives "1".
					item.setTax(dto.getTax().equals("N") ? "1" : "0");
					item.setAdult(dto.getAdult().equals("Y") ? "1" : "0");
					item.setItype(dto.getGstatus().equals("O") ? "1" : "0");
					item.setPrice(dto.getPrice());
					item.setPrice_consumer(dto.getPrice());
					// Uses "2" rather than "0" when there is no consumer-price hold, unlike the
					// spreadsheet path. limit_price is then "0".
					item.setIslimit(dto.getConsumer_keep().equals("Y") ? "1" : "2");
					item.setLimit_price(dto.getConsumer_keep().equals("Y") ? dto.getPrice_consumer() : "0");
					item.setGosi_code(getGositype(dto.getGosi().getType()));

					// Notice items fill gosi1 to gosi22 in order. Items beyond the 22nd are
					// dropped.
					for (int idx = 0; idx < dto.getGosi().getItem().size(); idx++) {
						switch (idx) {
						case 0:
							item.setGosi1(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 1:
							item.setGosi2(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 2:
							item.setGosi3(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 3:
							item.setGosi4(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 4:
							item.setGosi5(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 5:
							item.setGosi6(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 6:
							item.setGosi7(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 7:
							item.setGosi8(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 8:
							item.setGosi9(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 9:
							item.setGosi10(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 10:
							item.setGosi11(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 11:
							item.setGosi12(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 12:
							item.setGosi13(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 13:
							item.setGosi14(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 14:
							item.setGosi15(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 15:
							item.setGosi16(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 16:
							item.setGosi17(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 17:
							item.setGosi18(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 18:
							item.setGosi19(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 19:
							item.setGosi20(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 20:
							item.setGosi21(dto.getGosi().getItem().get(idx).getCont());
							break;
						case 21:
							item.setGosi22(dto.getGosi().getItem().get(idx).getCont());
							break;
						}
					}

					item.setEs(dto.getEsellers());
					item.setPa_auction(dto.getEsellers_auction());
					item.setEs_auction(dto.getEsellers_auction());
					item.setEs_gmarket(dto.getEsellers_gmarket());
					item.setPa_gmarket(dto.getPlayauto_gmarket());
					item.setPa_11st(dto.getEsellers_11st());
					item.setEs_11st(dto.getEsellers_11st());
					item.setPa_interpark(dto.getEsellers_interpark());
					item.setEs_interpark(dto.getEsellers_interpark());
					item.setPa_storefarm(dto.getEsellers_smartstore());
					item.setEs_storefarm(dto.getEsellers_smartstore());
					item.setEsm_gmarket("");
					item.setEsm_auction("");
					item.setEs_coupang("");
					item.setEs_tmon("");
					item.setEs_wemarket("");
					item.setPa(dto.getPlayauto());
					item.setIname_del("");
					item.setDelivery_amount(dto.getDelivery_price());
					// FE maps to "0", FR to "1" and FC to "3". Any other code, including an empty
					// one, maps to "2".
					item.setDelivery_type(dto.getDelivery_type().equals("FE") ? "0"
							: dto.getDelivery_type().equals("FR") ? "1" : dto.getDelivery_type().equals("FC") ? "3" : "2");
					item.setDelivery_qty(dto.getBox_unit());
					item.setNotice("");
					item.setIsreturn(dto.getReturnyn().equals("N") ? "0" : "1");
					item.setKeyword(dto.getKeyword());
					item.setReg_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					// Runout "D" gives status "2", "P" gives "1", and anything else gives "0".
					// Cert type "A" gives "1", "B" gives "2", and anything else gives "0".
					item.setStatus(dto.getRunout().equals("D") ? "2" : dto.getRunout().equals("P") ? "1" : "0");
					item.setCert_type(dto.getCerttype().equals("A") ? "1" : dto.getCerttype().equals("B") ? "2" : "0");

					// Only the first certificate is kept. A null or empty list gives empty
					// strings.
					if (dto.getCert() != null && dto.getCert().size() > 0) {
						item.setCert_no(dto.getCert().get(0).getNum());
						item.setCert(dto.getCert().get(0).getCertnm());
					} else {
						item.setCert_no("");
						item.setCert("");
					}

					item.setVender_code(dto.getVendercd());

					items.add(item);
				}
			}

			productResult.items = items;

		} catch (final Exception e) {
			e.printStackTrace();
		}

		return productResult;
	}

	/**
	 * Maps an exact notice-type label to a two-digit code from "01" to "35". Unknown labels get
	 * "35", the same as the last listed label. A null type throws NullPointerException, because a
	 * switch on a String cannot take null.
	 */
	private String getGositype(final String type) {
		String value = "";

		switch (type) {
		case "의류":
			value = "01";
			break;
		case "구두/신발":
			value = "02";
			break;
		case "가방":
			value = "03";
			break;
		case "패션잡화(모자/벨트/액세서리)":
			value = "04";
			break;
		case "침구류/커튼":
			value = "05";
			break;
		case "가구(침대/소파/싱크대/DIY제품)":
			value = "06";
			break;
		case "영상가전(TV류)":
			value = "07";
			break;
		case "가정용 전기제품(냉장고/세탁기/식기세척기/전자레인지)":
			value = "08";
			break;
		case "계절가전(에어컨/온풍기)":
			value = "09";
			break;
		case "사무용기기(컴퓨터/노트북/프린터)":
			value = "10";
			break;
		case "광학기기(디지털카메라/캠코더)":
			value = "11";
			break;
		case "소형전자(MP3/전자사전 등)":
			value = "12";
			break;
		case "휴대폰":
			value = "13";
			break;
		case "내비게이션":
			value = "14";
			break;
		case "자동차용품(자동차부품/기타 자동차용품)":
			value = "15";
			break;
		case "의료기기":
			value = "16";
			break;
		case "주방용품":
			value = "17";
			break;
		case "화장품":
			value = "18";
			break;
		case "귀금속/보석/시계류":
			value = "19";
			break;
		case "식품(농수산물)":
			value = "20";
			break;
		case "가공식품":
			value = "21";
			break;
		case "건강기능식품":
			value = "22";
			break;
		case "영유아용품":
			value = "23";
			break;
		case "악기":
			value = "24";
			break;
		case "스포츠용품":
			value = "25";
			break;
		case "서적":
			value = "26";
			break;
		case "호텔/펜션 예약":
			value = "27";
			break;
		case "여행패키지":
			value = "28";
			break;
		case "항공권":
			value = "29";
			break;
		case "자동차 대여 서비스(렌터카)":
			value = "30";
			break;
		case "물품대여 서비스(정수기/비데/공기청정기 등)":
			value = "31";
			break;
		case "물품대여 서비스(서적/유아용품/행사용품 등)":
			value = "32";
			break;
		case "디지털 콘텐츠(음원/게임/인터넷 강의 등)":
			value = "33";
			break;
		case "상품권/쿠폰":
			value = "34";
			break;
		case "기타재화":
			value = "35";
			break;
		default:
			value = "35";
		}

		return value;
	}

	/**
	 * Keys are row numbers and values map header text to cell text. Skipped rows: key 0, rows with
	 * any text-option or add-on column filled, and rows whose seller code is empty. A missing
	 * seller-code or tax header yields null, which throws, and the exception is rethrown
	 * unchanged.
	 */
	public ProductResultDto getProductUploadMapping(final Map<Integer, HashMap<String, String>> readExcelManager)
			throws Exception {
		final ProductResultDto productResult = new ProductResultDto();
		try {
			final List<ProductItemDto> items = new ArrayList<>();

			for (final Integer key : readExcelManager.keySet()) {

				// 첫번째 행 스킵
				if (key == 0) {
					continue;
				}

				final HashMap<String, String> data = readExcelManager.get(key);

				// 추가구성 스킵
				if ((data.get("작성형 선택사항") != null && !data.get("작성형 선택사항").isEmpty())
						|| (data.get("추가구성 옵션명") != null && !data.get("추가구성 옵션명").isEmpty())
						|| (data.get("추가구성 상세정보") != null && !data.get("추가구성 상세정보").isEmpty())) {
					continue;
				}

				// 빈행 스킵
				final String prodcd = data.get("판매자 관리코드");
				if (prodcd.length() == 0) {
					continue;
				}

				final ProductItemDto dto = new ProductItemDto();
				final ShopOrderMstDto shopdto = new ShopOrderMstDto();

				dto.setIcode(data.get("판매자 관리코드"));
				dto.setVender_code(data.get("판매자 관리코드"));
				dto.setFolder(data.get("폴더명"));
				dto.setCid(data.get("카테고리 번호*"));
				dto.setIname(data.get("상품명*"));
				dto.setPrice(data.get("판매가*"));
				dto.setQty(data.get("수량*"));
				dto.setLimitQty(data.get("최대구매수량"));
				dto.setLowLimitQty(data.get("최소구매수량"));
				dto.setIcountry(data.get("원산지*"));
				dto.setOrigin(data.get("G마켓,옥션 원산지 유형"));
				// Overwritten further down by the "제조사" column, so the importer value never
				// survives.
				dto.setMaker(data.get("수입사"));

				final String[] imgList = Arrays.asList(data.get("목록 이미지*"), data.get("이미지1(대표/기본이미지)*"),
						data.get("이미지2"), data.get("이미지3"), data.get("이미지4"), data.get("이미지5")).toArray(new String[0]);

				dto.setImg(imgList);
				dto.setContent(data.get("상세설명*"));
				// Overwritten on the next line, so esm_auction ends up holding the "ESM 광고홍보 상세설명"
				// value.
				dto.setEsm_auction(data.get("ESM 추가구성 상세설명"));
				dto.setEsm_auction(data.get("ESM 광고홍보 상세설명"));
				dto.setSelect_option(data.get("선택사항 타입"));
				dto.setSelect_option_name(data.get("선택사항 옵션명"));
				dto.setSelect_option_config(data.get("선택사항 상세정보"));
				dto.setSelect_option_use(data.get("선택사항 재고 사용여부"));
				dto.setText_option(data.get("작성형 선택사항"));
				dto.setText_option_name(data.get("추가구성 옵션명"));
				dto.setText_option_config(data.get("추가구성 상세정보"));
				dto.setBrand(data.get("브랜드"));
				dto.setModel(data.get("모델명"));
				dto.setMaker(data.get("제조사"));
				// Only "과세" maps to "0". Blank maps to "1" here, whereas blank maps to "0" in the
				// downloaded-file path.
				dto.setTax(data.get("과세여부").equals("과세") ? "0" : "1");
				dto.setAdult(data.get("나이제한"));
				dto.setMake_datetime(data.get("제조일자"));
				dto.setUse_datetime(data.get("유효일자"));
				dto.setHongbo(data.get("홍보문구"));
				dto.setItype(data.get("상품상태"));
				dto.setCost(data.get("원가"));
				dto.setPrice_consumer(data.get("공급가"));
				dto.setLimit_price(data.get("도서정가"));
				dto.setIsbn(data.get("ISBN"));
				dto.setMoonhwa(data.get("문화비 소득공제"));
				dto.setKeyword(data.get("검색어(태그)"));
				dto.setCert(data.get("인증정보"));
				dto.setGosi_code(data.get("요약정보 상품군 코드*"));
				dto.setGosi1(data.get("값1"));
				dto.setGosi2(data.get("값2"));
				dto.setGosi3(data.get("값3"));
				dto.setGosi4(data.get("값4"));
				dto.setGosi5(data.get("값5"));
				dto.setGosi6(data.get("값6"));
				dto.setGosi7(data.get("값7"));
				dto.setGosi8(data.get("값8"));
				dto.setGosi9(data.get("값9"));
				dto.setGosi10(data.get("값10"));
				dto.setGosi11(data.get("값11"));
				dto.setGosi12(data.get("값12"));
				dto.setGosi13(data.get("값13"));
				dto.setGosi14(data.get("값14"));
				dto.setGosi15(data.get("값15"));
				dto.setGosi16(data.get("값16"));
				dto.setGosi17(data.get("값17"));
				dto.setGosi18(data.get("값18"));
				dto.setGosi19(data.get("값19"));
				dto.setGosi20(data.get("값20"));
				dto.setGosi21(data.get("값21"));
				dto.setGosi22(data.get("값22"));
				dto.setGosi23(data.get("값23"));
				dto.setGosi24(data.get("값24"));
				dto.setGosi25(data.get("값25"));
				dto.setGosi26(data.get("값26"));
				dto.setGosi27(data.get("값27"));
				dto.setGosi28(data.get("값28"));
				dto.setGosi29(data.get("값29"));
				dto.setErr_message(data.get("기본정보 오류메시지"));
				dto.setDelivery_amount(data.get("배송비"));
				dto.setStatus("0");
				final String id = data.get("카테고리 번호*");
				ShopProductDao.get();
				// The category info string and the cached full name are both looked up by the same
				// category number cell.
				final String cate_list = ShopProductDao.getCategoryInfo(id);
				dto.setCategoryInfo(cate_list);
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));

				dto.seteSellersExcelYN("Y");
				dto.setSearch("shop0316");
				items.add(dto);
			}
			productResult.items = items;

		} catch (final Exception e) {
			throw e;
		}

		return productResult;
	}

	/**
	 * Signs a GET request for one goods code. The message is the current time plus authkey1 and
	 * authkey2, signed through getHmac. It is sent as a JSON Authorization header with apikey,
	 * signed-time and signature, and the whole response body is returned as text.
	 */
	@SuppressWarnings("unused")
	private String getCategory(final ShoppingMallDetailDto shopdto, final String icode) throws Exception {

		final String time = YDMATimeUtil.getCurrentTimeByYDFormat();

		final String message = time + shopdto.getAuthkey1() + shopdto.getAuthkey2();
		final String authorization = getHmac(shopdto, message);

		final String Authorization = String.format("{\"apikey\":\"%s\",\"signed-time\":\"%s\",\"signature\":\"%s\"}",
				shopdto.getApikey(), time, authorization);
		final OkHttpClient client = new OkHttpClient().newBuilder().build();
		final Request request = new Request.Builder()
				.url(String.format("http://api.tobizon.co.kr/seller/goods/%s", icode)).method("GET", null)
				.addHeader("Content-Type", "application/json;charset=UTF-8").addHeader("Authorization", Authorization)
				.build();
		final Response response = client.newCall(request).execute();

		return response.body().string();

	}

	public String getHmac(final ShoppingMallDetailDto shopdto, final String message) {
		// authkey1 serves as the key, and the same key is also part of the signed message built in
		// getCategory.
		return HMACUtil.hmac256(shopdto.getAuthkey1(), message);
	}

	private TobizonProductDto[] getProductMapping(final String result) throws Exception {
		final ObjectMapper mapper = new ObjectMapper();
		TobizonProductDto[] tobizonProductDto = null;
		// Lets an empty string stand for a missing object value, for example "gosi": "" becomes
		// null instead of failing. The top-level JSON must be an array.
		mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		tobizonProductDto = mapper.readValue(result, TobizonProductDto[].class);
		return tobizonProductDto;
	}

	/**
	 * Joins "key:value" pairs with commas, skipping values that are "" or "0". For example, {a=1,
	 * b=0, c=x} gives "a:1,c:x", with order following the map's keySet. An empty map gives "", and
	 * a null value throws.
	 */
	public String ConvertDictionaryToParameter(final Map<String, String> parameters) {
		final List<String> list = new ArrayList<>();
		for (final String key : parameters.keySet()) {
			final String value = parameters.get(key);
			if (value.equals("") || value.equals("0")) {
				continue;
			}
			list.add(key + ":" + value);
		}
		return list.stream().collect(Collectors.joining(","));
	}

	/**
	 * The same joining rule, applied to rows: cell 0 is the key and cell 1 the value. Every row
	 * needs at least two cells.
	 */
	public String ConvertDictionaryTLisyoParameter(final List<List<String>> contents) {
		final List<String> list = new ArrayList<>();
		for (int i = 0; i < contents.size(); i++) {
			final String value = contents.get(i).get(1);
			if (value.equals("") || value.equals("0")) {
				continue;
			}
			list.add(contents.get(i).get(0) + ":" + value);
		}

		return list.stream().collect(Collectors.joining(","));
	}
}
