/*
 * Updates an existing listing on a remote seller back end and changes its sale state, chosen by
 * the via code given to modifyProductStatusDto. For an update it processes and uploads main
 * images, renders the detail-description HTML into PNG files, and builds the item JSON by having
 * several setting methods fill one AlwayzProductModify tree. It then sends that JSON with PUT and
 * uploads the main and detail images with the token returned by the send. PriceSetting must run
 * before the team price is read, because it writes the calculated price back into the product DTO.
 * Delete, sold-out and resume each get a token and make one request, and isExistProdNo asks a
 * count endpoint whether the stored item id is still listed.
 */
package com.qualevex.mlink.shop.data.alwayz;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductAlwayzAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import gui.ava.html.image.generator.HtmlImageGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AlwayzProductModifyService extends IProductModifyStatusApi {

	/**
	 * Root of the request body, serialized as an object with a single itemInfo member. Field
	 * visibility is opened here and again on the mapper in MakeProductModifyJson, so the private
	 * fields of the nested classes are written without getters.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static final class AlwayzProductModify {
		private ItemInfo itemInfo = new ItemInfo();
	}

	private static class ItemInfo {
		/**
		 * Set from the product's shop product number; identifies the item that the PUT modifies.
		 */
		private String _id;
		private CategoryInfo categoryInfo = new CategoryInfo();
		private String itemTitle;
		private OptionsInfo optionsInfo = new OptionsInfo();
		private List<String> mainImageUris = new ArrayList<String>();
		private List<String> detailImageUris = new ArrayList<String>();
		private ShippingInfo shippingInfo = new ShippingInfo();
		private List<CommonMetaDataInfo> commonMetaDataInfoList = new ArrayList<CommonMetaDataInfo>();
		private List<ProductMetaDataInfo> productMetaDataInfoList = new ArrayList<ProductMetaDataInfo>();
		private boolean soldOut;
		private boolean hurryUp;
		private int totalOrderQuantity;
		private int totalRatingCount;
		private double totalRatingScore;
		/**
		 * The team price is the calculated sale price, and MakeProductModifyJson derives the
		 * individual price above it.
		 */
		private int teamPurchasePrice;
		private int individualPurchasePrice;
		/**
		 * Share of the individual price taken off for team buying, kept as a fraction such as 0.1
		 * rather than a percentage.
		 */
		private double discountRate;
		private List<PurchasingUsersInfo> purchasingUsersInfo = new ArrayList<PurchasingUsersInfo>();
		private boolean hideSellerInfo;
		private int vectorWeights;
		private SellerInfo sellerInfo = new SellerInfo();
		private int teamDealThreshold;
		private int purchaseLimits;
		/**
		 * Set to a fixed group name in MakeProductModifyJson, the same name as on the single entry
		 * added to testingSkuGroupLogs.
		 */
		private String testingSkuGroup;
		private List<TestingSkuGroupLogs> testingSkuGroupLogs = new ArrayList<TestingSkuGroupLogs>();
		private String sellerType;
		private boolean itemRankTestingSku;
		private boolean alfarmPhotoReviewMode;
		private String recommendItemCode;
		/**
		 * Comma-joined search keywords, at most five, or an empty string when the product has
		 * none.
		 */
		private String textForQuery;
	}

	/**
	 * Holds the leaf category id; stays 0 when CategorySetting finds no match.
	 */
	private static class CategoryInfo {
		private int minimumCategoryId;
	}

	/**
	 * Option structure: optionNames has one name per level and totalOptions one list of choices
	 * per level. OptionSetting fills exactly one of optionPrice or optionPrices.
	 */
	private static class OptionsInfo {
		private List<String> optionNames = new ArrayList<String>();
		/**
		 * The outer list is ordered by option level, because OptionSetting inserts the first level
		 * at index 0 after any second level has been added.
		 */
		private List<List<Option>> totalOptions = new ArrayList<List<Option>>();

		/**
		 * Flat price list, one entry per choice, used for single-level and 단품 products. It is
		 * omitted from the JSON when null or empty, and modifyProductStatusDto renames its key to
		 * optionPrices before sending.
		 */
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private List<OptionPrice> optionPrice;

		/**
		 * Price grid for two-level products, indexed first by first-level choice and then by
		 * second-level choice; also omitted when null or empty.
		 */
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private List<List<OptionPrice>> optionPrices;

		private static class Option {
			private String name;
			private String img;
		}

		/**
		 * Price and stock for one choice or combination; sold_out and hurry_up keep their
		 * underscores in the JSON because fields serialize under their own names.
		 */
		private static class OptionPrice {
			private int individualPurchasePrice;
			private int teamPurchasePrice;
			private int aiPrice;
			private int stockNumber;
			private boolean sold_out;
			private boolean hurry_up;
			private List<OptionMetaDataInfo> optionMetaDataInfoList = new ArrayList<OptionMetaDataInfo>();
			/**
			 * The product code plus a running number, or the bare code for a 단품 product.
			 */
			private String optionCode;
		}

		private static class OptionMetaDataInfo {
		}
	}

	/**
	 * Filled by DeliverySetting; the fees are integers here but strings inside
	 * RuralAreaShippingFeeInfo.
	 */
	private static class ShippingInfo {
		private boolean freeShipping;
		private String shippingMethod;
		private int shippingFee;
		private String shippingFeeInfo;
		private int returnFee;
		private String returnFeeInfo;
		private List<RuralAreaShippingFeeInfo> ruralAreaShippingFeeInfo = new ArrayList<RuralAreaShippingFeeInfo>();
		private String shippingCompany;
		private int shippingDays;

		/**
		 * One surcharge zone, given by a start postcode, an end postcode and a fee, all held as
		 * strings.
		 */
		private static class RuralAreaShippingFeeInfo {
			private String ruralAreaName;
			private String startPostNumber;
			private String endPostNumber;
			private String shippingFee;
		}
	}

	/**
	 * One product notice entry; contents is null for the optional entries and then serializes as
	 * null.
	 */
	private static class CommonMetaDataInfo {
		public String title;
		public String placeholder;
		public boolean isNecessary;
		public String contents;
	}

	private static class ProductMetaDataInfo {

	}

	private static class PurchasingUsersInfo {

	}

	/**
	 * Copied from the seller profile read in SellerInfoSetting; the fields stay null when that
	 * response's status is not 200.
	 */
	private static class SellerInfo {
		private String sellerId;
		private String address;
		private String businessRegistrationNumber;
		private String contactNumber;
		private String email;
		private String mailOrderBusinessNumber;
		private String sellerDisplayName;
	}

	/**
	 * The single entry appended to testingSkuGroupLogs. Its optionsInfo shares list objects with
	 * itemInfo.optionsInfo, so both serialize the same option data.
	 */
	private static class TestingSkuGroupLogs {
		private OptionsInfo optionsInfo = new OptionsInfo();
		private String testingSkuGroup;
		private int teamPurchasePrice;
		private int individualPurchasePrice;
		private boolean soldOut;
	}

	/**
	 * Dispatches on via: 0 updates the listing, 6 and 7 delete it, 8 marks it sold out and 9
	 * resumes sale; any other value does nothing and returns true. A delete, sold-out or resume
	 * reported as false returns false without touching the result fields. An exception from any
	 * branch sets result code -1 and the message instead.
	 */
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto stritemdtlist,
			ShoppingMallDetailDto shoppingMallDetailDto, String via, ShopProductSendDto shopProductSendDto,
			Map<String, String> loginCookie) throws Exception {
		List<String> strImages = null;
		boolean flag = true;
		try {
			switch (via) {
			case "0": {// prodreg
				// Checked before any image work or network call, so a matching product fails at
				// once. The message gives the matched word, the product name and the search
				// keywords.
				String matched = IProduct.findFirstForbiddenKeyword(shopProductDto, shoppingMallDetailDto.getForbiddenKeywords());
				if (matched != null) {
					throw new IllegalArgumentException(
							String.format("금지 키워드 '%s'가 감지되었습니다. 상품명=\"%s\", 검색 키워드=\"%s\"", 
							matched, shopProductDto.getGoods_nm(), shopProductDto.getGoods_search()));
				}
				ShopProductAlwayzAdditionDto dtllist = (ShopProductAlwayzAdditionDto) shopProductSendDto
						.getProductAdditionDto();
				String loginID = shoppingMallDetailDto.getShoppingid();
				String password = shoppingMallDetailDto.getPassword();
				// 이미지 수정하기
				strImages = new ArrayList<String>();
				// Crop, rotate, scale, 3:4 and mirror settings come from the addition DTO, while
				// the text-removal flag and the second resize value are forced to empty strings.
				ImageTransformParams params = new ImageTransformParams();
				{
					params.setShopProductDto(shopProductDto);
					params.setChangesize(dtllist.getChangesize());
					params.setChangeSizeX(dtllist.getChangeSizeX());
					params.setChangeSizeY(dtllist.getChangeSizeY());
					params.setChangeSizeW(dtllist.getChangeSizeW());
					params.setChangeSizeH(dtllist.getChangeSizeH());
					params.setAngle(dtllist.getAngle());
					params.setScalePercent(dtllist.getScalePercent());
					params.setImgThreeOnFour(dtllist.getImgThreeOnFour());
					params.setRemoveImgTextYN("");
					params.setMirrorImgYN(dtllist.getMirrorImgYN());
					params.setImageresize(dtllist.getImageResize());
					params.setImageresize1("");
				}
				UnifiedUploadManager manager = new UnifiedUploadManager();
				// The returned paths are held until the end. Next the detail HTML is rendered to
				// PNGs, the JSON is built, its optionPrice key becomes optionPrices, and the JSON
				// is PUT. Only then are these images and the PNGs uploaded with the token the PUT
				// returned. A failure in any step skips the rest and lands in the catch below.
				strImages = manager.processAndUploadImages(params);

				// 2. 이미지 다운받기
				DownLoadDetailImage(shopProductDto, dtllist);
				// 3. 데이터셋팅
				String prodmodifyjson = MakeProductModifyJson(dtllist, shopProductDto, loginID, password,
						shoppingMallDetailDto);
				// 옵션 가격 정보는 항상 optionPrices 키로 전송
				prodmodifyjson = prodmodifyjson.replaceAll("\"optionPrice\"", "\"optionPrices\"");
				// 4. 데이터 전송
				String token = ProductModifySend(prodmodifyjson, shopProductDto, dtllist, loginID, password);
				// 5. 이미지 수정하기
				ModifyImage(strImages, shopProductDto, dtllist, token);
				Thread.sleep(2000);
				return true;
			}
			case "6":// productDelete2
			case "7":
				// DeleteProduct reports HTTP failure as false; only exceptions other than
				// IOException reach the catch below.
				flag = DeleteProduct(shopProductDto, shoppingMallDetailDto);
				if (flag) {
					// Clears the stored shop product number so the product no longer refers to the
					// deleted item.
					shopProductDto.setShopprodno("");
					Thread.sleep(2000);
				} else {
					return flag;
				}
				break;
			case "8": // 판매중지
				// Sold-out and resume share updateSellStatus and differ only in endpoint. A false
				// result returns at once; otherwise control reaches the final return true.
				flag = productSoldOut(shopProductDto, shoppingMallDetailDto);
				if (!flag) {
					return flag;
				}
				break;
			case "9": // 판매재개
				flag = productResumeSale(shopProductDto, shoppingMallDetailDto);
				if (!flag) {
					return flag;
				}
				break;
			}

		} catch (Exception e) {
			// The exception message becomes the result text, so the messages the helpers below
			// wrap their errors in are what the caller sees.
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}
		return true;
	}

	/*
	 * 1. 이미지 다운
	 */
	private void DownLoadDetailImage(ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist) throws Exception {

		// Renders up to three PNGs from HTML into the image folder, named as product code plus
		// -alwayzRegDetailFront, -alwayzRegDetail or -alwayzRegDetailBack with .png. getImageFile
		// rebuilds those names for upload. The main detail image is always rendered, while front
		// and back are rendered only when their HTML is set. Exceptions pass to the caller
		// unchanged.
		try {
			// 1. 이미지 저장 폴더 준비
			Path imgDir = prepareImageFolder();
			// 2. 기본 처리된 상세설명 HTML 생성
			String normalizedHtml = replaceBaseUrl(dto.getGoods_keyword(), dto.getGoods_remarks());
			// The description with rewritten hosts is stored back into the product DTO, so later
			// readers of goods_remarks see the new URLs.
			dto.setGoods_remarks(normalizedHtml);

			// 3. 각 이미지 유형별 이미지 저장
			if (StringUtils.isNotBlank(dtllist.getProddetailfront())) {
				// Front HTML is rendered whenever it has non-blank text.
				saveHtmlAsImage(dtllist.getProddetailfront(),
						imgDir.resolve(dto.getCompayny_goods_cd() + "-alwayzRegDetailFront.png"));
			}

			// Back HTML is rendered only when it is non-blank and the output setting is 1;
			// uploadDetailImages uses the same output check.
			if (StringUtils.isNotBlank(dtllist.getProddetailback())
					&& "1".equals(dtllist.getProddetailoutput())) {
				saveHtmlAsImage(dtllist.getProddetailback(),
						imgDir.resolve(dto.getCompayny_goods_cd() + "-alwayzRegDetailBack.png"));
			}

			// 4. 최종 상세설명 이미지 저장
			String fullHtml = buildDetailTableHtml(IProduct.removeBrokenImgTag(normalizedHtml));
			saveHtmlAsImage(fullHtml, imgDir.resolve(dto.getCompayny_goods_cd() + "-alwayzRegDetail.png"));

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns the configured image folder, creating it and any missing parent folders. If creation
	 * fails, the error is logged and the IOException is rethrown.
	 */
	private Path prepareImageFolder() throws IOException {
		String imgPath = null;
		try {
			imgPath = ShopCommon.getImgPath();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		Path dir = Paths.get(imgPath);

		// Creation is skipped when the folder already exists, so repeated calls reuse it.
		if (Files.notExists(dir)) {
			try {
				Files.createDirectories(dir);
				YDMAStringUtil.Print(String.format("이미지 저장 폴더 생성: %s", dir));
			} catch (IOException e) {
				YDMAStringUtil.Print(String.format("이미지 저장 폴더 생성 실패: %s,%s", dir, e));
				throw e;
			}
		}
		return dir;
	}

	/**
	 * Rewrites a page host prefix to an image host prefix for three source keywords; for two of
	 * them the double slash after the host becomes /_/. Other keywords return the HTML unchanged,
	 * and null HTML becomes an empty string before the switch.
	 */
	private String replaceBaseUrl(String keyword, String html) {
		if (html == null)
			return "";

		switch (keyword) {
		case "shop0000":
			return html.replace("https://www.shop-a.example//",
					"https://images.shop-a.example/_/");
		case "shop9986":
			return html.replace("https://www.shop-b.example", "https://images.shop-b.example");
		case "shop9987":
			return html.replace("https://www.shop-c.example//",
					"https://images.shop-c.example/_/");
		default:
			return html;
		}
	}

	/**
	 * Loads the HTML on the calling thread, then saves the image on a fresh single-thread executor
	 * so the wait can be limited to 60 seconds. Every outcome is either success or an IOException.
	 */
	private void saveHtmlAsImage(String html, Path outputFile) throws IOException {
		YDMAStringUtil.Print("이미지 변환 시작: " + outputFile.getFileName());

		HtmlImageGenerator hig = new HtmlImageGenerator();
		hig.loadHtml(html);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<?> future = executor.submit(() -> {
			hig.saveAsImage(outputFile.toString());
		});

		try {
			future.get(60, TimeUnit.SECONDS);
			YDMAStringUtil.Print("이미지 저장 성공: " + outputFile);
		} catch (TimeoutException e) {
			// Interrupts the worker before reporting the timeout as an IOException.
			future.cancel(true);
			YDMAStringUtil.Print("이미지 저장 타임아웃: " + outputFile);
			throw new IOException("이미지 저장이 지정 시간(60초)을 초과했습니다.", e);
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			// An UncheckedIOException from the task is unwrapped so callers get the original
			// IOException; any other cause is wrapped in a new IOException.
			if (cause instanceof UncheckedIOException) {
				throw ((UncheckedIOException) cause).getCause();
			}
			throw new IOException("이미지 저장 중 오류가 발생했습니다.", cause);
		} catch (InterruptedException e) {
			// Restores the interrupt flag before converting to IOException, so code further up can
			// still see the interruption.
			Thread.currentThread().interrupt();
			throw new IOException("이미지 저장이 인터럽트되었습니다.", e);
		} finally {
			// Stops the executor on every path, so each call creates and discards its own worker.
			executor.shutdownNow();
		}
	}

	/**
	 * When the HTML contains an img tag in any letter case, it returns new markup with one
	 * centered table row per image and drops all text and other markup; otherwise it returns the
	 * input unchanged. For example, images a and b give two rows in source order.
	 */
	private String buildDetailTableHtml(String html) {
		if (StringUtils.containsIgnoreCase(html, "<img")) {
			Document doc = Jsoup.parse(html);
			Elements imgs = doc.select("img");

			StringBuilder sb = new StringBuilder().append("<div align=\"center\">\n")
					.append("  <table style=\"text-align:center;margin:auto;\">\n");

			imgs.forEach(img -> {
				String src = img.attr("src");
				sb.append("    <tr><td><img src='").append(src)
						.append("' style=\"display:block;\"></td></tr>\n");
			});

			sb.append("  </table>\n</div>");
			return sb.toString();
		}
		return html; // img 태그가 없다면 입력 HTML을 그대로 반환
	}

	/*
	 * 2. 데이터 셋팅
	 */
	private String MakeProductModifyJson(ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto, String loginID,
			String password, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Fills one AlwayzProductModify tree through the setting helpers, and the order matters.
		// CategorySetting gets the token that SellerInfoSetting later uses, and PriceSetting
		// rewrites goods_price before it is read as the team price. Returns the serialized JSON;
		// any exception is rethrown as a plain Exception carrying only its message.
		String json = "";
		try {

			ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
			ObjectMapper mapper = new ObjectMapper();
			AlwayzProductModify azReg = new AlwayzProductModify();

			// Must be set before serializing; it is the only value here that ties the request to
			// an existing item.
			azReg.itemInfo._id = dto.getShopprodno();
			// 카테고리 셋팅
			String token = CategorySetting(azReg, dto, dtllist, loginID, password);
			// 상품명셋팅
			ProductNameSetting(azReg, dtllist, dto);
			// 가격 셋팅 처리
			resultMarketPrice = PriceSetting(dto, dtllist, resultMarketPrice);
			// 판매가 셋팅
			int individualPurchasePrice = 0;
			int salePrice = 0;
			// Read only after PriceSetting, so this is the calculated consumer price, not the
			// stored original; a non-numeric value throws NumberFormatException.
			int teamPurchasePrice = Integer.parseInt(dto.getGoods_price());

			if (dtllist.getTeamPurchasePriceUnit().equals("percent")) {
				// Percent mode treats the setting as the discount from the individual price and
				// rounds the individual price up to the next multiple of 10. Example: team 9500
				// with setting 15 gives 9500 / 0.85 = 11176.47, then /10 = 1117.65, ceil 1118,
				// times 10 = 11180, so salePrice = 1680.
				individualPurchasePrice = (int) ((Math.ceil((teamPurchasePrice / (1 - (0.01 * dtllist.getTeamPurchasePrice()))) / 10) * 10));
				salePrice = individualPurchasePrice - teamPurchasePrice;
			} else {
				// Amount mode adds a fixed amount: team 9000 with setting 1000 gives individual
				// 10000 and salePrice 1000.
				salePrice = dtllist.getTeamPurchasePrice();
				individualPurchasePrice = teamPurchasePrice + salePrice;
			}

			azReg.itemInfo.individualPurchasePrice = individualPurchasePrice;
			azReg.itemInfo.teamPurchasePrice = teamPurchasePrice;
			// Fraction of the individual price, for example 1680 / 11180 ≈ 0.150. Because this is
			// double division, an individual price of 0 yields NaN or Infinity instead of
			// throwing.
			azReg.itemInfo.discountRate = (double) salePrice / individualPurchasePrice;

			// Created here so OptionSetting can fill its options next to itemInfo's; its prices
			// and group are set further down, before it is appended.
			TestingSkuGroupLogs testingGroupLog = new TestingSkuGroupLogs();
			OptionSetting(azReg, dtllist, dto, individualPurchasePrice, teamPurchasePrice, testingGroupLog);

			DeliverySetting(azReg, dtllist, dto);
			// 고시항목 셋팅 처리
			GosiSetting(azReg, dtllist, dto);

			// Sale status, counters and weight are sent with fixed values on every update.
			azReg.itemInfo.soldOut = false;
			azReg.itemInfo.hurryUp = false;
			azReg.itemInfo.totalOrderQuantity = 0;
			azReg.itemInfo.totalRatingCount = 0;
			azReg.itemInfo.totalRatingScore = 0;
			azReg.itemInfo.hideSellerInfo = false;
			azReg.itemInfo.vectorWeights = 1;
			// SellerInfo
			SellerInfoSetting(azReg, dtllist, dto, token);
			// The team-deal threshold and purchase limit are copied directly from the addition
			// settings.
			azReg.itemInfo.teamDealThreshold = dtllist.getTeamDealthReshold();
			azReg.itemInfo.purchaseLimits = dtllist.getPurchaseLimits();
			// The group name is written to both itemInfo and the log entry so the two match.
			azReg.itemInfo.testingSkuGroup = "aperion";
			testingGroupLog.testingSkuGroup = "aperion";
			testingGroupLog.teamPurchasePrice = teamPurchasePrice;
			testingGroupLog.individualPurchasePrice = individualPurchasePrice;
			testingGroupLog.soldOut = false;
			azReg.itemInfo.testingSkuGroupLogs.add(testingGroupLog);
			azReg.itemInfo.sellerType = "inboundSeller";
			azReg.itemInfo.itemRankTestingSku = true;
			azReg.itemInfo.alfarmPhotoReviewMode = true;
			azReg.itemInfo.recommendItemCode = dto.getCompayny_goods_cd();
			// An empty search string sends an empty textForQuery. Otherwise the keywords are split
			// on commas and, when exclusion is on, filtered by IProduct.checkSearch against the
			// product's excluded words plus the mall's forbidden keywords.
			if (!dto.getGoods_search().equals("")) {
				List<String> list = new ArrayList<>();
				List<String> removetag = new ArrayList<>();
				List<String> search = new ArrayList<>();
				if (dto.getExcepkeywdyn().equals("Y")) {
					if (dto.getExcepkeywd() != null && !dto.getExcepkeywd().isEmpty()) {
						removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
					}
					if (shoppingMallDetailDto.getForbiddenKeywords() != null
							&& !shoppingMallDetailDto.getForbiddenKeywords().isEmpty()) {
						removetag.addAll(Arrays.asList(shoppingMallDetailDto.getForbiddenKeywords().split(",")));
					}
					list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
					search = IProduct.checkSearch(list, removetag, search);
				} else {
					search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				}
				// Keeps a keyword only if it holds nothing besides Hangul syllables, ASCII letters
				// and digits, and whitespace, and no CJK ideographs; kept keywords are trimmed.
				// Example: "가방, 백팩!,에코백" keeps 가방 and 에코백.
				Pattern specialCharPattern = Pattern.compile("[^\\uAC00-\\uD7A3xfe0-9a-zA-Z\\s]");
				Pattern hanjaPattern = Pattern.compile(
						"[\\u2e80-\\u2eff\\u31c0-\\u31ef\\u3200-\\u32ff\\u3400-\\u4dbf\\u4e00-\\u9fbf\\uf900-\\ufaff]");
				List<String> cleanKeywords = new ArrayList<>();
				for (String site : search) {
					Matcher specialCharMatcher = specialCharPattern.matcher(site);
					Matcher hanjaMatcher = hanjaPattern.matcher(site);
					if (!specialCharMatcher.find() && !hanjaMatcher.find()) {
						cleanKeywords.add(site.trim());
					}
				}
				String[] keywords = cleanKeywords.toArray(new String[0]);
				// Only the first five clean keywords are sent, in input order. Fewer than five
				// sends them all, and none sends an empty string.
				int limit = Math.min(keywords.length, 5);
				String result = String.join(",", Arrays.copyOfRange(keywords, 0, limit));
				azReg.itemInfo.textForQuery = result;
			} else {
				azReg.itemInfo.textForQuery = "";
			}

			// 필드 기준으로 직렬화
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			// Field visibility lets private fields serialize without getters. Disabling
			// FAIL_ON_EMPTY_BEANS lets instances of the field-less classes write as {} instead of
			// failing.
			mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
			json = mapper.writeValueAsString(azReg);
			YDMAStringUtil.Print(json);
			return json;

		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	// 카테고리 셋팅 처리
	private String CategorySetting(AlwayzProductModify azReg, ShopProductDto dto,
			ShopProductAlwayzAdditionDto dtllist, String loginID, String password) throws Exception {
		// Always gets an access token first and returns it for SellerInfoSetting. The category id
		// comes from the addition DTO's category number, else the product's shop category id, else
		// a search over the mapped category path. If the search finds nothing, the id stays 0 and
		// no error is raised.
		try {
			String token = AlwayzAccessToken.get().getAccessToken(loginID, password);

			if (MLinkCommon.get().isNotNullEmpty(dtllist.getShopcatno())) {
				azReg.itemInfo.categoryInfo.minimumCategoryId = Integer.parseInt(dtllist.getShopcatno());
				return token;
			} else if (MLinkCommon.get().isNotNullEmpty(dto.getShopCid())) {
				azReg.itemInfo.categoryInfo.minimumCategoryId = Integer.parseInt(dto.getShopCid());
				return token;
			} else {
				// Segments are searched from the first onward: A>B>C queries A, then B, then C,
				// and stops at the first segment with a leaf match. The exception below is thrown
				// only when splitting leaves no segments.
				String[] parts = dto.getGmcategnm().split(">");
				if (parts.length == 0) {
					throw new Exception("[키워드 없음]");
				}
				String site = "";
				for (String element : parts) {
					site = element;
					// Each segment is URL-encoded as UTF-8 and sent with the token and 5-second
					// connect and read timeouts. An HTTP error status throws from getInputStream
					// and ends the whole search through the catch.
					URL url = new URL(
							"https://alwayz-seller-back.ilevit.com/items/item-category/query?q=" + URLEncoder.encode(site, "UTF-8"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					connection.setRequestProperty("User-Agent", 
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
					connection.setRequestProperty("x-access-token", token);
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);

					BufferedReader in = new BufferedReader(
							new InputStreamReader(connection.getInputStream(), "UTF-8"));
					StringBuilder response = new StringBuilder();
					String inputLine;
					while ((inputLine = in.readLine()) != null) {
						response.append(inputLine);
					}
					in.close();
					// 카테고리 찾기
					JsonObject jsonObject = jsonParser.parse(response.toString()).getAsJsonObject();
					int status = jsonObject.get("status").getAsInt();
					if (status == 200) {
						JsonArray data = (JsonArray) jsonObject.get("data");
						if (data.size() == 0)
							continue;
						// Only the first ten results of a segment are examined; the first object
						// that has an endNode member supplies the category id.
						int count = Math.min(data.size(), 10);
						for (int i = 0; i < count; i++) {
							JsonObject obj = (JsonObject) data.get(i);
							if (obj.get("endNode") != null) {
								azReg.itemInfo.categoryInfo.minimumCategoryId = obj.get("_id").getAsInt();
								return token;
							}
						}
					}
					// Waits half a second before querying the next segment; this is reached only
					// when the current segment gave no leaf match.
					Thread.sleep(500);
				} // End Of For 
			}
			return token;
		} catch (Exception e) {
			// Wraps any failure, including the no-segment case, with a fixed prefix in front of
			// the original message.
			throw new Exception("카테고리 수집 중 에러 발생" + e.getMessage());
		}
	}

	// 상품명 셋팅
	private void ProductNameSetting(AlwayzProductModify azReg, ShopProductAlwayzAdditionDto dtllist,
			ShopProductDto dto) {
		// Builds the title from the formatted base name, with the prefix joined without a space
		// and the suffix after one space. Search keywords and word shuffling are applied if
		// enabled, and then the optional length cut. Example: prefix [A], base Bag and suffix B
		// give "[A]Bag B".
		String value = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), dto);
		if (!dtllist.getProdnmaddfront().equals("")) {
			value = dtllist.getProdnmaddfront().concat(value);
		}
		if (!dtllist.getProdnmaddback().equals("")) {
			value = value.concat(" ").concat(dtllist.getProdnmaddback());
		}

		if (dtllist.getProdnmafter().equals("Y")) {
			value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
		}
		if (dtllist.getProdnmrand().equals("Y")) {
			value = ShopCommon.setWordRandomGenerator(value);
		}

		// With the length option on, the title is passed through setTextStrtok with limit 99;
		// without it, the title is sent at whatever length the steps above produced.
		if (dto.getProdnmlenyn().equals("Y")) {
			azReg.itemInfo.itemTitle = YDMAStringUtil.setTextStrtok(value, 99);
		} else {
			azReg.itemInfo.itemTitle = value;
		}
	}

	// 가격 셋팅 처리
	private ResultMarketPrice PriceSetting(ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist,
			ResultMarketPrice resultMarketPrice) throws Exception {
		// Builds the test price from the product cost. When delivery is folded into the price, a
		// delivery cost is added, chosen by expPrc: 9999 means the product's own delivery cost, or
		// the system default when that is 0. Any other expPrc value is itself the cost. Example:
		// cost 10000 and expPrc 3000 give 13000.
		try {
			String price_cost = "";
			// 배송비 포함 판매가격 설정인 경우 판매가 + 배송비 설정
			if (dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
				// 개별배송 설정인 경우 별도 설정된 배송비용+판매가 설정
				if (dtllist.getExpPrc().equals("9999")) {
					// 상품별 배송비용+판매가 설정
					if (!dto.getDelv_cost().equals("0")) {
						price_cost = String
								.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						// 기본 배송비용+판매가 설정
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())
								+ Integer.parseInt(systemconf.getDeliverycost()));
					}
				} else {
					// 설정 배송비용+판매가 설정
					price_cost = String
							.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpPrc()));
				}
			} else {
				// 판매가 설정
				price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
			}

			// MarketPriceCalc applies the product's limit price as the compliance price, plus the
			// seller discount, discount rate, flat discount, margin and commission settings, to
			// the test price.
			Long salePrice = YDMAStringUtil.convertToLong(price_cost);
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

			resultMarketPrice = MarketPriceCalc.get()
					.setCompliancePrice(limit_price)
					.setTestPrice(salePrice)
					.setSellerDc(dtllist.getSellerDc())
					.setDc(dtllist.getDcRate())
					.setFlatDc(dtllist.getFlatDC())
					.setMargin(dtllist.getMarginDC())
					.setCommission(dtllist.getCommDC())
					.calculate();

			// 상품정보의 가격항목에 업데이트를 해준다.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			// The calculated consumer price replaces goods_price, market_price and
			// goods_consumer_price on the DTO; MakeProductModifyJson depends on this when it reads
			// goods_price next.
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			return resultMarketPrice;
		} catch (Exception e) {
			// Any failure, including a non-numeric cost, is replaced by a fixed message, and the
			// original cause is not kept.
			throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Fills option names, choices and prices on both itemInfo and the test log, in one of three
	 * shapes. A 단품 product gets one choice at the base prices. Specs with one part become a single
	 * level with a flat price list. Specs written as first:second become a two-level grid in which
	 * missing combinations are sold out.
	 */
	private void OptionSetting(AlwayzProductModify azReg, ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto,
			int individualPurchasePrice, int teamPurchasePrice, TestingSkuGroupLogs testingGroupLog) throws Exception {
		List<OptionsInfo.Option> listOpt = new ArrayList<OptionsInfo.Option>();
		List<OptionsInfo.OptionPrice> ListOptPrice = new ArrayList<OptionsInfo.OptionPrice>();

		if (!dto.getChar_1_nm().equals("단품")) {
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			// 옵션별 추가금액, 첫번째 옵션, 두번째 옵션, 최저판매 제한가격, 옵션 조합 확인용 리스트
			List<String> amt = new ArrayList<>();
			List<String> option1 = new ArrayList<>();
			List<String> option2 = new ArrayList<>();
			List<String> limitPrice = new ArrayList<>();
			List<String> secondOptionCheck = new ArrayList<>();
			for (ShopOptionDto opt : shopOptionDtos) {
				// An option is kept only if neither its name nor its spec contains 품절 and its
				// count is not the string 0. amt, limitPrice and secondOptionCheck stay
				// index-aligned with the kept options.
				if (!opt.getName().contains("품절") && !opt.getOptspecdes().contains("품절")) {
					if (!opt.getCnt().equals("0")) {
						amt.add(opt.getAmt());
						limitPrice.add(opt.getLimit_price());
						// A spec such as Red:L adds Red to option1 and L to option2; each list
						// keeps first-seen order without duplicates.
						List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
						if (split.size() > 1) {
							if (!option1.contains(split.get(0))) {
								option1.add(split.get(0));
							}
							if (!option2.contains(split.get(1))) {
								option2.add(split.get(1));
							}
						} else {
							// Single-part specs are added without a duplicate check, so a repeated
							// value appears twice.
							option1.add(split.get(0));
						}
						secondOptionCheck.add(opt.getOptspecdes());
					}
				}
			}

			// 옵션형태 (단품형)
			if (option2.size() == 0) {
				// 옵션이름
				azReg.itemInfo.optionsInfo.optionNames.add(shopOptionDtos.get(0).getName());
				// The level name is taken from the first option record, whether or not that record
				// passed the filter above.
				testingGroupLog.optionsInfo.optionNames.add(shopOptionDtos.get(0).getName());
				// 옵션 종류, 옵션별 판매 가격 및 재고 설정
				for (int i = 0; i < option1.size(); i++) {
					// With option2 empty, no kept spec had a second part. So option1 has one entry
					// per kept option, in the same order as amt and limitPrice, and index i lines
					// up across all three lists.
					OptionsInfo.Option Option = new OptionsInfo.Option();
					Option.name = option1.get(i);
					Option.img = null;
					listOpt.add(Option);
					// 옵션 재고 및 판매가
					OptionsInfo.OptionPrice optPrice = new OptionsInfo.OptionPrice();
					// Only a positive extra amount gets its own price; an amount of 0 or less uses
					// the base individual and team prices.
					if (Integer.parseInt(amt.get(i)) > 0) {
						int individualPurchasePriceAddAmt = getPriceAfterOptionCharges(dto, dtllist, amt.get(i),limitPrice.get(i));
						int teamPurchasePriceAddAmt;
						if (dtllist.getTeamPurchasePriceUnit().equals("percent")) {
							// Here the option's calculated price is the individual price and the
							// team price is derived below it, the reverse of the base-price path.
							// Percent mode uses integer arithmetic: 12345 with setting 10 gives
							// 12345 - 1234 = 11111. Amount mode subtracts the setting directly.
							teamPurchasePriceAddAmt = individualPurchasePriceAddAmt
									- (individualPurchasePriceAddAmt * dtllist.getTeamPurchasePrice() / 100);
						} else {
							teamPurchasePriceAddAmt = individualPurchasePriceAddAmt - dtllist.getTeamPurchasePrice();
						}

						optPrice.individualPurchasePrice = individualPurchasePriceAddAmt;
						optPrice.teamPurchasePrice = teamPurchasePriceAddAmt;
					} else {
						optPrice.individualPurchasePrice = individualPurchasePrice;  
						optPrice.teamPurchasePrice = teamPurchasePrice;   				
					}
					optPrice.aiPrice = 0;
					// Kept choices are sent with stock 999 and not sold out.
					optPrice.stockNumber = 999;
					optPrice.sold_out = false;
					optPrice.hurry_up = false;
					// Codes run product code _1, _2 and so on in choice order.
					optPrice.optionCode = dto.getCompayny_goods_cd() + "_" + (i + 1);
					ListOptPrice.add(optPrice);
				}
				// 옵션 가격 정보
				azReg.itemInfo.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
				testingGroupLog.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
				// Both trees hold this one list object.
				azReg.itemInfo.optionsInfo.optionPrice = ListOptPrice;
				testingGroupLog.optionsInfo.optionPrice = ListOptPrice;
			}
			// 옵션형태 (두개형)
			else {
				// Level names come from splitting the first option record's name on a colon, so
				// that name needs two parts for get(1) to succeed.
				List<String> split = Arrays.asList(shopOptionDtos.get(0).getName().split(":"));
				// 옵션이름
				azReg.itemInfo.optionsInfo.optionNames.add(split.get(0));
				azReg.itemInfo.optionsInfo.optionNames.add(split.get(1));
				testingGroupLog.optionsInfo.optionNames.add(split.get(0));
				testingGroupLog.optionsInfo.optionNames.add(split.get(1));
				// 옵션 종류, 옵션별 판매 가격 및 재고 설정
				List<OptionsInfo.Option> listOpt2 = new ArrayList<OptionsInfo.Option>();
				azReg.itemInfo.optionsInfo.optionPrices = new ArrayList<List<OptionsInfo.OptionPrice>>();
				testingGroupLog.optionsInfo.optionPrices = new ArrayList<List<OptionsInfo.OptionPrice>>();
				// The counter runs across the whole grid, so codes go row by row: 2 first-level
				// and 3 second-level choices give _1 to _6.
				int count = 1;

				for (int i = 0; i < option1.size(); i++) {
					OptionsInfo.Option Option = new OptionsInfo.Option();
					Option.name = option1.get(i);
					Option.img = null;
					listOpt.add(Option);
					// 옵션 재고 및 판매가
					List<OptionsInfo.OptionPrice> ListOptPrice2 = new ArrayList<OptionsInfo.OptionPrice>();
					for (int j = 0; j < option2.size(); j++) {
						OptionsInfo.OptionPrice optPrice = new OptionsInfo.OptionPrice();
						// A combination is in stock only if its exact first:second spec was among
						// the kept options.
						if (secondOptionCheck.contains(option1.get(i) + ":" + option2.get(j))) {
							optPrice.stockNumber = 999;
							optPrice.sold_out = false;
							// 두번째 옵션 금액 설정부
							int index = secondOptionCheck.indexOf(option1.get(i) + ":" + option2.get(j));
							if (Integer.parseInt(amt.get(index)) > 0) {
								int individualPurchasePriceAddAmt = getPriceAfterOptionCharges(dto, dtllist,amt.get(index), limitPrice.get(index));
								int teamPurchasePriceAddAmt;
								if (dtllist.getTeamPurchasePriceUnit().equals("percent")) {
									teamPurchasePriceAddAmt = individualPurchasePriceAddAmt
											- (individualPurchasePriceAddAmt * dtllist.getTeamPurchasePrice() / 100);
								} else {
									teamPurchasePriceAddAmt = individualPurchasePriceAddAmt - dtllist.getTeamPurchasePrice();
								}
								optPrice.individualPurchasePrice = individualPurchasePriceAddAmt;
								optPrice.teamPurchasePrice = teamPurchasePriceAddAmt;
							} else {
								optPrice.individualPurchasePrice = individualPurchasePrice; 
								optPrice.teamPurchasePrice = teamPurchasePrice;  
							}
						} else {
							// Combinations missing from the kept options are still sent, with
							// stock 0, sold out and the base prices, so each row has one cell per
							// second-level choice.
							optPrice.stockNumber = 0;
							optPrice.sold_out = true;
							optPrice.individualPurchasePrice = individualPurchasePrice; // 기본단가
							optPrice.teamPurchasePrice = teamPurchasePrice; // 기본단가 
						}
						optPrice.aiPrice = 0;
						optPrice.hurry_up = false;
						optPrice.optionCode = dto.getCompayny_goods_cd() + "_" + count++;
						ListOptPrice2.add(optPrice);
					}
					azReg.itemInfo.optionsInfo.optionPrices.add(ListOptPrice2);
					testingGroupLog.optionsInfo.optionPrices.add(ListOptPrice2);
				}

				// Second-level choices are listed once, in first-seen order, apart from the price
				// grid.
				for (int i = 0; i < option2.size(); i++) {
					OptionsInfo.Option Option = new OptionsInfo.Option();
					Option.name = option2.get(i);
					Option.img = null;
					listOpt2.add(Option);
				}
				// 총합의 옵션 정보
				azReg.itemInfo.optionsInfo.totalOptions.add(listOpt2);
				testingGroupLog.optionsInfo.totalOptions.add(listOpt2);
			}
		} else {
			// 옵션이름
			azReg.itemInfo.optionsInfo.optionNames.add("단품");
			testingGroupLog.optionsInfo.optionNames.add("단품");
			// 옵션 종류, 옵션별 판매 가격 및 재고 설정
			OptionsInfo.Option Option = new OptionsInfo.Option();
			// A 단품 product exposes one choice at the base individual and team prices, with stock
			// 999.
			Option.name = "본품";
			Option.img = null;
			listOpt.add(Option);
			// 옵션 재고 및 판매가
			OptionsInfo.OptionPrice optPrice = new OptionsInfo.OptionPrice();
			optPrice.individualPurchasePrice = individualPurchasePrice;
			optPrice.teamPurchasePrice = teamPurchasePrice;
			optPrice.aiPrice = 0;
			optPrice.stockNumber = 999;
			optPrice.sold_out = false;
			optPrice.hurry_up = false;
			// The option code is the bare product code, with no running number.
			optPrice.optionCode = dto.getCompayny_goods_cd();
			ListOptPrice.add(optPrice);
			// 옵션 가격 정보
			azReg.itemInfo.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
			testingGroupLog.optionsInfo.optionPrice = new ArrayList<OptionsInfo.OptionPrice>();
			azReg.itemInfo.optionsInfo.optionPrice = ListOptPrice;
			testingGroupLog.optionsInfo.optionPrice = ListOptPrice;
		}

		// 총합의 옵션 정보
		azReg.itemInfo.optionsInfo.totalOptions.add(0, listOpt);
		// Inserting at index 0 puts the first-level choices ahead of any second-level list added
		// earlier, so totalOptions is in level order.
		testingGroupLog.optionsInfo.totalOptions.add(0, listOpt);
	}

	// 옵션구조를 계산한 판매가 계산처리
	private int getPriceAfterOptionCharges(ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist, String amt,
			String limitPrice) throws Exception {
		// Repeats PriceSetting's base-price rule, adds the option's extra amount, and runs the
		// same MarketPriceCalc chain with the option's own limit price. Unlike PriceSetting it
		// writes nothing back to the DTO. Example: cost 10000, no delivery folded in and amount
		// 2000 give a test price of 12000.
		try {
			String price_cost = "";
			// 배송비 포함 판매가격 설정인 경우 판매가 + 추가금액 + 배송비 설정
			if (dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
				// 개별배송 설정인 경우 별도 설정된 배송비용+판매가 설정
				if (dtllist.getExpPrc().equals("9999")) {
					// 상품별 배송비용+판매가 설정
					if (!dto.getDelv_cost().equals("0")) {
						price_cost = String
								.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						// 기본 배송비용+판매가 설정
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost())
								+ Integer.parseInt(systemconf.getDeliverycost()));
					}
				} else {
					// 설정 배송비용+판매가 설정
					price_cost = String
							.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpPrc()));
				}
			} else {
				price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
			}
			price_cost = String.valueOf(Integer.parseInt(price_cost) + Integer.parseInt(amt));

			Long salePrice = YDMAStringUtil.convertToLong(price_cost);

			ResultMarketPrice priceAfterOptionCharge = MarketPriceCalc.get()
					.setCompliancePrice(Integer.parseInt(limitPrice))
					.setTestPrice(salePrice)
					.setSellerDc(dtllist.getSellerDc())
					.setDc(dtllist.getDcRate())
					.setFlatDc(dtllist.getFlatDC())
					.setMargin(dtllist.getMarginDC())
					.setCommission(dtllist.getCommDC())
					.calculate();

			// A non-numeric limit price, amount or calculated price ends in the fixed message
			// below.
			return Integer.parseInt(priceAfterOptionCharge.getConsumer_if_sale_price());
		} catch (Exception e) {
			throw new Exception("옵션추가금액 세팅 중에 오류가 발생하였습니다.");
		}
	}

	/**
	 * Sends free shipping with fee 0 and a fixed method for every product; only the fee texts,
	 * return fee, company and shipping days come from the settings.
	 */
	private void DeliverySetting(AlwayzProductModify azReg, ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto) {
		// 배송 셋팅 처리
		azReg.itemInfo.shippingInfo.freeShipping = true;
		azReg.itemInfo.shippingInfo.shippingMethod = "순차배송";
		azReg.itemInfo.shippingInfo.shippingFee = 0;
		// Empty fee and return texts fall back to fixed descriptions of the regional surcharges.
		azReg.itemInfo.shippingInfo.shippingFeeInfo = (dtllist.getShippingFeeInfo().equals("")) ? "무료배송, 도서산간 추가 배송비 -제주 지역: 3,000원 -도서산간 지역: 5,000원" : dtllist.getShippingFeeInfo();
		azReg.itemInfo.shippingInfo.returnFee = dtllist.getReturnFee();
		azReg.itemInfo.shippingInfo.returnFeeInfo = (dtllist.getReturnFeeInfo().equals("")) ? "5,000원 -단, 고객 단순 변심의 경우에만 발생 -도서산간 및 일부 지역 추가비용 발생" : dtllist.getReturnFeeInfo();
		azReg.itemInfo.shippingInfo.shippingCompany = dtllist.getShippingCompany();
		// A days text such as 3일 becomes 3. Anything still non-numeric after removing 일 throws
		// NumberFormatException out of MakeProductModifyJson.
		azReg.itemInfo.shippingInfo.shippingDays = Integer.parseInt((dtllist.getShippingDays().replace("일", "")));
		// 5000원 부여지역 정의
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("인천 중구 섬지역", "22386", "22388", "5000"));
		// The island surcharge table is fixed. Each entry gives a start postcode, an end postcode
		// and a fee as strings, with 5000 for the island areas listed here.
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("인천 강화 섬지역", "23004", "23010", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("인천 옹진 섬지역1", "23100", "23116", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("인천 옹진 섬지역2", "23124", "23136", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("충남 당진 섬지역", "31708", "31708", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("충남 태안 섬지역", "32133", "32133", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("충남 보령 섬지역", "33411", "33411", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("경북 울릉도 전지역", "40200", "40240", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("부산 강서구 섬지역", "46768", "46771", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("경남 사천 섬지역", "52570", "52571", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("경남 통영 섬지역1", "53031", "53033", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("경남 통영 섬지역2", "53089", "53104", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("경남 통영 섬지역3", "54000", "54000", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전북 부안 섬지역", "56347", "56349", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 영광 섬지역", "57068", "57069", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 목포 섬지역", "58760", "58762", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 신안 섬지역1", "58800", "58810", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 신안 섬지역2", "58816", "58818", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 신안 섬지역3", "58826", "58826", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 신안 섬지역4", "58828", "58866", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 진도 섬지역", "58953", "58958", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 완도 섬지역1", "59102", "59103", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 완도 섬지역2", "59106", "59106", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 완도 섬지역3", "59127", "59127", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 완도 섬지역4", "59129", "59129", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 완도 섬지역5", "59137", "59166", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 보성 섬지역", "59421", "59421", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 고흥 섬지역1", "59531", "59531", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 고흥 섬지역2", "59551", "59551", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 고흥 섬지역3", "59563", "59563", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 고흥 섬지역4", "59568", "59568", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 여수 섬지역1", "59650", "59650", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 여수 섬지역2", "59766", "59766", "5000"));
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("전남 여수 섬지역3", "59781", "59790", "5000"));
		// 3000원 부여지역 정의
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("제주 우도", "63365", "63365", "3000"));
		// The Jeju areas follow, at 3000.
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("제주 추자면", "63000", "63001", "3000"));
		// This range spans both Jeju entries before it, which carry the same fee.
		azReg.itemInfo.shippingInfo.ruralAreaShippingFeeInfo
				.add(CreateRuralAreaShipInfo("그 외 제주 전지역", "63000", "63644", "3000"));

	}

	// 지방배송지 저장구조를 세팅
	private ShippingInfo.RuralAreaShippingFeeInfo CreateRuralAreaShipInfo(String ruralAreaName, String startPostNumber,
			String endPostNumber, String shippingFee) {
		// Value holder for one surcharge zone, keeping all four values as strings.
		ShippingInfo.RuralAreaShippingFeeInfo MetaData = new ShippingInfo.RuralAreaShippingFeeInfo();
		MetaData.ruralAreaName = ruralAreaName;
		MetaData.startPostNumber = startPostNumber;
		MetaData.endPostNumber = endPostNumber;
		MetaData.shippingFee = shippingFee;
		return MetaData;
	}
	// 고시정보 처리
	private void GosiSetting(AlwayzProductModify azReg, ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto) {
		// 고시정보 셋팅 처리
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("제조자", "수입품의 경우 수입자 괄호로 함께 표기", true, dto.getMaker()));
		// The notice list is built from seven titles in a fixed order. Maker and origin come from
		// the product, and entries not marked necessary carry null contents.
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("제조국(원산지)", "", true, dto.getOrigin()));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("취급시 주의사항(선택)", "", false, null));
		// The manufacture-date entry is sent as a fixed literal, not taken from the product.
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("제조연월(생산연월)", "", true, "2402"));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("품질보증기준(선택)", "", false, null));
		// The two A/S entries are marked required but sent with empty contents.
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("A/S 책임자", "", true, ""));
		azReg.itemInfo.commonMetaDataInfoList.add(createCommonMetaData("A/S 전화번호", "", true, ""));
	}

	// 고시정보 데이터를 세팅
	private CommonMetaDataInfo createCommonMetaData(String title, String placeholder, boolean isNecessary,
			String contents) {
		// Copies its four arguments directly onto a new entry; contents may be null.
		CommonMetaDataInfo MetaData = new CommonMetaDataInfo();
		MetaData.title = title;
		MetaData.placeholder = placeholder;
		MetaData.isNecessary = isNecessary;
		MetaData.contents = contents;
		return MetaData;
	}

	// SellerInfoSetting
	private void SellerInfoSetting(AlwayzProductModify azReg, ShopProductAlwayzAdditionDto dtllist, ShopProductDto dto,
			String token) throws Exception {
		// Reads the seller profile with the token from CategorySetting and, when the JSON status
		// is 200, copies seven fields into sellerInfo. A missing field or an HTTP error status
		// throws, and the catch rethrows with only the message.
		try {
			

			URL url = new URL("https://alwayz-seller-back.ilevit.com/sellers");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent", 
				"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
			connection.setRequestProperty("x-access-token", token);
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);

			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();
			// 판매자 정보 찾기
			JsonObject jsonObject = (JsonObject) jsonParser.parse(response.toString());
			int status = jsonObject.get("status").getAsInt();
			if (status == 200) {
				JsonObject item = (JsonObject) jsonObject.get("data");
				azReg.itemInfo.sellerInfo.sellerId = item.get("_id").getAsString();
				azReg.itemInfo.sellerInfo.address = item.get("address").getAsString();
				azReg.itemInfo.sellerInfo.businessRegistrationNumber = item.get("businessRegistrationNumber")
						.getAsString();
				azReg.itemInfo.sellerInfo.contactNumber = item.get("contactNumber").getAsString();
				azReg.itemInfo.sellerInfo.email = item.get("email").getAsString();
				azReg.itemInfo.sellerInfo.mailOrderBusinessNumber = item.get("mailOrderBusinessNumber").getAsString();
				azReg.itemInfo.sellerInfo.sellerDisplayName = item.get("sellerDisplayName").getAsString();
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	// 3.상품데이터 전송
	private String ProductModifySend(String json, ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist,
			String loginID, String password) throws Exception {
		// Gets a token again, then PUTs the item JSON. HTTP errors do not throw here because the
		// body is read whatever the status. A body containing wrong, or a JSON status other than
		// 2000, fails with the server's text. This endpoint's success code is 2000, unlike the 200
		// checked elsewhere in this class. Returns the token for the image uploads.
		try {
			String token = AlwayzAccessToken.get().getAccessToken(loginID, password);
			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items")
					.header("Connection", "keep-alive")
					.header("x-access-token", token)
					.header("Content-Type", "application/json")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
					.method(Connection.Method.PUT)
					.requestBody(json)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			if (rs.body().contains("wrong")) {
				throw new Exception("상품 수정 실패 : " + rs.body());
			}
			JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
			if (jsonObject.get("status").getAsInt() != 2000) {
				throw new Exception("상품 수정 실패 : " + jsonObject.get("msg").getAsString() + "[CODE:"
						+ jsonObject.get("status").getAsString() + "]");
			}
			return token;

		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	// 이미지 이미지 업로드

	private void ModifyImage(List<String> strImages, ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist,
			String token) throws Exception {
		// Main images are uploaded before detail images; each upload is a separate multipart PUT
		// carrying the item id and the token.
		uploadMainImages(strImages, dto, token);
		uploadDetailImages(dto, dtllist, token);
	}

	// 메인이미지업로드
	private void uploadMainImages(List<String> imagePaths, ShopProductDto dto, String token) throws IOException {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		builder.addFormDataPart("itemId", dto.getShopprodno());

		int index = 1;
		// Missing files are logged and skipped, and the counter advances only for files sent, so
		// the parts are named main1.jpg, main2.jpg with no gaps. For example, three paths with the
		// second missing send main1 and main2.
		for (String path : imagePaths) {
			File file = new File(path);
			if (file.exists()) {
				String fileName = "main" + index + ".jpg";
				builder.addFormDataPart("image", fileName, createRequestBody(file));
				index++;
			} else {
				YDMAStringUtil.Print("메인 이미지 파일 없음: " + path);
			}
		}

		Request request = new Request.Builder().url("https://alwayz-seller-back.ilevit.com/sellers/items/main-images")
				.put(builder.build())
				.addHeader("x-access-token", token)
				.addHeader("User-Agent",
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
				.build();

		OkHttpClient client = new OkHttpClient();
		// The response body is only logged and its status is not checked, so a rejected upload
		// does not fail the update.
		try (Response response = client.newCall(request).execute()) {
			YDMAStringUtil.Print(response.body().string());
		}
	}

	// 상세이미지업로드
	private void uploadDetailImages(ShopProductDto dto, ShopProductAlwayzAdditionDto dtllist, String token)
			throws Exception {
		// Sends the rendered PNGs in the order front, detail, back, all under the form field
		// image.
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		builder.addFormDataPart("itemId", dto.getShopprodno());

		// Front is checked here with isEmpty but with isNotBlank when rendering; if no PNG was
		// written, addImagePart only logs.
		if (!dtllist.getProddetailfront().isEmpty()) {
			File front = getImageFile(dto.getCompayny_goods_cd(), "DetailFront");
			addImagePart(builder, "detailFront.png", front);
		}
		{
			// The main detail PNG is always attempted, matching DownLoadDetailImage, which always
			// renders it.
			File Detail = getImageFile(dto.getCompayny_goods_cd(), "Detail");
			addImagePart(builder, "detail.png", Detail);
		}
		if (!dtllist.getProddetailback().isEmpty() && "1".equals(dtllist.getProddetailoutput())) {
			File back = getImageFile(dto.getCompayny_goods_cd(), "DetailBack");
			addImagePart(builder, "detailBack.png", back);
		}

		Request request = new Request.Builder().url("https://alwayz-seller-back.ilevit.com/sellers/items/detail-images")
				.put(builder.build())
				.addHeader("x-access-token", token)
				.addHeader("User-Agent",
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
				.build();

		OkHttpClient client = new OkHttpClient();
		try (Response response = client.newCall(request).execute()) {
			YDMAStringUtil.Print(response.body().string());
		}
	}

	// Helper: Add part to MultipartBody if file exists
	private void addImagePart(MultipartBody.Builder builder, String partName, File file) {
		// Adds the file as an image part when it exists; otherwise it logs the absolute path and
		// leaves that part out of the request.
		if (file.exists()) {
			builder.addFormDataPart("image", partName, createRequestBody(file));
		} else {
			YDMAStringUtil.Print("상세 이미지 파일 없음: " + file.getAbsolutePath());
		}
	}

	private File getImageFile(String code, String suffix) throws Exception {
		// Rebuilds the name that DownLoadDetailImage used: image folder, product code, -alwayzReg,
		// the suffix and .png. The two must change together.
		String path = ShopCommon.getImgPath() + "/" + code + "-alwayzReg" + suffix + ".png";
		return new File(path);
	}
	
	/**
	 * Every uploaded file is sent as application/octet-stream, whatever its extension.
	 */
	private static final MediaType MEDIA_TYPE_OCTET = MediaType.get("application/octet-stream");
	 private RequestBody createRequestBody(File file) {
	        return RequestBody.create(MEDIA_TYPE_OCTET, file);
	    }

	/**
	 * Returns the integers 0 to size-1 in order; a size of 0 or less gives an empty list.
	 */
	private List<Integer> createList(int size) {
		List<Integer> list = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			list.add(i);
		}
		return list;
	}

	/**
	 * Builds count objects, each with an empty sourceUri, an empty file object and its index
	 * counted from 0.
	 */
	private JsonArray createJsonArray(int count) {
		JsonArray jsonArray = new JsonArray();
		for (int i = 0; i < count; i++) {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("sourceUri", "");
			jsonObject.add("file", new JsonObject());
			jsonObject.addProperty("index", i);
			jsonArray.add(jsonObject);
		}
		return jsonArray;
	}

	// 판매중지처리
	private boolean productSoldOut(ShopProductDto dto, ShoppingMallDetailDto shopdto) {
		// Marks the item sold out through the shared status call, using the mall login.
		return updateSellStatus(dto, shopdto.getShoppingid(), shopdto.getPassword(),
				"https://alwayz-seller-back.ilevit.com/items/sold-out");
	}

	// 판매재개처리
	private boolean productResumeSale(ShopProductDto dto, ShoppingMallDetailDto shopdto) {
		return updateSellStatus(dto, shopdto.getShoppingid(), shopdto.getPassword(),
				"https://alwayz-seller-back.ilevit.com/items/resume");
	}

	/**
	 * Posts {itemId: shop product number} to the given endpoint with a fresh token and returns
	 * true only when the JSON status reads 200. Any exception becomes false, including the one
	 * Jsoup raises for an HTTP error status, since errors are not ignored here.
	 */
	private boolean updateSellStatus(ShopProductDto dto, String id, String pw, String url) {
		try {
			String token = AlwayzAccessToken.get().getAccessToken(id, pw);
			JsonObject body = new JsonObject();
			body.addProperty("itemId", String.valueOf(dto.getShopprodno()));
			String json = body.toString();
			Connection.Response rs = Jsoup.connect(url)
					.header("Connection", "keep-alive")
					.header("x-access-token", token)
					.header("Content-Type", "application/json")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
					.method(Connection.Method.POST)
					.requestBody(json)
					.ignoreContentType(true)
					.execute();
			JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
			if (!"200".equals(jsonObject.get("status").getAsString())) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean DeleteProduct(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Sends a DELETE with a JSON body holding the item id and treats only HTTP 200 as success;
		// the response body is not read. IOExceptions are printed and return false, while other
		// exceptions propagate to modifyProductStatusDto.
		try {
			// 액세스 토큰 발급
			String token = AlwayzAccessToken.get().getAccessToken(shoppingMallDetailDto.getShoppingid(),
					shoppingMallDetailDto.getPassword());
			// 요청할 URL과 메소드 설정
			String targetUrl = "https://alwayz-seller-back.ilevit.com/sellers/items";
			String itemId = dto.getShopprodno();
			JsonObject body = new JsonObject();
			body.addProperty("itemId", String.valueOf(itemId));
			String jsonInputString = body.toString();
			URL url = new URL(targetUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("DELETE");
			connection.setRequestProperty("x-access-token", token);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("User-Agent", 
				"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
			// Turns on the request body so the item id can be written into the DELETE.
			connection.setDoOutput(true);

			try (OutputStream os = connection.getOutputStream()) {
			    byte[] input = jsonInputString.getBytes("utf-8");
			    os.write(input, 0, input.length);
			}
			// 응답 코드 확인
			int responseCode = connection.getResponseCode();
			if (responseCode != 200) {
				return false;
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean isExistProdNo(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto,
			Map<String, String> loginCookie) throws Exception {
		// Asks the count endpoint how many items match the stored id, sending Info serialized as
		// {condition:{type:item,itemCondition:{_id:{$in:[id]}},itemSortCondition:{createdAt:-1}}}.
		// A count above 0 means the item exists. Any failure, including an HTTP error or a missing
		// data field, returns false instead of throwing.
		try {

			String token = AlwayzAccessToken.get().getAccessToken(shoppingMallDetailDto.getShoppingid(),
					shoppingMallDetailDto.getPassword());
			Info info = new Info();
			info.condition.type = "item";
			info.condition.itemCondition.id.$in.add(shopProductDto.getShopprodno());
			info.condition.itemSortCondition.createdAt = -1;

			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(info);

			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
					.header("Connection", "keep-alive").header("x-access-token", token)
					.header("Content-Type", "application/json")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36")
					.method(Connection.Method.POST).requestBody(json).ignoreContentType(true).execute();

			JsonObject jsonObject = jsonParser.parse(rs.body()).getAsJsonObject();
			if (jsonObject.get("data").getAsInt() <= 0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		
		return false;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		
		return null;
	}

	private class Info {
		@JsonProperty("condition")
		private Condition condition = new Condition();

		private class Condition {
			@JsonProperty("type")
			private String type;

			@JsonProperty("itemCondition")
			private ItemCondition itemCondition = new ItemCondition();

			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition = new ItemSortCondition();
		}

		private class ItemCondition {
			@JsonProperty("_id")
			private IdCondition id = new IdCondition();
		}

		/**
		 * The $in list holds the ids to match; isExistProdNo adds exactly one.
		 */
		private class IdCondition {
			@JsonProperty("$in")
			private List<String> $in = new ArrayList<>();
		}

		private class ItemSortCondition {
			@JsonProperty("createdAt")
			private int createdAt;
		}

	}
}
