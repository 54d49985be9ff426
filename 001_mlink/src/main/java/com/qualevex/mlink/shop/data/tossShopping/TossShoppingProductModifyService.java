/*
 * Updates or removes one product on the Toss Shopping merchant API, driven by a status code from
 * the shared product pipeline. For an update, the product's images are prepared locally and the
 * seller is logged in. A request payload is built step by step in a TossProductModifyReg,
 * serialized with Jackson and sent as a PUT. For a removal, the product is first hidden and then
 * deleted. Every request uses cookies from getTossCookies. The merchantId and merchantUserId
 * fields are shared state: BasicInfoSetting fills them, and the upload and PUT steps that run
 * after it read them.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Each public operation logs in again and looks up the merchant again, so one instance holds no
 * session between calls. Only merchantId and merchantUserId carry over, and they are overwritten
 * on each update.
 */
public class TossShoppingProductModifyService extends IProductModifyStatusApi {
	/********************************************************************
	 * 토스쇼핑 상품 수정
	 *******************************************************************/
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
			setterVisibility = JsonAutoDetect.Visibility.NONE)
	private final static class TossProductModifyReg{
		/**
		 * Root of the PUT payload. The class annotation lets Jackson read these private fields
		 * directly with no getters, and each JSON key is the exact field name, including the "is"
		 * prefixes.
		 */
		private String name;
		/**
		 * Filled only by OptionSetting. Its order sets the stock order the server sees, and the
		 * first entry is the main price.
		 */
		private List<Stock> stocks = new ArrayList<Stock>();
		private int categoryId;
		private String brandName;
		private boolean isTaxFree;
		private boolean isCultureDeduction;
		private DeliveryPolicy deliveryPolicy = new DeliveryPolicy();
		private ExchangeReturnPolicy exchangeReturnPolicy = new ExchangeReturnPolicy();
		private String badge;
		private Exposure exposure = new Exposure();
		private List<Object> certifications = new ArrayList<Object>();
		private Notice notice = new Notice();
		private List<Image> images = new ArrayList<Image>();
		/**
		 * Set at the end of MakeProductModifyJson from shopprodno, so the PUT refers to the
		 * existing product. A non-numeric shopprodno makes Integer.parseInt throw there.
		 */
		private int productId ;
	}


	private static class Stock{
		private List<Option> options = new ArrayList<Option>();
		private int originPrice;
		private int salePrice;
		private int remainingCount;
		/**
		 * OptionSetting sets this true only for the stock at index 0.
		 */
		private boolean isMainPrice;
		private int order;
		private boolean isHide;
		private boolean isSoldOut;
	}

	/**
	 * One group/value pair, such as group "Color" and value "Red". A Stock holds one Option per
	 * option dimension.
	 */
	private static class Option{
		private String groupName;
		private String valueName;
	}

	/**
	 * Filled in DeiliverySetting. deliveryLocationId and minimumPurchasePrice are Integer and are
	 * never assigned, so they serialize as JSON null rather than 0.
	 */
	private static class DeliveryPolicy{
		private String deliveryMethod;
		private String deliveryDeadline;
		private Integer deliveryLocationId;
		private String deliveryFeeType;
		private int deliveryFee;
		private Integer minimumPurchasePrice;
		private boolean isJejuAndIslandsMountainsDelivery;
		private int jejuDeliveryFee;
		private int islandsMountainsDeliveryFee;
	}

	/**
	 * Filled field by field from the addition DTO in ExchangeOrReturnSetting.
	 */
	private static class ExchangeReturnPolicy{
		private String applicationImpossibleCaseDescription;
		private int exchangeRefundLocationId;
		private int refundOneWayDeliveryFee;
		private int exchangeRoundTripDeliveryFee;
		private String applicationTermDescription;
		private String applicationMethodDescription;
	}

	/**
	 * searchKeywords starts as an empty list, so it serializes as [] when the product has no
	 * search words.
	 */
	private static class Exposure{
		private List<String> searchKeywords = new ArrayList<String>();
		private String description;

		/**
		 * Never assigned here, so NON_EMPTY keeps the serialNumber key out of the JSON altogether.
		 */
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private String serialNumber;
	}

	/**
	 * Product notice block. GosiSetting always fills it with the same fixed category and items.
	 */
	private static class Notice{
		private String categoryCode;
		private List<NoticeItem> items = new ArrayList<NoticeItem>();
		private boolean isTemplateSaved;
	}

	private static class NoticeItem{
		private int id;
		private String content;
	}

	/**
	 * One entry in the images list. THUMBNAIL and AD entries carry url, and DESCRIPTION_HTML
	 * carries html.
	 */
	private static class Image{
		private String type;
		/**
		 * Because of NON_EMPTY, each entry writes only the one of url or html that is set, and the
		 * other key is left out.
		 */
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private String url;
		@JsonInclude(JsonInclude.Include.NON_EMPTY)
		private String html;
		private int order;
	}

	/**
	 * Anonymous instance of IShopCommonLogin with no overrides. It exists only to call the
	 * inherited getTossCookies, which every request method here uses to log in.
	 */
	IShopCommonLogin shopCommonLogin = new IShopCommonLogin() {

	};

	/**
	 * Set as a side effect of BasicInfoSetting and read later by ImageSetting (upload-url body)
	 * and ProductModifySend (headers). Until BasicInfoSetting has run, both still hold 0.
	 */
	private int merchantId = 0;
	private int merchantUserId = 0;

	/*************************************************************************************
	 * 상품 상태변경
	 *
	 ************************************************************************************/
	@Override
	public boolean modifyProductStatusDto(ShopProductDto shopProductDto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto,
										   String status,ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
		//결과값
		boolean flag = true;

		// Every exception from any branch ends up in the catch below. That includes a
		// NullPointerException from switching on a null status. The catch turns it into
		// result_code "-1" on the DTO plus a false return.
		try {

			// Any status other than "0", "6", "7", "8" or "9" matches no case, so flag stays true
			// and the method reports success without doing anything.
			switch (status) {

				//			상품 수정
				case "0":

					//금지 키워드를 가져온다
					String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();

					// A comma-separated list is split with no trimming. For example, "abc, def"
					// yields "abc" and " def", and the second only matches a name that contains
					// the leading space.
					List<String> forbiddenKeywordList = forbiddenKeywords != null && !forbiddenKeywords.isEmpty()
							? Arrays.asList(forbiddenKeywords.split(",")) : new ArrayList<String>();

					String productName = shopProductDto.getGoods_nm();

					// 상품명에 금지된 키워드가 포함되어 있을시 API등록 막기
					for (String keyword : forbiddenKeywordList) {
						// This is a case-sensitive substring test. The first keyword found throws,
						// which stops the update before any image or network work starts.
						if (productName.contains(keyword)) {
							throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
						}
					}

					// The addition DTO must be a ShopProductTossShoppingAdditionDto, or the cast
					// throws ClassCastException, which the catch below reports.
					ShopProductTossShoppingAdditionDto tossDtllist = (ShopProductTossShoppingAdditionDto)shopProductSendDto.getProductAdditionDto();

					//아이디, 비밀번호, 업체구분
					String loginID = shoppingMallDetailDto.getShoppingid();
					String password = shoppingMallDetailDto.getPassword();
					// authkey1 selects which merchantMappingInfo entry is used in
					// BasicInfoSetting. It must parse as an int.
					String authkey1 = shoppingMallDetailDto.getAuthkey1();

					List<String> strImages = new ArrayList<String>() ;

					// Applies the stored crop, resize, rotate, scale, text-removal and mirror
					// settings and returns image references. ImageSetting later uses only the
					// first one, as the thumbnail.
					strImages = editProductImage(shopProductDto, tossDtllist.getChangesize(),
							tossDtllist.getChangeSizeX(), tossDtllist.getChangeSizeY(),
							tossDtllist.getChangeSizeW(), tossDtllist.getChangeSizeH(),
							tossDtllist.getAngle(), tossDtllist.getScalePercent(), "",
							tossDtllist.getRemoveImgTextYN(), tossDtllist.getMirrorImgYN(), "", "");


					// The files must exist locally before MakeProductModifyJson, because
					// ImageSetting opens the first image through ShopCommon.getImgLocalPath.
					DownLoadImage(tossDtllist, shoppingMallDetailDto, strImages);

					// Also logs in, resolves the merchant IDs and uploads images, so network
					// failures can surface here as well as in the send.
					String json = MakeProductModifyJson(tossDtllist, shopProductDto,loginID,password, strImages,authkey1);

					// Sends with the merchantId and merchantUserId fields that
					// MakeProductModifyJson just set. Swapping these two calls would send zeros in
					// the headers.
					ProductModifySend(shopProductDto, json, loginID, password);

					Thread.sleep(2000);

					break;

				//			상품 삭제
				case "6":
				// Statuses "6" and "7" both remove the product through the same hide-then-delete
				// sequence.
				case "7":

					flag = this.DeleteProduct(shopProductDto, shoppingMallDetailDto);

					if(flag) {

						// The marketplace product number is cleared only after both hide and
						// delete report SUCCESS. This marks the product as no longer registered.
						shopProductDto.setShopprodno("");
						Thread.sleep(2000);

					}else {
						// DeleteProduct swallows its own errors and returns false. This early
						// return therefore leaves result_code and result_text untouched, unlike
						// the catch path.
						return flag;
					}
					break;
				// Statuses "8" and "9" are accepted but do nothing, and they return true.
				case "8":

					break;
				case "9":

					break;
			}


		}catch (Exception e) {

			// The exception message becomes the user-visible result text. For example, a
			// forbidden-keyword hit stores the message naming that keyword.
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			flag = false;
			return flag;

		}

		return flag;

	}

	// 이미지 다운로드
	private void DownLoadImage(ShopProductTossShoppingAdditionDto tossDtllist,
							   ShoppingMallDetailDto shoppingMallDetailDto,List<String> strImages) throws Exception, InterruptedException{


		// Downloads each prepared image in sequence with a one-second pause after each. The same
		// download runs whatever getResizeThumbnailYN returns.
		for(String img : strImages){

			if (tossDtllist.getResizeThumbnailYN().equals("Y")) {
				ShopCommon.downloadImgFile(img);
				Thread.sleep(1000);
			} else {
				ShopCommon.downloadImgFile(img);
				Thread.sleep(1000);
			}
		}
	}


	//json에 상품등록 데이터를 넣고 put전송
	private void ProductModifySend(ShopProductDto dto, String json, String loginID, String password) throws Exception {

		// Logs in again to get fresh cookies. The merchant identity comes only from the instance
		// fields, so BasicInfoSetting must have run earlier in the same update.
		Map<String, String> cookies = new HashMap<>();

		try {

			cookies = shopCommonLogin.getTossCookies(loginID, password);

			// The merchant and user IDs go in headers rather than the URL. ignoreHttpErrors means
			// an HTTP error status does not throw; the result is judged only from resultType in
			// the body.
			Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/shopping-internal/merchants/products")
					.header("Content-Type", "application/json")
					.header("X-Merchant-Id", String.valueOf(merchantId))
					.header("X-Merchant-User-Id", String.valueOf(merchantUserId))
					.cookies(cookies)
					.requestBody(json)
					.method(Connection.Method.PUT)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());

			String resultType = jsonObject.get("resultType").getAsString();

			// Anything other than resultType SUCCESS throws with the raw response body in the
			// message. A body that is not a JSON object fails at the cast above and is also
			// rethrown.
			if (!resultType.equals("SUCCESS")) {
				throw new Exception("상품 등록 실패 : " + rs.body());
			}

			YDMAStringUtil.Print("상품 수정 성공");

		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is rethrown as a plain Exception with a prefixed message.
			// modifyProductStatusDto stores that message as result_text.
			throw new Exception("상품 등록 실패 : " + e.getMessage());
		}
	}


	// 토스쇼핑 JSON 변환
	private String MakeProductModifyJson(ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, String loginID , String password,  List<String> strImages, String authkey1) throws Exception{

		try {

			ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
			ObjectMapper mapper = new ObjectMapper();
			// The setters below must run in order. BasicInfoSetting returns the cookies and sets
			// merchantId, which CategorySetting and ImageSetting need. PriceSetting's result feeds
			// OptionSetting. GoodsRemarkSetting adds the HTML entry after the thumbnail and AD
			// images.
			TossProductModifyReg tosModifyReg = new TossProductModifyReg();

			//기본정보 세팅
			Map<String, String> cookies = BasicInfoSetting(tosModifyReg, dtllist, dto, loginID, password, authkey1);

			//카테고리 세팅
			CategorySetting(tosModifyReg, dtllist, dto, cookies);

			//이미지 세팅
			ImageSetting(tosModifyReg, dtllist, dto, strImages,cookies,loginID, password);

			//상품명 세팅
			ProductNameSetting(tosModifyReg, dtllist, dto);

			//판매자가, 가격 세팅
			resultMarketPrice = PriceSetting(dto, dtllist, resultMarketPrice);

			//옵션 세팅
			OptionSetting(tosModifyReg, dtllist, dto, resultMarketPrice);

			//배송세팅
			DeiliverySetting(tosModifyReg, dtllist, dto);

			//교환 및 반품 세팅
			ExchangeOrReturnSetting(tosModifyReg, dtllist, dto);

			//검색어 세팅
			ExposureSetting(tosModifyReg, dtllist, dto);

			//고시 세팅
			GosiSetting(tosModifyReg, dtllist, dto);

			//상품 상세설명 세팅
			GoodsRemarkSetting(tosModifyReg, dtllist, dto);

			//tosReg json 변환
			tosModifyReg.productId = Integer.parseInt(dto.getShopprodno());

			// Stock, Option and the other nested classes lack @JsonAutoDetect. Field visibility on
			// the mapper is what lets their private fields serialize.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			// Without this, a nested object that has no visible properties would make
			// serialization throw instead of writing {}.
			mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);


			// Null fields such as deliveryLocationId are written as null, because only the fields
			// marked NON_EMPTY are left out.
			String json = mapper.writeValueAsString(tosModifyReg);

			YDMAStringUtil.Print(json);

			return json;

		}catch (Exception e) {

			// Only the message is kept; the original exception type and stack trace are dropped at
			// this point.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Fetches the logged-in seller's info and picks the merchant mapping chosen by authkey1. It
	 * sets the tax flags on the payload and stores merchantId and merchantUserId in the instance
	 * fields. The returned cookies are reused by the later setters.
	 */
	private Map<String, String> BasicInfoSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto,
												 String loginID , String password,String authkey1) {

		Map<String, String> cookies = new HashMap<>();

		try {

			// Every failure in this method, including a login failure, becomes a RuntimeException
			// at the catch below.
			cookies = shopCommonLogin.getTossCookies(loginID, password);


			Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());

			String resultType = jsonObject.get("resultType").getAsString();

			if(! resultType.equals("SUCCESS")) {

				throw new Exception("상품등록 중 유저정보 가져오던 도중 못가져오는 에러 발생");
			}else {

				JsonObject success = (JsonObject) jsonObject.get("success");
				JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
				JsonObject merchantMappingInfo;

				// authkey1 is 1-based, and 0 is treated the same as 1. So "0" and "1" both pick
				// entry 0, and "2" picks entry 1. A value past the array size throws an index
				// exception.
				if (Integer.parseInt(authkey1) == 0) {
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				} else {
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(authkey1)-1).getAsJsonObject();
				}

				JsonObject merchantUser = (JsonObject) success.get("merchantUser");

				//세금설정(0번이 과세)
				if(dto.getTax_yn().equals("0")){
					// Only tax_yn "0" means taxable. Any other value, such as "1", marks the
					// product tax-free.
					tosReg.isTaxFree = false;
				}else{
					tosReg.isTaxFree = true;
				}

				tosReg.isCultureDeduction = false;

				// The merchant comes from the chosen mapping entry, while the user id always comes
				// from merchantUser, whichever entry was chosen.
				merchantId = merchantMappingInfo.get("merchantId").getAsInt();
				merchantUserId = merchantUser.get("id").getAsInt();

			}

		}catch (Exception e) {

			e.printStackTrace();
			// Wrapped as unchecked so the method needs no throws clause. MakeProductModifyJson
			// still catches it and rethrows its message.
			throw new RuntimeException(e.getMessage(), e);

		}

		return cookies;
	}

	/**
	 * An explicit shopcatno wins. Otherwise the collected category path is matched against the
	 * marketplace's category search. No exception leaves this method: on any failure, categoryId
	 * keeps whatever value it already had.
	 */
	private void CategorySetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, Map<String, String> cookies) {


		// 카테고리 번호 전달 받았을 때 그냥 넣어주는걸로
		if(!dtllist.getShopcatno().equals("")) {

			// shopcatno must be numeric here. A NumberFormatException at this point is not inside
			// the try below and propagates to the caller.
			tosReg.categoryId = Integer.parseInt(dtllist.getShopcatno());
			return;

		}else { //카테고리 매칭은 여기서부터 시작

			try {

				// The path is split on '>' with no trimming. For example, "Fashion>Shoes>Sneakers"
				// is searched as "Fashion", then "Shoes", then "Sneakers".
				String tossCategory = dto.getGmcategnm();

				//   '>' 기준으로 카테고리를 나눈다
				String[] tossParts = tossCategory.split(">");

				//   근데 파츠의 아무것도 없다면
				if (tossParts.length == 0) {
					// String.split drops trailing empty strings, so this only triggers when the
					// path contains only '>' characters, such as ">>". An empty path gives one
					// empty part instead.
					throw new Exception("카테고리 수집 중 에러 발생 [키워드 없음]");
				} else { //   파츠에 아무거나 있다면


					// Parts are searched from the top level down, and the first part that yields a
					// sellable category decides the result. For the example above, a sellable hit
					// for "Fashion" ends the search before "Shoes" is tried.
					for (String tossPart : tossParts) {

						// Each part is URL-encoded as UTF-8, and only the first page of up to 30
						// results is checked.
						Connection.Response rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/categories?"+"name="+
										URLEncoder.encode(tossPart,"UTF-8")+"&page=0&pageSize=30")
								.cookies(cookies)
								.header("Connection","keep-alive")
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
								.method(Connection.Method.GET)
								.ignoreHttpErrors(true)
								.ignoreContentType(true)
								.followRedirects(true)
								.execute();

						String bodyData = rs.body();

						JsonParser jsonParser = new JsonParser();

						JsonObject jsonObject = (JsonObject) jsonParser.parse(bodyData);

						String resultType = jsonObject.get("resultType").getAsString();

						if ( resultType.equals("SUCCESS") ) {

							JsonArray jsonArray = jsonObject.getAsJsonObject("success").getAsJsonArray("items");

							// A part with no search results is skipped, and the next, deeper part
							// is tried.
							if( jsonArray == null || jsonArray.size() == 0) {
								continue;
							}else {
								for (int j = 0 ; j < jsonArray.size(); j++) {
									JsonObject data = (JsonObject) jsonArray.get(j);
									// Results are taken in server order. The first item with
									// isSellable true sets categoryId, and the method returns at
									// once.
									if (data.get("isSellable").getAsBoolean()) {
										int categoryId = data.get("id").getAsInt();
										tosReg.categoryId = categoryId;
										return;
									}
								}
							}
						}
					}

				}

			} catch (Exception e) {

				// Errors are only printed. The payload then goes out with the category value it
				// already had.
				e.printStackTrace();

			}
		}
	}

	/**
	 * Uploads the first prepared image as the thumbnail and, if the AD-image option is on, a
	 * 600x240 AD variant. Each image passes the same steps: the text-logo check, a request for an
	 * upload URL, conversion to .jpeg, a PUT of the bytes, then an Image entry with the returned
	 * fileUrl.
	 */
	private void ImageSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto,
							  List<String> strImages, Map<String, String> cookies, String loginID , String password) throws Exception {


		// Only strImages.get(0) is used. An empty list throws IndexOutOfBoundsException here,
		// before the try.
		String imgpath = ShopCommon.getImgLocalPath(strImages.get(0)) ;
		File jpgFile = new File(imgpath);
		FileInputStream jpgFs = new FileInputStream(jpgFile);

		try {

			// The first request posts the original .jpg to the text-logo endpoint. The upload goes
			// ahead only if that check answers SUCCESS; otherwise the else at the bottom throws.
			Connection.Response rs;
			// 등록가능 여부 체크
			Connection.Response response = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")
					.cookies(cookies)
					.header("Content-Type","multipart/form-data")
					.method(Connection.Method.POST)
					.data("file",jpgFile.getName(),jpgFs)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonParser parser = new JsonParser();
			JsonObject jsonObject = (JsonObject) parser.parse(response.body());

			String resultType = jsonObject.get("resultType").getAsString();

			// When the check result is not SUCCESS, this jumps to the outer else, which throws
			// "이미지 업로드 중 에러 발생".
			if(resultType.equals("SUCCESS")){


				//			  이미지 업로드(대표이미지)
				rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
						.header("Content-Type","application/json")
						.cookies(cookies)
						.requestBody("{\"merchantId\":"+merchantId+",\"fileExtension\":\"jpeg\"}")
						.method(Connection.Method.POST)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				jsonObject = (JsonObject) parser.parse(rs.body());
				resultType = jsonObject.get("resultType").getAsString();

				// A successful reply carries both fileUploadUrl, which receives the bytes, and
				// fileUrl, which is the value stored in the payload.
				if(resultType.equals("SUCCESS")){

					JsonObject success = (JsonObject) jsonObject.get("success");
					// Every ".jpg" in the path becomes ".jpeg". For example, "/img/a.jpg" becomes
					// "/img/a.jpeg", and convertJpgToJpeg writes the re-encoded copy there.
					String changedImgPath = imgpath.replace(".jpg",".jpeg");
					convertJpgToJpeg(imgpath, changedImgPath);
					String fileUploadUrl = success.get("fileUploadUrl").getAsString();
					File jpegFile = new File(changedImgPath);

					// 파일 데이터를 읽어서 업로드
					FileInputStream jpegFs = new FileInputStream(jpegFile);

					// AWS URL에 PUT 요청 보내기
					URL url = new URL(fileUploadUrl);
					// The bytes go straight to fileUploadUrl with a plain HttpURLConnection, with
					// no marketplace cookies. The Content-Type and Content-Length must match the
					// converted file.
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoOutput(true);
					connection.setRequestMethod("PUT");
					connection.setRequestProperty("Origin", "https://shopping-seller.toss.im");
					connection.setRequestProperty("Content-Type", "image/jpeg");
					connection.setRequestProperty("Content-Length", String.valueOf(jpegFile.length()));

					OutputStream outputStream = connection.getOutputStream();

					byte[] buffer = new byte[4096];
					int bytesRead;
					// The file is streamed in 4 KB chunks until read returns -1. Content-Length
					// was already set from jpegFile.length(), so the two must agree.
					while ((bytesRead = jpegFs.read(buffer)) != -1) {
						outputStream.write(buffer, 0, bytesRead);
					}

					outputStream.flush();
					outputStream.close();
					jpegFs.close();

					// The response code is only logged. The thumbnail entry below is added
					// whatever status the PUT returned.
					int responseCode = connection.getResponseCode();
					YDMAStringUtil.Print("AWS 상품등록 : " + responseCode);

					// The thumbnail is added before any AD work, so an AD failure further down
					// still leaves the thumbnail in the payload.
					Image image = new Image();
					image.type = "THUMBNAIL";
					image.url = success.get("fileUrl").getAsString();
					image.order  = 0;
					tosReg.images.add(image);

					// Without the AD option the method ends here, with the thumbnail as the only
					// uploaded image.
					if(! dtllist.getUseADImgYN().equals("Y")) return;

					// For example, "/img/a.jpg" gives "/img/a_AD.jpg" for the resized copy, and
					// later "/img/a_AD.jpeg" for its re-encoded form.
					String adImagePath = imgpath.replace(".jpg","")+"_AD"+".jpg";

					convertADImage(imgpath, adImagePath);

					File adImageFile = new File(adImagePath);

					FileInputStream adImageFs = new FileInputStream(adImageFile);

					Connection.Response adImageResponse = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/ml/text-logo")
							.cookies(cookies)
							.header("Content-Type","multipart/form-data")
							.method(Connection.Method.POST)
							.data("file",adImageFile.getName(),adImageFs)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();

					jsonObject = (JsonObject) parser.parse(adImageResponse.body());
					resultType = jsonObject.get("resultType").getAsString();

					// Unlike the thumbnail path, a failed text-logo check on the AD image returns
					// quietly and skips only the AD entry.
					if(! resultType.equals("SUCCESS")) return;

					// ADImage 등록을 위한 세팅
					rs = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/products/files/upload-url")
							.header("Content-Type","application/json")
							.cookies(cookies)
							.requestBody("{\"merchantId\":"+merchantId+",\"fileExtension\":\"jpeg\"}")
							.method(Connection.Method.POST)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();

					jsonObject = (JsonObject) parser.parse(rs.body());
					resultType = jsonObject.get("resultType").getAsString();

					// A failed upload-url request for the AD image also returns quietly, with just
					// the thumbnail kept.
					if(! resultType.equals("SUCCESS")) return;

					JsonObject success1 = (JsonObject) jsonObject.get("success");

					String changedAdImgPath = adImagePath.replace(".jpg",".jpeg");
					convertJpgToJpeg(adImagePath, changedAdImgPath);

					String fileUploadUrl1 = success1.get("fileUploadUrl").getAsString();

					File jpegAdFile = new File(changedAdImgPath);

					// 파일 데이터를 읽어서 업로드
					FileInputStream jpegAdFs = new FileInputStream(jpegAdFile);

					// AWS URL에 PUT 요청 보내기
					URL url1 = new URL(fileUploadUrl1);
					HttpURLConnection connection1 = (HttpURLConnection) url1.openConnection();

					connection1.setDoOutput(true);
					connection1.setRequestMethod("PUT");
					connection1.setRequestProperty("Origin", "https://shopping-seller.toss.im");
					connection1.setRequestProperty("Content-Type", "image/jpeg");
					connection1.setRequestProperty("Content-Length", String.valueOf(jpegAdFile.length()));

					OutputStream outputStream1 = connection1.getOutputStream();

					byte[] buffer1 = new byte[4096];
					int bytesRead1;
					while ((bytesRead1 = jpegAdFs.read(buffer1)) != -1) {
						outputStream1.write(buffer1, 0, bytesRead1);
					}

					outputStream1.flush();
					outputStream1.close();
					jpegAdFs.close();

					int responseCode1 = connection1.getResponseCode();
					YDMAStringUtil.Print("AWS 추가상품등록 : " + responseCode1);

					// The AD entry also uses order 0, so thumbnail and AD are told apart only by
					// type.
					Image image1 = new Image();
					image1.type = "AD";
					image1.url = success1.get("fileUrl").getAsString();
					image1.order  = 0;
					tosReg.images.add(image1);



				}else{
					// Reached when the text-logo check passed but the thumbnail's upload-url
					// request did not answer SUCCESS.
					throw new Exception("이미지 가져오는 중 에러 발생");
				}
			}else{
				throw new Exception("이미지 업로드 중 에러 발생");
			}
		}catch (IOException e) {
			// Only IOExceptions are mapped to this generic message. Other exceptions, such as a
			// JSON cast failure, propagate with their own message.
			throw new Exception("이미지 업로드 중 에러 발생");
		}
	}

	// 이미지 업로드 전 jpg => jpeg Convert
	private void convertJpgToJpeg(String inputImagePath, String outputImagePath) throws Exception {
		// Decodes the input and redraws it onto a TYPE_INT_RGB canvas of the same size. Any alpha
		// channel is dropped before the image is written with the "jpeg" writer.
		File inputFile = new File(inputImagePath);

		BufferedImage image = ImageIO.read(inputFile);

		// image is null if ImageIO cannot decode the file, and then getWidth throws a
		// NullPointerException.
		BufferedImage rgbImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = rgbImage.createGraphics();

		graphics.drawImage(image, 0, 0, null);

		File outputFile = new File(outputImagePath);

		ImageIO.write(rgbImage, "jpeg", outputFile);
	}

	/**
	 * Stretches the image to exactly 600x240 pixels whatever its aspect ratio. For example, a
	 * square 1000x1000 source is squashed horizontally to fit 600x240. The result is saved as JPEG
	 * at adImagePath.
	 */
	private void convertADImage(String inputImagePath, String adImagePath) throws Exception {
		File inputFile = new File(inputImagePath);

		// 원본 이미지를 BufferedImage로 읽기
		BufferedImage image = ImageIO.read(inputFile);

		// 새로운 크기 (600x240)로 변환
		java.awt.Image resizeImage = image.getScaledInstance(600, 240, java.awt.Image.SCALE_SMOOTH);

		// 새 BufferedImage 생성하여 변환된 이미지를 그리기
		BufferedImage bufferedImage = new BufferedImage(600, 240, BufferedImage.TYPE_INT_BGR);
		Graphics2D graphics = (Graphics2D) bufferedImage.getGraphics();
		graphics.setBackground(Color.WHITE);  // 배경을 흰색으로 설정할 수 있습니다.

		// 변환된 이미지를 BufferedImage에 그리기
		graphics.drawImage(resizeImage, 0, 0, null);
		// The scaled image is drawn in one call and the graphics context is disposed before
		// writing. getScaledInstance may be drawn lazily, but drawImage on a BufferedImage target
		// forces the pixels.
		graphics.dispose();  // 그래픽 리소스 해제

		// 변환된 이미지를 파일로 저장
		ImageIO.write(bufferedImage, "jpg", new File(adImagePath));
	}

	/**
	 * Builds the product name from the mode in prodnmoutput, then adds the configured prefix,
	 * suffix, keyword and random-word steps in that order. The last step cuts the name to 99 if
	 * length limiting is on.
	 */
	private void ProductNameSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {

		String prodnmoutput;

		prodnmoutput = dtllist.getProdnmoutput();

		String value;

		// A null prodnmoutput makes the string switch throw a NullPointerException. An unknown
		// mode falls to default, which uses goods_nm alone.
		switch (prodnmoutput) {
			case "1" :
				value = dto.getGoods_nm();
				break;
			case "2" :
				value = dto.getModel_nm();
				break;
			case "3" :
				// For example, goods_nm "Sneaker" and model_nm "X1" give "Sneaker (X1)" in mode 3,
				// "X1 (Sneaker)" in mode 4 and "Sneaker X1" in mode 5.
				value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
				break;
			case "4" :
				value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
				break;
			case "5" :
				value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
				break;
			case "6" :
				value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
				break;
			default :
				value = dto.getGoods_nm();
				break;
		}

		// The prefix is joined with no separator. For example, "[NEW]" and "Sneaker" give
		// "[NEW]Sneaker".
		if (!dtllist.getProdnmaddfront().equals("")) {
			value = dtllist.getProdnmaddfront().concat(value);
		}

		// The suffix is joined with one space. For example, "Sneaker" and "Sale" give "Sneaker
		// Sale".
		if (!dtllist.getProdnmaddback().equals("")) {
			value = value.concat(" ").concat(dtllist.getProdnmaddback());
		}

		// When prodnmafter is Y, words from goods_search are added to the name by
		// ShopCommon.setAddKeywordInProdName. It is called with mode "B" and a limit of 99.
		if (dtllist.getProdnmafter().equals("Y")) {

			value = ShopCommon.setAddKeywordInProdName(value,dto.getGoods_search(),"B",99);
		}

		// Randomizing runs after the prefix, suffix and keywords are added, so it sees the whole
		// assembled name.
		if (dtllist.getProdnmrand().equals("Y")) {

			value = ShopCommon.setWordRandomGenerator(value);

		}

		// This limit flag is read from the product DTO (prodnmlenyn), not from the addition
		// settings like the other flags.
		if(dto.getProdnmlenyn().equals("Y"))
			tosReg.name = YDMAStringUtil.setTextStrtok(value,99);

		else
			tosReg.name = value;
	}

	/**
	 * Works out the base price that MarketPriceCalc starts from, runs the seller discount, margin
	 * and commission settings through it, and writes the resulting consumer price back into three
	 * price fields of the DTO. OptionSetting uses the returned result for stocks with no
	 * surcharge.
	 */
	private ResultMarketPrice PriceSetting(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, ResultMarketPrice resultMarketPrice) throws Exception {

		try {



			String price_cost;

			// When delivery cost is folded into the price, expprc "9999" means use the product's
			// own delv_cost, or the system default cost if that is "0". Any other expprc is added
			// as a fixed amount.
			if (dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
				// For example, goods_cost "10000" with delv_cost "3000" gives 13000. With
				// delv_cost "0" and a system delivery cost of "2500", it gives 12500.
				if (dtllist.getExpprc().equals("9999")) {
					if (!dto.getDelv_cost().equals("0")) {
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
					} else {
						// 1. 기본배송비
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						// Reads the global system configuration through ShopCommonDao only in this
						// branch, for the default delivery cost.
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
					}
				} else {
					// 2. 고정 배송비
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpprc()));
				}
			} else {
				// 3. 배송비 미삽입
				price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
			}

			// The amount is passed as a Long test price, and limit_price is passed as the
			// compliance price. MarketPriceCalc applies them; their exact effect lives in that
			// class.
			Long salePrice =  YDMAStringUtil.convertToLong(price_cost);

			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

			// 판매자 할인
			resultMarketPrice =
					MarketPriceCalc.get().setCompliancePrice(limit_price)
							.setTestPrice(salePrice)
							.setSellerDc(dtllist.getSellerDc())
							.setDc(dtllist.getDcrate())
							.setFlatDc(dtllist.getFlatdc())
							.setMargin(dtllist.getMargindc())
							.setCommission(dtllist.getCommdc())

							.calculate();

			// The DTO is changed here: sale, market and consumer price all become the same
			// calculated consumer price. Code that reads the DTO after this sees the computed
			// prices.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price()); // 판매가격
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price()); // 시중가격
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price()); // 소비자가격

		} catch (Exception e) {
			// Every failure, including a NumberFormatException from a non-numeric cost, becomes
			// this one fixed message, and the cause is lost.
			throw new Exception("상품상태, 판매가 등록시 오류가 발생하였습니다.");
		}

		return resultMarketPrice;

	}

	/**
	 * Turns the collected options into payload stocks. Unless char_1_nm is "단품", sold-out options
	 * are dropped, and each remaining optspecdes is split on ':' into up to three value columns.
	 * One Stock is built per row, so that option's surcharge is priced the same way as the base
	 * price.
	 */
	private void OptionSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto, ResultMarketPrice resultMarketPrice) throws Exception {

		if(!dto.getChar_1_nm().equals("단품")) {

			// A single-item product skips the option list and goes to the else branch at the
			// bottom.
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
			List<String> amt = new ArrayList<String>();
			List<String> option1 = new ArrayList<String>();
			List<String> option2 = new ArrayList<String>();
			List<String> option3 = new ArrayList<String>();
			List<String> limitPrice = new ArrayList<String>();

			for(ShopOptionDto opt : shopOptionDtos) {

				// Skips options marked "품절" in the name or spec, or with a count of "0". amt,
				// limitPrice and the option lists stay index-aligned, because all of them are
				// filled only for kept options.
				if(opt.getName().contains("품절") || opt.getOptspecdes().contains("품절") || opt.getCnt().equals("0") ) continue;
				amt.add(opt.getAmt());
				limitPrice.add(opt.getLimit_price());

				// For example, "Red:L" gives "Red" in option1 and "L" in option2. The loops below
				// read option2 and option3 at every index of option1, so every kept option must
				// split into the same number of parts.
				List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));

				if(split.size() > 2 ) {

					option1.add(split.get(0));
					option2.add(split.get(1));
					option3.add(split.get(2));

				}else if(split.size() > 1) {

					option1.add(split.get(0));
					option2.add(split.get(1));

				}else {
					option1.add(split.get(0));
				}
			}

			// Which branch builds the stocks depends on whether any row had a second or third
			// value. With no second value, each stock has one option.
			if(option2.size() == 0 ) {

				for(int i = 0; i<option1.size(); i++) {

					Stock stock = new Stock();
					Option option = new Option();
					// The group name comes from the first option in the full list, even if that
					// option was skipped as sold out. '&' characters are removed.
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&","");
					option.valueName = option1.get(i);
					stock.options.add(option);

					// An option with a positive surcharge gets its own price through
					// getPriceAfterOptionCharges. Zero or negative amt falls back to the base
					// calculated price, so negative surcharges never lower the price.
					if(Integer.parseInt(amt.get(i)) > 0) {

						stock.originPrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));
						stock.salePrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));

					}else {

						stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
						stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					}

					// Stock is always sent as 999 and never hidden or sold out, because sold-out
					// options were already filtered out above.
					stock.remainingCount = 999;
					stock.isHide = false;
					stock.isSoldOut	= false;
					// Only the first kept row is the main price. order follows the index, starting
					// at 0.
					stock.isMainPrice = i == 0 ? true : false;
					stock.order = i;
					tosReg.stocks.add(stock);
				}

				return;

			}else if( option3.size() == 0) {

				// Two-part options need the first option's name to contain a ':'. For example,
				// "Color:Size" gives groups "Color" and "Size", and without the ':' the [1] index
				// throws.
				for(int i = 0; i<option1.size(); i++) {

					Stock stock = new Stock();
					Option option = new Option();
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&","").split(":")[0];
					option.valueName = option1.get(i);
					stock.options.add(option);
					option = new Option();
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&","").split(":")[1];
					option.valueName = option2.get(i);
					stock.options.add(option);

					if(Integer.parseInt(amt.get(i)) > 0) {

						stock.originPrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));
						stock.salePrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));

					}else {

						stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
						stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					}

					stock.remainingCount = 999;
					stock.isHide = false;
					stock.isSoldOut	= false;
					stock.isMainPrice = i == 0 ? true : false;
					stock.order = i;
					tosReg.stocks.add(stock);

				}

				return;

			}else {

				// Three-part options use the same rule, and the first option's name must have at
				// least three ':'-separated parts.
				for(int i = 0; i<option1.size(); i++) {

					Stock stock = new Stock();
					Option option = new Option();
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&","").split(":")[0];
					option.valueName = option1.get(i);
					stock.options.add(option);
					option = new Option();
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&","").split(":")[1];
					option.valueName = option2.get(i);
					stock.options.add(option);
					option = new Option();
					option.groupName = shopOptionDtos.get(0).getName().replaceAll("&","").split(":")[2];
					option.valueName = option3.get(i);
					stock.options.add(option);

					if(Integer.parseInt(amt.get(i)) > 0) {

						stock.originPrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));
						stock.salePrice = getPriceAfterOptionCharges(dto, dtllist, amt.get(i), limitPrice.get(i));

					}else {

						stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
						stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
					}

					stock.remainingCount = 999;
					stock.isHide = false;
					stock.isSoldOut	= false;
					stock.isMainPrice = i == 0 ? true : false;
					stock.order = i;
					tosReg.stocks.add(stock);
				}

				return;
			}

		}else {

			// A single item is sent as one stock with group "상품" and value "단품", at the calculated
			// base price, marked as the main price.
			Stock stock = new Stock();
			Option option = new Option();
			option.groupName = "상품";
			option.valueName = "단품";
			stock.options.add(option);
			stock.originPrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			stock.salePrice = Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());
			stock.remainingCount = 999;
			stock.isMainPrice = true;
			stock.order = 0;
			stock.isHide = false;
			stock.isSoldOut	= false;
			tosReg.stocks.add(stock);
		}
	}

	/**
	 * Repeats PriceSetting's base-price rules, adds the option surcharge, and runs MarketPriceCalc
	 * with the option's own limitPrice. It returns the consumer price as an int and does not
	 * change the DTO.
	 */
	private int getPriceAfterOptionCharges(ShopProductDto dto, ShopProductTossShoppingAdditionDto dtllist, String amt, String limitPrice) throws Exception {
		try {

			String price_cost;

			if (dtllist.getPriceAddDeliveryCostYN().equals("Y")) {
				if (dtllist.getExpprc().equals("9999")) {
					if (!dto.getDelv_cost().equals("0")) {
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dto.getDelv_cost()));
					} else {
						// 1. 기본배송비
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(systemconf.getDeliverycost()));
					}
				} else {
					// 2. 고정 배송비
					price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()) + Integer.parseInt(dtllist.getExpprc()));
				}
			} else {
				// 3. 배송비 미삽입
				price_cost = String.valueOf(Integer.parseInt(dto.getGoods_cost()));
			}

			// For example, a 13000 base with amt "2000" gives 15000 before discounts.
			price_cost = String.valueOf(Integer.parseInt(price_cost) + Integer.parseInt(amt));

			Long salePrice =  YDMAStringUtil.convertToLong(price_cost);

			// 판매자 할인
			ResultMarketPrice priceAfterOptionChacrge =
					MarketPriceCalc.get().setCompliancePrice(Integer.parseInt(limitPrice))
							.setTestPrice(salePrice)
							.setSellerDc(dtllist.getSellerDc())
							.setDc(dtllist.getDcrate())
							.setFlatDc(dtllist.getFlatdc())
							.setMargin(dtllist.getMargindc())
							.setCommission(dtllist.getCommdc())
							.calculate();

			// Unlike PriceSetting, limitPrice is parsed with Integer.parseInt here, so an empty
			// option limit_price makes this method fail with the message below.
			return Integer.parseInt(priceAfterOptionChacrge.getConsumer_if_sale_price());

		} catch (Exception e) {
			// Any failure, including the parse above, is turned into this fixed message, and the
			// option price failure stops the whole update.
			throw new Exception("옵션추가금액 세팅 중에 오류가 발생하였습니다.");
		}
	}

	/**
	 * Delivery is always sent as NORMAL and FREE with fee 0 and an empty deadline. Only the Jeju
	 * and remote-area settings come from the addition DTO.
	 */
	private void DeiliverySetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) throws Exception {

		try {

			tosReg.deliveryPolicy.deliveryMethod = "NORMAL";

			//배송소요기한
			tosReg.deliveryPolicy.deliveryDeadline = "";

			//배송비 유형(무료 || 유료)
			tosReg.deliveryPolicy.deliveryFeeType = "FREE";

			//배송비 금액
			tosReg.deliveryPolicy.deliveryFee = 0;

			//제주 및 도서산간 배송
			tosReg.deliveryPolicy.isJejuAndIslandsMountainsDelivery = dtllist.isCanBeDeliveredLongDistance();
			// Both surcharges are copied even when long-distance delivery is off. Whether they
			// then apply is left to the server.
			tosReg.deliveryPolicy.jejuDeliveryFee = dtllist.getJejuDeliveryFee();
			tosReg.deliveryPolicy.islandsMountainsDeliveryFee = dtllist.getLongDistanceDeliveryCost();

		}catch (Exception e) {

			e.printStackTrace();

			throw new Exception(e.getMessage());
		}

	}

	/**
	 * Copies the return and exchange settings one to one. The location id must parse as an int, or
	 * a NumberFormatException propagates. refundOneWayDeliveryFee is taken from
	 * getBothWaysDeliveryCost.
	 */
	private void ExchangeOrReturnSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {

		//반품지 id
		tosReg.exchangeReturnPolicy.exchangeRefundLocationId  = Integer.parseInt(dtllist.getRefundExchangeLocationId());

		//반품지 편도 배송비
		tosReg.exchangeReturnPolicy.refundOneWayDeliveryFee  = dtllist.getBothWaysDeliveryCost();

		//교환 왕복 배송비
		tosReg.exchangeReturnPolicy.exchangeRoundTripDeliveryFee = dtllist.getExchangeRoundTripDeliveryFee();

		//반품 신청 기간 설명
		tosReg.exchangeReturnPolicy.applicationTermDescription  = dtllist.getApplicationTermDescription();

		//반품 접수 설명
		tosReg.exchangeReturnPolicy.applicationMethodDescription   = dtllist.getApplicationMethodDescription() ;

		// 반품 불가능 설명
		tosReg.exchangeReturnPolicy.applicationImpossibleCaseDescription  = dtllist.getApplicationImpossibleCaseDescription();

	}

	/**
	 * The description is always empty. Search keywords come from the product's comma-separated
	 * goods_search, at most 10 of them.
	 */
	private void ExposureSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {

		tosReg.exposure.description = "";

		//검색 키워드 최대 10개까지 등록가능
		if(!dto.getGoods_search().equals("")) {

			String [] keywords = dto.getGoods_search().split(",");

			// For example, 12 comma-separated words give keywords 0 to 9. Words are not trimmed,
			// so "a, b" gives "a" and " b".
			int limit = Math.min(keywords.length, 10);
			tosReg.exposure.searchKeywords = Arrays.asList(Arrays.copyOfRange(keywords, 0, limit));
		}

	}

	/**
	 * Sends a fixed notice in category "ETC_GOODS". Five item ids are each filled with the same
	 * text, saying the details appear in the product description.
	 */
	private void GosiSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {

		tosReg.notice.categoryCode = "ETC_GOODS";

		NoticeItem item1 = new NoticeItem();
		item1.id = 397;
		item1.content = "상품 상세정보에 별도 표기";

		NoticeItem item2 = new NoticeItem();
		item2.id = 399;
		item2.content = "상품 상세정보에 별도 표기";

		NoticeItem item3 = new NoticeItem();
		item3.id = 401;
		item3.content = "상품 상세정보에 별도 표기";

		NoticeItem item4 = new NoticeItem();
		item4.id = 403;
		item4.content = "상품 상세정보에 별도 표기";

		NoticeItem item5 = new NoticeItem();
		item5.id = 405;
		item5.content = "상품 상세정보에 별도 표기";

		tosReg.notice.items.add(item1);
		tosReg.notice.items.add(item2);
		tosReg.notice.items.add(item3);
		tosReg.notice.items.add(item4);
		tosReg.notice.items.add(item5);

		// A fresh Notice is built for each payload, so these five items are never appended twice
		// within one call.
		tosReg.notice.isTemplateSaved = false;

	}

	/**
	 * Builds the description HTML. It may rewrite image host prefixes for certain goods_keyword
	 * values, adds the configured front and back text, an optional product-name header and
	 * optional keyword, code and name blocks, and a hidden product-code paragraph. The result is
	 * added as a DESCRIPTION_HTML image entry.
	 */
	private void GoodsRemarkSetting(TossProductModifyReg tosReg, ShopProductTossShoppingAdditionDto dtllist, ShopProductDto dto) {


		// Only these three goods_keyword values rewrite goods_remarks, each with its own host
		// prefix. This changes the DTO itself, not just the payload.
		if (dto.getGoods_keyword().equals("shop9987")){

			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.mall-a.example//","https://cafe24.poxo.com/ec01/mall-a/ACCESS_TOKEN_PLACEHOLDER/_/"));
		} else if (dto.getGoods_keyword().equals("shop0000")) {

			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.mall-b.example//","https://cafe24.poxo.com/ec01/mall-b/ACCESS_TOKEN_PLACEHOLDER/_/"));
		} else if (dto.getGoods_keyword().equals("shop9986")) {

			dto.setGoods_remarks(dto.getGoods_remarks().replace("https://www.mall-c.example","https://shop-c.example"));

		}


		// The HTML apostrophe entity "&#39;" is removed entirely, not turned back into a quote, at
		// each step below.
		String remark = "";
		String addDetailPlus = "";

		// 상품 본문설명
		String body = dtllist.getProddetailfront().concat(dto.getGoods_remarks()).replace("&#39;", "");

		// The back text is appended only when prodDetailOutput is "1". The front text is always
		// added.
		if(dtllist.getProddetailoutput().equals("1")) {

			remark = body.concat(dtllist.getProddetailback()).replace("&#39;", "");

		}else {

			remark = body;
		}

		// Because of operator precedence, concat and replace apply to "</h2>" plus remark first.
		// The header opening and product name are then joined in front, so the name itself is not
		// scrubbed.
		if (dtllist.getRemarktop().equals("Y")) {

			remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "

					+ dto.getGoods_nm() + "</h2>".concat(remark).replace("&#39;", "");
		}
		// The search words are placed between the configured left and right markers, with commas
		// changed to spaces. For example, "a,b" gives L + "a b" + R.
		if (dtllist.getDetailkeywordb().equals("Y")) {

			addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
		}
		// These blocks add to addDetailPlus in a fixed order: keywords, then product code, then
		// product name. Disabled blocks are simply left out.
		if (dtllist.getDetailproductcodeb().equals("Y")) {

			addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
		}
		if (dtllist.getDetailproductnameb().equals("Y")) {

			addDetailPlus += dtllist.getDetailProductNameL() + dto.getGoods_nm() + dtllist.getDetailProductNameR();
		}


		// The product code is put in a hidden paragraph with id companygoodsCD at the very start
		// of the HTML.
		String headHtmlByToss = "<p id=\"companygoodsCD\" style=\"display: none;\">" + dto.getCompayny_goods_cd() + "</p>";

		// This is added last, after the THUMBNAIL and any AD entry. Its url stays null, so
		// NON_EMPTY writes only type, html and order.
		Image image = new Image();
		image.type = "DESCRIPTION_HTML";
		image.html = headHtmlByToss + remark + addDetailPlus;
		image.order = 0;

		tosReg.images.add(image);
	}

	/********************************************************************
	 * 토스쇼핑 상품 삭제
	 *******************************************************************/
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
			setterVisibility = JsonAutoDetect.Visibility.NONE)
	private final static class DeleteJson{
		/**
		 * Body of the delete request. The class annotation alone makes the private fields
		 * serializable, so the plain ObjectMapper in DeleteProduct needs no visibility setting.
		 */
		private List<Integer> productIds = new ArrayList<Integer>();
		private int merchantId;
		private int merchantUserId;
	}

	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
			setterVisibility = JsonAutoDetect.Visibility.NONE)
	private final static class HideJson{
		/**
		 * Body of the hide request sent before deleting. DeleteProduct always sets hide to true.
		 */
		private boolean hide;
		private List<Integer> productIds = new ArrayList<Integer>();
		private int merchantId;
		private int merchantUserId;
	}

	/**
	 * Logs in, resolves the merchant the same way as BasicInfoSetting, hides the product, then
	 * deletes it. Any non-SUCCESS reply or exception returns false. The delete is only attempted
	 * after the hide succeeds.
	 */
	private boolean  DeleteProduct(ShopProductDto shopProductDto, ShoppingMallDetailDto shoppingMallDetailDto) {

		try {

			Map<String, String> cookies = new HashMap<>();

			// Uses local values rather than the merchantId and merchantUserId fields, so it does
			// not depend on a prior update having run.
			cookies = shopCommonLogin.getTossCookies(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword());

			Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());

			String resultType = jsonObject.get("resultType").getAsString();

			if(! resultType.equals("SUCCESS")) {

				return false;

			}else {

				JsonObject success = (JsonObject) jsonObject.get("success");
				JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
				JsonObject merchantMappingInfo;

				// Uses the same 1-based rule for authkey1 as BasicInfoSetting, with 0 treated as
				// 1.
				if (Integer.parseInt(shoppingMallDetailDto.getAuthkey1()) == 0) {
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				} else {
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(shoppingMallDetailDto.getAuthkey1())-1).getAsJsonObject();
				}

				JsonObject merchantUser = (JsonObject) success.get("merchantUser");

				ObjectMapper mapper = new ObjectMapper();
				HideJson hideJson = new HideJson();
				// The merchant id is needed both in the URL path and in the body.
				hideJson.hide = true;
				hideJson.merchantId = merchantMappingInfo.get("merchantId").getAsInt();
				hideJson.merchantUserId = merchantUser.get("id").getAsInt();
				hideJson.productIds.add(Integer.parseInt(shopProductDto.getShopprodno()));

				String jsonHide = mapper.writeValueAsString(hideJson);

				// shopprodno must be numeric, or the parse above throws and the method returns
				// false through the catch.
				String hideUrl = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/" + hideJson.merchantId + "/v1/products/update-hide-status";

				Connection.Response hidePost = Jsoup.connect(hideUrl)
						.header("Content-Type", "application/json")
						.cookies(cookies)
						.method(Connection.Method.POST)
						.requestBody(jsonHide)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				JsonObject hideObject = (JsonObject) jsonParser.parse(hidePost.body());
				String hideResultType = hideObject.get("resultType").getAsString();

				// A failed hide stops the process, so the product is never deleted while still
				// visible.
				if(! hideResultType.equals("SUCCESS")) {

					return false;
				}

                // The same merchant, user and product ids as the hide request are used here.
                DeleteJson deleteJson = new DeleteJson();
				deleteJson.merchantId = merchantMappingInfo.get("merchantId").getAsInt();
				deleteJson.merchantUserId = merchantUser.get("id").getAsInt();
				deleteJson.productIds.add(Integer.parseInt(shopProductDto.getShopprodno()));

				String json = mapper.writeValueAsString(deleteJson);

				String url = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/" + deleteJson.merchantId + "/v1/delete-products";

				Connection.Response rsPost = Jsoup.connect(url)
						.header("Content-Type", "application/json")
						.cookies(cookies)
						.method(Connection.Method.POST)
						.requestBody(json)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				JsonObject object = (JsonObject) jsonParser.parse(rsPost.body());
				String resultType2 = object.get("resultType").getAsString();

				// A false result after a successful hide leaves the product hidden but not
				// deleted. The caller then keeps shopprodno.
				if(! resultType2.equals("SUCCESS")) {

					return false;
				}

				//삭제 성공함

			}

		}catch (Exception e) {

			e.printStackTrace();
			// Exceptions are printed and then reported only as false, with no message for the
			// caller.
			return false;

		}

		return true;
	}

	/**
	 * Checks whether the stored marketplace product number still exists. It searches the
	 * merchant's product list with keywordType PRODUCT_ID and returns true when the search reports
	 * at least one match. The loginCookie argument is not used; it logs in again.
	 */
	@Override
	public boolean isExistProdNo(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception {

		try {

			Map<String, String> cookies = new HashMap<>();

			// Any failure here or later, including a merchant lookup that is not SUCCESS, is
			// caught below and gives false, the same answer as "not found".
			cookies = shopCommonLogin.getTossCookies(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword());

			Connection.Response merchantRs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject = (JsonObject) jsonParser.parse(merchantRs.body());

			String resultType = jsonObject.get("resultType").getAsString();

			int merchantID = 0;

			if(! resultType.equals("SUCCESS")) {

				throw new Exception("MerchantID를 가져오던 중 에러발생 . . .");
			}else {

				JsonObject success = (JsonObject) jsonObject.get("success");
				JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
				JsonObject merchantMappingInfo;

				// The merchant is picked with the same authkey1 rule as the update and delete
				// paths.
				if (Integer.parseInt(shoppingMallDetailDto.getAuthkey1()) == 0) {
					merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
				} else {
					merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(shoppingMallDetailDto.getAuthkey1())-1).getAsJsonObject();
				}

				merchantID = merchantMappingInfo.get("merchantId").getAsInt();

				StringBuilder urlBuilder = new StringBuilder();

				// Only the first page of 50 is requested, but only paging.totalCount is read, so
				// page size does not affect the answer.
				urlBuilder.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/").append(merchantID).append("/v1/products?page=0&size=50&keywordType=PRODUCT_ID&keyword=").append(dto.getShopprodno()).append("&reviewStatuses=&displayStatuses=");

				Connection.Response rs = Jsoup.connect(urlBuilder.toString())
						.cookies(cookies)
						.method(Connection.Method.GET)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				jsonObject = (JsonObject) jsonParser.parse(rs.body());

				JsonObject success1 = (JsonObject) jsonObject.get("success");

				JsonObject paging = (JsonObject) success1.get("paging");

				// A totalCount of 0 or less means the product is gone. Any positive count means it
				// exists, even if the keyword search matched other ids.
				if(paging.get("totalCount").getAsInt() <= 0){
					return false;
				}else if(paging.get("totalCount").getAsInt() > 0){
					return true;
				}
			}
		}catch (Exception e) {

			e.printStackTrace();
			// A response with no success or paging object throws while casting or reading, and
			// ends here as false.
			return false ;
		}
		return false;
	}

	/**
	 * This override does nothing and always returns false. Removal here goes through DeleteProduct
	 * under status "6" or "7".
	 */
	@Override
	public boolean deleteProduct(ShopProductDto shopProductDto) throws Exception {
		return false;
	}

	/**
	 * This override always returns null and never registers anything.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}


}
