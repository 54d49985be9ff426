/*
 * Registers products on a shop through the Cafe24 admin REST API. excute walks the products of one
 * send job and does the same steps for each: upload processed images, skip products the lookup
 * reports as already on the shop, build the JSON body, post it, and record per-product status and
 * overall progress through WorkMngDao. getApiJsonString builds that body in a fixed order of
 * helper steps (category, name, price, options, codes, dates, description, delivery, image,
 * quantities, points, origin). Each step fills part of one shared Cafe24ProductItem and replaces
 * any error with its own message. The category step may create missing category levels on the shop
 * and writes the new numbers back into the category DTO.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.DriverPool;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopProductListener;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.openqa.selenium.chrome.ChromeDriver;

public class Cafe24ProductRegService implements IProduct {
	/**
	 * JSON content type sent as the Content-Type header of the product lookup in isExitsProductCd.
	 */
	private static final String content_type = "application/json";
	/**
	 * One Gson parser shared by every method here that turns a response body into a JsonObject.
	 */
	JsonParser jsonparser = new JsonParser();
	/**
	 * These fields are set only by the seven-argument constructor. excute and the JSON builders
	 * work on the objects carried in sendProdList or passed as parameters instead.
	 */
	ShopProductDto dto;
	ShopProductCafe24AdditionDto dtllist;
	ShoppingMallDetailDto idlist;
	DriverPool driverPool;
	ChromeDriver driver;
	int count;
	String shopinfo;
	IShopProductListener listener;

	/**
	 * Each call builds a new client with default settings, so every request here gets its own
	 * client and connection pool.
	 */
	private static OkHttpClient getOkHttpClient() {
		return new OkHttpClient.Builder().build();
	}

	/**
	 * URLs returned by the image upload for the product being processed. The list is replaced at
	 * the start of each loop pass and handed to deleteFTPServer as soon as the registration call
	 * returns.
	 */
	List<String> imageDelete = new ArrayList<>();

	/**
	 * Leaves every field at its default. excute reads only the initialised jsonparser and
	 * imageDelete fields, so it can run from an instance built this way.
	 */
	public Cafe24ProductRegService() {

	}

	/**
	 * One entry of add_category_no. The field is spelled neW because new is a Java keyword;
	 * getApiJsonString renames it to "new" in the serialised text.
	 */
	private static final class CategoryReg {
		private String category_no;
		private String recommend;
		private String neW;
	}

	/**
	 * One option axis, such as a colour or size, with its distinct values in the order they were
	 * first seen.
	 */
	private static final class Cafe24Option {
		private String name;
		private List<String> value;
	}

	/**
	 * Validity window of the product; it is filled only when the addition DTO's expiration flag is
	 * "T".
	 */
	private static final class Cafe24Date {
		private String start_date;
		private String end_date;
	}

	private static final class Cafe24Icon {
		private String icon;
	}

	private static final class Cafe24Period {
		private String minimum;
		private String maximum;
	}

	/**
	 * One shipping rate entry. Only shipping_fee is set, so the NON_NULL mapper leaves the min and
	 * max keys out of the JSON.
	 */
	private static final class Cafe24Rates {
		private String shipping_rates_min;
		private String shipping_rates_max;
		private String shipping_fee;
	}

	private static final class Cafe24Addinfo {
		private String key;
		private String value;
	}

	private static final class Cafe24Point {
		private String payment_method;
		private String points_rate;
		private String points_unit_by_payment;
	}

	private static final class Cafe24Volume {
		private String use_product_volume;
		private String product_width;
		private String product_height;
		private String product_length;
	}

	private static final class Cafe24relational {
		private String product_no;
		private String interrelated;
	}

	/**
	 * Inner "request" object of the product body. JsonAutoDetect lets Jackson read the private
	 * fields directly and ignore accessors. Because getApiJsonString uses NON_NULL inclusion, any
	 * field no helper assigns is left out of the JSON entirely.
	 */
	@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
	private static class request {
		private String display; // 진열상태
		private String selling;// 판매상태
		private String product_condition;
		private String product_used_month;// 중고사용정도
		private List<CategoryReg> add_category_no;
		private String custom_product_code;
		private String product_name;
		private String eng_product_name;
		private String supply_product_name;
		private String internal_product_name;
		private String model_name;
		private String price_excluding_tax;
		private String price;
		private String retail_price;
		private String supply_price;
		private String has_option;
		private List<Cafe24Option> options;
		private String use_naverpay;
		private String naverpay_type;
		private String manufacturer_code;
		private String trend_code;
		private String brand_code;
		private String supplier_code;
		private String product_weight;
		private String made_date;
		private String release_date;
		private Cafe24Date expiration_date;
		private String description;
		private String mobile_description;
		private String summary_description;
		private String simple_description;
		private List<String> product_tag;
		private String payment_info;
		private String shipping_info;
		private String exchange_info;
		private String service_info;
		private List<Cafe24Icon> icon;
		private String hscode;
		private String shipping_scope;
		private String shipping_method;
		private String shipping_fee_by_product;
		private String shipping_area;
		private Cafe24Period shipping_period;
		private String shipping_fee_type;
		private List<Cafe24Rates> shipping_rates;
		private String shipping_fee;
		private String prepaid_shipping_fee;
		private String clearance_category_code;
		private String detail_image;
		private String list_image;
		private String tiny_image;
		private String small_image;
		private String image_upload_type;
		private String price_content;
		private String buy_limit_by_product;
		private String buy_limit_type;
		private String repurchase_restriction;
		private String single_purchase_restriction;
		private String buy_unit_type;
		private String buy_unit;
		private String order_quantity_limit_type;
		private String minimum_quantity;
		private String maximum_quantity;
		private String points_by_product;
		private String points_setting_by_payment;
		private List<Cafe24Point> points_amount;// 목록형식으로 넣어아 하는데 전달받는게없으니 사용유무 미사용으로만 처리
		private String except_member_points;
		private Cafe24Volume product_volume;
		private String origin_classification;
		private String origin_place_no;
		private String origin_place_value;
		private String made_in_code;
		private String main;
		private String product_material;
		private String english_product_material;
		private String cloth_fabric;
		private String classification_code;
		private String additional_price;
		private String margin_rate;
		private String tax_type;
		private String tax_rate;
		private String additional_image;
		private String adult_certification;
	}

	/**
	 * Top-level product body, {shop_no, request}. The instance initialiser creates the request
	 * object, so each helper can assign request fields straight away without a null check.
	 */
	@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
	private static class Cafe24ProductItem {
		private int shop_no;
		private request request;
		{
			request = new request();
		}

		public request getRequest() {
			return request;
		}

		public void setRequest(request request) {
			this.request = request;
		}
	}

	/**
	 * Cookies are cached per login and calendar day. The key joins the login ID, the password and
	 * LocalDate.now(), so a cached map is returned without opening a browser, and a new day forces
	 * a fresh login. For any shop code other than shop0110 no login runs and the key stays empty.
	 * The finally block closes and quits any browser started here, whatever the outcome. Every
	 * exception is rethrown as a plain Exception that keeps only the message.
	 */
	@Override
	public Map<String, String> loginCookie(String loginID, String password, String shopcd, boolean flag, String authkey)
			throws Exception {
		String key = "";
		ChromeDriver driver = null;
		try {
			switch (shopcd) {
			case "shop0110":
				key = String.format("%s%s%s", loginID, password, LocalDate.now());
				if (cokieManager.get(key) != null)
					return cokieManager.get(key);
				driver = loginCafe24(loginID, password, flag, shopcd);
				break;
			default:
				break;
			}
			// A login that leaves nothing cached under the key is reported to the user as a wrong
			// ID or password.
			if (cokieManager.get(key) == null)
				throw new Exception("로그인 사용자 아이디 패스워드를 확인해 주세요");

			return cokieManager.get(key);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			if (driver != null) {
				driver.close();
				driver.quit();
			}
		}
	}

	/**
	 * The cast throws ClassCastException unless the addition DTO is the Cafe24 subtype. A
	 * ChromeDriver is taken from the pool as soon as the object is built.
	 */
	public Cafe24ProductRegService(ShopProductDto dto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto idlist,
			DriverPool driverPool, int cnt, String shopinfo, IShopProductListener listener) {
		this.dto = dto;
		this.dtllist = (ShopProductCafe24AdditionDto) dtllist;
		this.idlist = idlist;
		this.count = cnt;
		this.shopinfo = shopinfo;
		this.driverPool = driverPool;
		this.driver = driverPool.getChromeDriver();
		this.listener = listener;
	}

	/**
	 * Processes one work group. Each product goes through image upload, a duplicate check, JSON
	 * build and a POST, and the result is saved on its detail row. Per-product failures set the
	 * product and the job status to "-1" and the loop carries on with the next product. The job
	 * master is always saved with an end time on the way out.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		ShopCafe24AdditionDto dtllist = (ShopCafe24AdditionDto) sendProdList.getProductAdditionDto();
		String uuid = sendProdList.getWorkgrp();

		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		// If the group is no longer in the work queue, the job is saved as W02 and returned before
		// any product is touched.
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}

		// mod is the number of progress points each product is worth. rate collects the fractions
		// until they reach at least one whole point.
		double mod = 0D;
		double rate = 0D;

		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			// Manual jobs spread the configured count over the products; other jobs spread 100.
			// For 200 products mod is 0.5, so progress rises by 1 on every second product and ends
			// at 100. For 8 products mod is 12.5, and each step adds 12 and drops the .5, ending
			// at 96. An empty list gives Infinity here, but the loop then never runs.
			if (sendProdList.isManual())
				mod = conf.getProccnt() / (double) prodList.size();
			else
				mod = 100d / prodList.size();
			int progress = workMngDto.getProgress_rate();
			List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
			// The master moves to W06 before the loop and to W08 while products are processed.
			// Once a failure sets "-1", that status is never overwritten again, so it survives to
			// the end.
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			for (ShopProductDto dto : prodList) {
				imageDelete = new ArrayList<>();
				rate += mod;
				// Only the whole part of rate is added. Resetting rate to zero discards the
				// remaining fraction rather than carrying it forward.
				if ((int) rate > 0) {
					progress += (int) rate;
					rate = 0D;
				}

				workMngDto.setProgress_rate(progress);
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
				// Observers are told about the new progress value before the slow image and HTTP
				// work for this product begins.
				ShopWorkDataQueue.get().notifyObservers();
				// ==============================================================================================
				// 이미지 처리
				// ==============================================================================================
				List<String> strImages = new ArrayList<>();
				// Every resize, crop, rotation and mirror option is cleared, so
				// processAndUploadImages gets the product with no transformation settings.
				ImageTransformParams params = new ImageTransformParams();

				params.setShopProductDto(dto);
				params.setChangesize("");
				params.setChangeSizeX("");
				params.setChangeSizeY("");
				params.setChangeSizeW("");
				params.setChangeSizeH("");
				params.setAngle(0.0);
				params.setScalePercent(0.0);
				params.setImgThreeOnFour("");
				params.setRemoveImgTextYN("");
				params.setMirrorImgYN("");
				params.setImageresize("");
				params.setImageresize1("");

				UnifiedUploadManager manager = new UnifiedUploadManager();
				strImages = manager.processAndUploadImages(params);
				// Kept so the uploaded copies can be removed once the product has been posted.
				imageDelete = strImages;
				// The detail row is matched on prodseq equal to the company goods code. The
				// branches below dereference it, so each product needs a matching detail row.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
						.filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
				// Cancellation is checked again for each product. Once the group leaves the queue,
				// each remaining product is saved as W02 with a cancel message instead of being
				// registered.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				else if (workMngDetailDto.getStatus().equals("W06")) {
					continue;
				} else if (workMngDto.getWork_status().equals("W02")) {
					return sendProdList;
				}

				try {
					// =================================================================
					// 중복상품 유무 체크
					// =================================================================
					String shopprodno = Cafe24ExistProductCd.get().getisExistsProdNo(shoppingMallDetailDto,
							dto.getCompayny_goods_cd());
					if (shopprodno != "") {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(
								"상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1");
						dto.setResult_text("상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}
					// =================================================================
					// 상품 JSON 데이터 값 넣기
					// =================================================================
					String json = getApiJsonString(dto, dtllist, shoppingMallDetailDto, strImages);
					// =================================================================
					// 상품등록 OKHTTP 구현
					// =================================================================
					Response result = postProductReg(json, shoppingMallDetailDto);
					// The uploaded images are removed before the status is checked, so they go
					// whether or not registration succeeded.
					deleteFTPServer(imageDelete);

					// 201 Created is the only success code. The new shop product number is read
					// from product.product_no in the response body.
					if (result.code() == 201) {
						String jsonData = result.body().string().toString();
						JsonObject jsonobject = (JsonObject) jsonparser.parse(jsonData); // String 형을 JsonObject로 바꿔줌
						JsonObject data = (JsonObject) jsonobject.get("product");
						String code = data.get("product_no").getAsString();
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						String message = shoppingMallDetailDto.getShopnm() + "에 상품이 정상적으로 등록 되었습니다 " + "[상품번호 : "
								+ code + " ]";
						workMngDetailDto.setMessage(message);
						dto.setShopprodno(code);
						dto.setResult_text(message);
						// The send DTO's product list is replaced with just this product for
						// saveProductIn. The loop keeps iterating the earlier list held in
						// prodList, but after excute returns, sendProdList holds only the last
						// product registered.
						sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);
						result.body().close();
					} else {
						// On any other status, the HTTP reason phrase becomes the failure message
						// for the product.
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(result.message());
						dto.setResult_code("-1");
						dto.setResult_text(result.message());
					}
					// Saves the detail row for both the success and the non-201 outcomes.
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				} catch (Exception e) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// The log row is written only when the system setting is "Y". It is reached after
				// a success or a non-201 response, not for cancelled, skipped, duplicate or
				// exception cases. The position of each element must match what insertWorkLog
				// expects.
				if(conf.getSaveproductlogyn().equals("Y")) {
					List<String> sendList = new ArrayList<>();
					sendList.add(uuid);
					sendList.add(dto.getShopcd());
					sendList.add(shoppingMallDetailDto.getShopnm());
					sendList.add(dto.getShopseq());
					sendList.add(shoppingMallDetailDto.getShoppingid());
					sendList.add(shoppingMallDetailDto.getNicknm1());
					sendList.add(workMngDetailDto.getSeq());
					sendList.add(dto.getCompayny_goods_cd());
					sendList.add(workMngDetailDto.getStatus());
					sendList.add(workMngDetailDto.getMessage());
					sendList.add(dtllist.getSeq());
					sendList.add(dtllist.getTitle());
					sendList.add("Y");
					sendList.add(String.valueOf(dtllist.getSellerDc()));
					sendList.add(String.valueOf(dtllist.getMargin()));
					sendList.add(String.valueOf(dtllist.getCommission()));
					sendList.add("");
					sendList.add("");
					sendList.add("");
					sendList.add("");
					sendList.add(String.valueOf(dtllist.getAngle()));
					sendList.add(String.valueOf(dtllist.getScalePercent()));
					sendList.add("N");
					sendList.add(dto.getGoods_keyword());
					sendList.add(dto.getClass_cd3());
					sendList.add(dto.getClass_nm1());
					sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
					sendList.add(dto.getGoods_cost());
					sendList.add(dto.getDelv_cost());
					sendList.add(dto.getGoods_search());
					sendList.add("0");
					WorkmgrlogDao.get().insertWorkLog(sendList);
				}

			}
			// A status still at W08 means no product set "-1", so the job is closed as W06.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
			return sendProdList;
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			return sendProdList;
		} finally {
			// Runs on every exit, including the early return for a W02 master, so the master row
			// always gets an end time.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
	}

	/**
	 * Looks up products by custom_product_code and returns true when the products array is
	 * non-empty. The token is fetched while the request is built, before the try, so a token
	 * failure escapes through SneakyThrows instead of returning false.
	 */
	@SneakyThrows
	private boolean isExitsProductCd(ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto) {
		String url = String.format("https://%s.cafe24api.com/api/v2/admin/products?custom_product_code=%s",
				shoppingMallDetailDto.getShoppingid(), dto.getCompayny_goods_cd());

		Request request = new Request.Builder().url(url).addHeader("Authorization",
				"Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
				.addHeader("Content-Type", content_type).get().build();

		try (Response response = getOkHttpClient().newCall(request).execute()) {
			String data = response.body().string();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(data); // String 형을 JsonObject로 바꿔줌

			JsonArray product = (JsonArray) jsonobject.get("products");
			if (product.size() > 0) {
				return true;
			}
		} catch (Exception e) {
			// 조회 실패 시 상품이 없는 것으로 처리
		}
		return false;
	}

	// =================================================================
	// 상품등록 OKHTTP CALL
	// =================================================================
	private Response postProductReg(String json, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// A fresh access token is requested for every registration call.
		Response response = useBearerToken(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto), json,
				shoppingMallDetailDto);
		return response;
	}

	/**
	 * Posts the product JSON to the shop's products endpoint. MediaType.parse("") yields no media
	 * type, so the explicit Content-Type header is what marks the body as JSON. Failures are
	 * logged, and whatever response exists at that point, possibly null, is returned.
	 */
	public Response useBearerToken(String bearerToken, String json, ShoppingMallDetailDto shoppingMallDetailDto) {
		Response response = null;
		Random rand = new Random();
		try {
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			Request request = new Request.Builder()
					.url(String.format("https://%s.cafe24api.com/api/v2/admin/products",
							shoppingMallDetailDto.getShoppingid()))
					.addHeader("Authorization", "Bearer " + bearerToken)
					.addHeader("Content-Type", "application/json").post(body).build();

			response = getOkHttpClient().newCall(request).execute();

			// A 422 has its reason phrase and body logged. Reading the body here consumes it,
			// which is harmless because excute reads the body only on a 201.
			if (response.code() == 422) {
				YDMAStringUtil.Print("Error 422: " + response.message());
				if (response.body() != null) {
					YDMAStringUtil.Print("Response Body: " + response.body().string());
				}
			}
			// nextInt(1000) gives 0 to 999, so each call waits 3000 to 3999 ms whatever its
			// status. This paces consecutive product registrations.
			int delay = 3000 + rand.nextInt(1000); // 3초 ~ 4초
			Thread.sleep(delay); // 대기

		} catch (Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}
		return response;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		/*** 구현 필요 */
		return null;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	/**
	 * Sets has_option to "F" for the single-item marker "단품" and to "T" otherwise. For the "T"
	 * case it builds one or two axes from the option specs. With a second axis name, each spec is
	 * split on ':'. For example, "Red:S", "Red:M" and "Blue:S" give the axis values [Red, Blue]
	 * and [S, M]. Without a second axis the whole spec is one value. No specs leaves an empty
	 * options list. Any error, such as a spec without ':' or a null axis name, becomes the generic
	 * option message.
	 */
	private void getOption(ShopProductDto dto, Cafe24ProductItem cafe24ProductItem, ResultMarketPrice resultMarketPrice)
			throws Exception {
		// ===============================================================================================
		// 단품일 경우 옵션 생성시 필드에 담기
		// ===============================================================================================
		try {
			cafe24ProductItem.request.has_option = dto.getChar_1_nm().equals("단품") ? "F" : "T";
			if (!dto.getChar_1_nm().equals("단품")) {
				// ===============================================================================================
				// 단품이 아닐 경우 옵션값 생성
				// ===============================================================================================
				cafe24ProductItem.request.options = new ArrayList<>();
				Cafe24Option cafe24Option = new Cafe24Option();
				cafe24Option.value = new ArrayList<>();

				List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
				List<String> value1 = new ArrayList<String>();
				List<String> value2 = new ArrayList<String>();
				if (shopOptionDtos.size() > 0) {
					for (ShopOptionDto optionDto : shopOptionDtos) {
						if (dto.getChar_2_nm().equals("")) {
							value1.add(optionDto.getOptspecdes());
						} else {
							value1.add(optionDto.getOptspecdes().split(":")[0]);
							value2.add(optionDto.getOptspecdes().split(":")[1]);
						}
					}
					if (!dto.getChar_2_nm().equals("")) {
						cafe24Option.name = dto.getChar_1_nm();
						cafe24Option.value = value1.stream().distinct().collect(Collectors.toList());
						cafe24ProductItem.request.options.add(cafe24Option);
						cafe24Option = new Cafe24Option();
						cafe24Option.name = dto.getChar_2_nm();
						cafe24Option.value = value2.stream().distinct().collect(Collectors.toList());
						cafe24ProductItem.request.options.add(cafe24Option);
					} else {
						cafe24Option.name = dto.getChar_1_nm();
						cafe24Option.value = value1.stream().distinct().collect(Collectors.toList());
						cafe24ProductItem.request.options.add(cafe24Option);
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("옵션 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Sends fixed manufacturer, trend, brand and supplier codes; the addition DTO is not read.
	 */
	private void getCode(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem) throws Exception {

		try {
			cafe24ProductItem.request.manufacturer_code = "M0000000";
			cafe24ProductItem.request.trend_code = "T0000000";
			cafe24ProductItem.request.brand_code = "B0000000";
			cafe24ProductItem.request.supplier_code = "S0000000";
		} catch (Exception e) {
			throw new Exception("제조사,공급사,브랜드,트랜드 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Fills the shipping block and a "label=cost" summary on the product DTO. Fee type "F" sends
	 * shipping_fee_by_product "F" and no shipping block. Type "P" takes the fee from the product:
	 * delivery type "0" maps to R, "1" to T, anything else to an empty type, while "2" and "3" are
	 * rejected. That rejection is still reported with the generic delivery message, because the
	 * outer catch replaces every exception.
	 */
	private void getDelvExpress(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem,
			ShopProductDto dto) throws Exception {
		// ====================================================================================================
		// 배송설정 쪽 세팅
		// ====================================================================================================
		try {
			cafe24ProductItem.request.shipping_fee_by_product = dtllist.getDeliveryfeetype().equals("F") ? "F" : "T";// F => 사용안함, T 사용함
			String delvtype = dtllist.getDeliveryfeetype();
			String prodDelvType = dto.getDelv_type();
			// An empty shipping fee in the addition DTO counts as zero.
			String deliveryFee = dtllist.getShipfee().equals("") ? "0" : dtllist.getShipfee();
			if (delvtype.equals("P")) {
				if (prodDelvType.equals("2") || prodDelvType.equals("3"))
					throw new Exception("상품정보 배송비 사용 시 유료배송, 무료배송만 등록 가능합니다.");
				delvtype = prodDelvType.equals("0") ? "R" : prodDelvType.equals("1") ? "T" : "";
				deliveryFee = dto.getDelv_cost();
			}

			if (!dtllist.getDeliveryfeetype().equals("F")) {
				cafe24ProductItem.request.shipping_scope = "A";// 고정
				cafe24ProductItem.request.shipping_method = "01";// 고정
				cafe24ProductItem.request.shipping_area = "전국(도서산간제외)";// 고정

				cafe24ProductItem.request.shipping_fee_type = delvtype;// F:기본배송 설정,T:무료배송,R_C:착불배송,R:유료배송

				Cafe24Rates rate = new Cafe24Rates();

				// The value "9999" means the fee comes from the product's delivery cost, or from
				// the system default cost when that is "0".
				if (dtllist.getShipfee().equals("9999")) {
					if (!dto.getDelv_cost().equals("0"))
						deliveryFee = dto.getDelv_cost();
					else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDeliverycost();
					}
				}

				rate.shipping_fee = deliveryFee;// 배송비

				cafe24ProductItem.request.shipping_rates = new ArrayList<Cafe24Rates>();
				cafe24ProductItem.request.shipping_rates.add(rate);
			}

			// The summary cost is zero for basic, free and cash-on-delivery types. Otherwise it is
			// the parsed fee, so a non-numeric fee fails here. For example, type R with fee "3000"
			// gives "유료배송=3000", and an empty type gives the "수량별 배송" label with the parsed fee.
			String delvtype2 = delvtype.equals("F") ? "기본배송 설정"
					: delvtype.equals("T") ? "무료배송"
							: delvtype.equals("R_C") ? "착불배송"
									: delvtype.equals("R") ? "유료배송" : "수량별 배송";
			long delvcost = delvtype2.equals("무료배송") ? 0
					: delvtype2.equals("기본배송 설정") ? 0 : delvtype2.equals("착불배송") ? 0 : Integer.parseInt(deliveryFee);
			dto.setPack_code_str(delvtype2.concat("=").concat(String.valueOf(delvcost)));

		} catch (Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Body for creating one category: shop_no 1 plus a Requests object. Only the parent number and
	 * name change per call. The mapper used with it keeps default inclusion, so unset String
	 * fields are sent as null.
	 */
	@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
	private static class CategoryCreate {
		@JsonProperty("shop_no")
		private int shop_no;
		{
			this.shop_no = 1;
		}
		@JsonProperty("request")
		private Requests request;
		{
			request = new Requests();
		}
	}

	/**
	 * Display settings sent with every category created here. Only the fields given initial values
	 * carry anything other than null.
	 */
	@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
	private static class Requests {
		@JsonProperty("parent_category_no")
		private int parent_category_no;
		@JsonProperty("category_name")
		private String category_name;
		@JsonProperty("display_type")
		private String display_type = "A";
		@JsonProperty("use_main")
		private String use_main = "F";
		@JsonProperty("use_display")
		private String use_display = "T";
		@JsonProperty("soldout_product_display")
		private String soldout_product_display = "N";
		@JsonProperty("sub_category_product_display")
		private String sub_category_product_display = "T";
		@JsonProperty("hashtag_product_display")
		private String hashtag_product_display = "F";
		@JsonProperty("hash_tags")
		private List<String> hash_tags = new ArrayList<String>();

		@JsonProperty("product_display_scope")
		private String product_display_scope;
		@JsonProperty("product_display_type")
		private String product_display_type;
		@JsonProperty("product_display_key")
		private String product_display_key;
		@JsonProperty("product_display_sort")
		private String product_display_sort;
		@JsonProperty("product_display_period")
		private String product_display_period;

		@JsonProperty("normal_product_display_type")
		private String normal_product_display_type;
		@JsonProperty("normal_product_display_key")
		private String normal_product_display_key;
		@JsonProperty("normal_product_display_sort")
		private String normal_product_display_sort;
		@JsonProperty("normal_product_display_period")
		private String normal_product_display_period;

		@JsonProperty("recommend_product_display_type")
		private String recommend_product_display_type;
		@JsonProperty("recommend_product_display_key")
		private String recommend_product_display_key;
		@JsonProperty("recommend_product_display_sort")
		private String recommend_product_display_sort;
		@JsonProperty("recommend_product_display_period")
		private String recommend_product_display_period;

		@JsonProperty("new_product_display_type")
		private String new_product_display_type;
		@JsonProperty("new_product_display_key")
		private String new_product_display_key;
		@JsonProperty("new_product_display_sort")
		private String new_product_display_sort;
		@JsonProperty("new_product_display_period")
		private String new_product_display_period;
	}

	/**
	 * With login type 2, returns the last non-empty of the four class codes; if all four are
	 * empty, get(-1) throws. Otherwise it joins all four with String.valueOf, so a null code
	 * becomes the text "null". For example, "01", "02", null, null gives "0102nullnull". The
	 * result is stored as the category's shopcatno.
	 */
	public String getCategorySize(ShopProductDto dto) {
		List<String> ret = Arrays.asList(dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4());

		String strCategs = "";
		if (YDMASessonUtil.getLoginType() == 2) {
			List<String> result = ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
			strCategs = result.get(result.size() - 1);
		} else {
			strCategs = ret.stream().map(n -> String.valueOf(n)).collect(Collectors.joining());
		}

		return strCategs;
	}

	/**
	 * Makes sure each level of the category name path exists on the shop before the product is
	 * posted. For each of four levels, a stored code that answers 200 is kept. Otherwise that
	 * level and every deeper name are created under the parent code. Creating from level 0 fills
	 * all four codes on cateDto, so the later checks then find stored codes. For a path with fewer
	 * names, the deeper create calls loop zero times. Every error becomes the generic category
	 * message.
	 */
	private void getCategory(ShopProductDto dto, Cafe24ProductItem cafe24ProductItem,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// ====================================================================================================
		// 상품 카테고리 넣기
		// ====================================================================================================
		try {
			String strCategs = getCategorySize(dto);
			ShopCatInfDto cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(), dto.getShopcd());
			String sendcatno = "";
			String catecd = "";
			ObjectMapper mapper = new ObjectMapper();
			// The split does not trim, so "Men > Shoes" yields "Men " and " Shoes" as the category
			// names.
			List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));

			catecd = "1";
			if (cateDto.getShoplagcatcd() != null && !cateDto.getShoplagcatcd().equals("")) {
				sendcatno = cateDto.getShoplagcatcd();
				Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (response.code() != 200) {
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
				}
			} else {
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
			}

			if (cateDto.getShopmidcatcd() != null && !cateDto.getShopmidcatcd().equals("")) {
				sendcatno = cateDto.getShopmidcatcd();

				Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (response.code() != 200) {
					catecd = cateDto.getShoplagcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
				}
			} else {
				catecd = cateDto.getShoplagcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
			}

			if (cateDto.getShopsmlcatcd() != null && !cateDto.getShopsmlcatcd().equals("")) {
				sendcatno = cateDto.getShopsmlcatcd();
				Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (response.code() != 200) {
					catecd = cateDto.getShopmidcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
				}
			} else {
				catecd = cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
			}

			if (cateDto.getShopdetcatcd() != null && !cateDto.getShopdetcatcd().equals("")) {
				sendcatno = cateDto.getShopdetcatcd();
				Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (response.code() != 200) {
					catecd = cateDto.getShopsmlcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
				}
			} else {
				catecd = cateDto.getShopsmlcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
			}

			// The category DTO, now holding any newly created codes, is stamped with company, shop
			// and names and then saved through ShopProductDao.Category after the product
			// categories are taken from it.
			cateDto.setShopcatno(strCategs);
			cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			cateDto.setShopcd(shoppingMallDetailDto.getShopcd());
			cateDto.setShopcatnm(shoppingMallDetailDto.getShopcd() + "_" + class_nm.get((class_nm.size() - 1)));
			cateDto.setShopcatsitenm(dto.getClass_nm1());

			// Every non-empty level code becomes a product category in large-to-detail order, with
			// the recommend and new flags off.
			List<String> list = getProductCategory(cateDto);
			if (list.size() > 0) {
				cafe24ProductItem.request.add_category_no = new ArrayList<CategoryReg>();

				for (String cate : list) {
					CategoryReg categoryReg = new CategoryReg();
					categoryReg.category_no = cate;
					categoryReg.recommend = "F";
					categoryReg.neW = "F";

					cafe24ProductItem.request.add_category_no.add(categoryReg);
				}
			}

			ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());
		} catch (Exception e) {
			throw new Exception("카테고리 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Returns the non-null, non-empty level codes in large, middle, small, detail order.
	 */
	public List<String> getProductCategory(ShopCatInfDto dto) {
		List<String> ret = Arrays.asList(dto.getShoplagcatcd(), dto.getShopmidcatcd(), dto.getShopsmlcatcd(),
				dto.getShopdetcatcd());
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}

	/**
	 * Fetches one category by number; the caller treats any status other than 200 as missing. A
	 * failed call is logged and returns null.
	 */
	private Response ShopCategSearch(ShoppingMallDetailDto shoppingMallDetailDto, String sendcatno)
			throws IOException {
		Response response = null;
		try {
			Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/categories/%s",
					shoppingMallDetailDto.getShoppingid(), sendcatno))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").get().build();

			response = getOkHttpClient().newCall(request).execute();
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return response;
	}

	/**
	 * Creates class_nm[size] through the last name, each under the category made just before it,
	 * starting from the parent catecd. The new number is read from full_category_no under the key
	 * for depth i+1 and stored in the matching level field of cateDto. For example, path A>B>C
	 * with size 1 and the large code as parent creates B, then C under B, and returns C's number.
	 * Any status other than 201 throws.
	 */
	private String ShopCategoryCreate(ShoppingMallDetailDto shoppingMallDetailDto, ShopCatInfDto cateDto,
			ObjectMapper mapper, String catecd, List<String> class_nm, int size) throws JsonProcessingException, IOException, Exception {

		for (int i = size; i < class_nm.size(); i++) {
			CategoryCreate categoryCreate = new CategoryCreate();
			categoryCreate.request.parent_category_no = Integer.parseInt(catecd);
			categoryCreate.request.category_name = class_nm.get(i);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			String json = mapper.writeValueAsString(categoryCreate);
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);

			Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/categories",
					shoppingMallDetailDto.getShoppingid()))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").post(body).build();

			Response response = getOkHttpClient().newCall(request).execute();

			if (response.code() != 201)
				throw new Exception("카테고리 입력시 오류가 발생하였습니다.");

			String bodycate = response.body().string().toString();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(bodycate); // String 형을 JsonObject로 바꿔줌
			JsonObject datas = (JsonObject) jsonobject.get("category");
			JsonObject category_no = (JsonObject) datas.get("full_category_no");
			if (i == 0) {
				catecd = category_no.get("1").getAsString();
				cateDto.setShoplagcatcd(catecd);
			} else if (i == 1) {
				catecd = category_no.get("2").getAsString();
				cateDto.setShopmidcatcd(catecd);
			} else if (i == 2) {
				catecd = category_no.get("3").getAsString();
				cateDto.setShopsmlcatcd(catecd);
			} else if (i == 3) {
				catecd = category_no.get("4").getAsString();
				cateDto.setShopdetcatcd(catecd);
			}
		}

		return catecd;
	}

	/**
	 * Builds the shop product name in a fixed order. First the name is formatted by the output
	 * code. Then search keywords are appended within 250 when prodnmafter is "Y", and the result
	 * goes through setWordRandomGenerator when prodnmrand is "Y". Next the prefix is added without
	 * a space and the suffix after a space. Finally the name is cut by setTextStrtok at 250 when
	 * the product's flag is "Y". For example, prefix "[New]", name "Shoe" and suffix "Sale" give
	 * "[New]Shoe Sale".
	 */
	private void productBasicInfo(ShopProductDto dto, Cafe24ProductItem cafe24ProductItem, ShopCafe24AdditionDto dtllist)
			throws Exception {
		try {
			cafe24ProductItem.request.custom_product_code = dto.getCompayny_goods_cd(); // 상품 자체 코드 셋팅

			String value = IProduct.formatProductNameByCode(dtllist.getProdoutput(), dto);
			if (dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 250);
			}

			if (dtllist.getProdnmrand().equals("Y")) {
				value = ShopCommon.setWordRandomGenerator(value);
			}

			if (!dtllist.getProdnmfront().equals(""))
				value = dtllist.getProdnmfront().concat(value);

			if (!dtllist.getProdnmend().equals(""))
				value = value.concat(" ").concat(dtllist.getProdnmend());

			String sellerProductName = dto.getProdnmlenyn().equals("Y") ? YDMAStringUtil.setTextStrtok(value, 250)
					: value;
			cafe24ProductItem.request.product_name = sellerProductName;// 쇼핑몰에 등록될 상품명
			cafe24ProductItem.request.eng_product_name = dto.getGoods_nm_en();// 영문 상품명
			cafe24ProductItem.request.supply_product_name = dto.getGoods_nm();// 공급사 상품명
			cafe24ProductItem.request.internal_product_name = dto.getGoods_nm();// 관리용 자체 상품명
			cafe24ProductItem.request.model_name = dto.getCompayny_goods_cd();// 모델명
		} catch (Exception e) {
			throw new Exception("상품명 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * When free delivery is "T", the delivery fee is added into the sale price before
	 * getMarketCalcate applies the addition DTO's pricing. For example, a cost of 10000 with
	 * expprc 2500 is priced from 12500. An expprc of 9999 takes the product's delivery cost, or
	 * the system default when that is "0". The computed price is used for price and supply_price
	 * and copied onto the product DTO for later saving.
	 */
	private ResultMarketPrice getMarketPrice(ShopProductDto dto, ShopCafe24AdditionDto dtllist,
			Cafe24ProductItem cafe24ProductItem, ResultMarketPrice resultMarketPrice) throws Exception {
		try {
			// ====================================================================================================
			// 판매가
			// ====================================================================================================
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			if (dtllist.getFreedelivery().equals("T")) {
				int deliveryFee;
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0"))
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}
				} else
					deliveryFee = dtllist.getExpprc();
				salePrice = salePrice + deliveryFee;
			}
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
			}
			cafe24ProductItem.request.price = resultMarketPrice.getConsumer_if_sale_price();
			cafe24ProductItem.request.retail_price = "0";
			cafe24ProductItem.request.supply_price = resultMarketPrice.getConsumer_if_sale_price();
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

			return resultMarketPrice;
		} catch (Exception e) {
			throw new Exception("판매가 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Downloads the first uploaded image URL, Base64-encodes the bytes and posts them to the
	 * shop's image endpoint. detail_image is set to the returned path from "/web" on, so a path
	 * such as host/web/upload/x.jpg becomes /web/upload/x.jpg. An empty image list or a path
	 * without "/web" throws, and so does any other error, and the outer catch reports each one
	 * with the generic image message.
	 */
	private void getImage(Cafe24ProductItem cafe24ProductItem, ShopProductDto dto, ShopCafe24AdditionDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages) throws Exception {
		try {
			String imgpath = "";
			byte[] byteArray = null;
			imgpath = strImages.get(0);
			URL url = new URL(imgpath);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// A browser-style User-Agent is sent with the image download request.
			connection.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Chrome/124.0.0.0 Safari/537.36");
			connection.connect();

			try (InputStream inputStream = connection.getInputStream();
					// 인풋 스트림값을 받아서 저장하는 바이트 어레이 아웃풋 스트림
					ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream()) {
				// 바이트 사이즈 설정
				byte[] buffer = new byte[1024];
				int len;
				// -1이 아닐때까지 계속 outStream에 씌워준다
				while ((len = inputStream.read(buffer)) != -1) {
					byteOutStream.write(buffer, 0, len);
				}
				byteArray = byteOutStream.toByteArray();
			} catch (IOException e) {
				throw e;
			}

			String imageString = Base64.getEncoder().encodeToString(byteArray);

			// The JSON is assembled by hand. Base64 output has no quote or backslash characters,
			// so the encoded image needs no escaping inside the string.
			StringBuffer payload = new StringBuffer();
			payload.append("{ \"requests\": [\n");
			payload.append("\n");
			payload.append("{\n");
			payload.append("\"image\":\"" + imageString + "\"");
			payload.append("}\n");
			payload.append("\n");
			payload.append("] }");

			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, payload.toString());
			Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/products/images",
					shoppingMallDetailDto.getShoppingid()))
					.addHeader("Authorization",
							"Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").post(body).build();
			try (Response response = getOkHttpClient().newCall(request).execute()) {
				String data = response.body().string();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(data); // String 형을 JsonObject로 바꿔줌
				JsonArray images = (JsonArray) jsonobject.get("images");
				JsonObject object = (JsonObject) images.get(0);
				String image = object.get("path").getAsString();
				image = image.substring(image.indexOf("/web"), image.length());
				cafe24ProductItem.request.detail_image = image;
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			throw new Exception("이미지 입력 시 오류가 발생하였습니다.");
		}

	}

	/**
	 * Builds the PC description, summary, tags and the four guide texts. Non-empty notice
	 * attributes become "name : value" lines. Detail type "2" puts them before the HTML, "3" after
	 * it, and any other value drops them. Detail output "1" wraps the description with the front
	 * and end text, "2" wraps remarks2, which is sent as the summary, and "3" wraps remarks3,
	 * which is not sent here.
	 */
	private void remarkNservice(ShopProductDto dto, Cafe24ProductItem cafe24ProductItem, ShopCafe24AdditionDto dtllist)
			throws Exception {
		try {
			String remark = "";
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			List<ShopProdAttrnmDto> noticeDto = dto.getShopProdAttrnmDtos().stream()
					.filter(d -> !d.getProp_val().equals("")).collect(Collectors.toList());
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < noticeDto.size(); i++) {
				sb.append(noticeDto.get(i).getAttrnm() + " : " + noticeDto.get(i).getProp_val());
				sb.append("\n");
			}

			// 상세설명 값 세팅
			// ====================================================================================================
			// 상세설명
			// ====================================================================================================
			String html = IProduct.removeBrokenImgTag(dto.getGoods_remarks());
			if (dtllist.getDetailexplain().equals("2")) {
				remark = sb.toString() + html;
			} else if (dtllist.getDetailexplain().equals("3")) {
				remark = html + sb.toString();
			} else {
				remark = html;
			}

			if (dtllist.getProddetailoutput().equals("1")) {
				remark = dtllist.getProddetailfront().concat(remark).concat(dtllist.getProddetailend());
			} else if (dtllist.getProddetailoutput().equals("2")) {
				dto.setGoods_remarks2(
						dtllist.getProddetailfront().concat(dto.getGoods_remarks2()).concat(dtllist.getProddetailend()));
			} else if (dtllist.getProddetailoutput().equals("3")) {
				dto.setGoods_remarks3(dtllist.getProddetailfront().concat(dto.getGoods_remarks3())
						.concat(dtllist.getProddetailend()));
			}

			// concat binds before +, so "</h2>" is joined to the remark first. The final order is
			// still the heading followed by the remark.
			if(dtllist.getRemarktop().equals("Y")) {
				remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>" +
				"상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
			}

			cafe24ProductItem.request.description = remark;// PC용 상세설명

			cafe24ProductItem.request.summary_description = dto.getGoods_remarks2();// 상품 간략 설명

			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<>();
			List<String> search = new ArrayList<>();
			// Tags are split on commas without trimming, and an empty search string yields one
			// empty tag. With exclusion enabled, checkSearch filters the list against the
			// comma-separated exclusion words.
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list, removetag, search);
			} else
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));

			cafe24ProductItem.request.product_tag = search.stream().collect(Collectors.toList());

			cafe24ProductItem.request.payment_info = dtllist.getPayinfo();
			cafe24ProductItem.request.shipping_info = dtllist.getShippinginfo();
			cafe24ProductItem.request.exchange_info = dtllist.getExchretinfo();
			cafe24ProductItem.request.service_info = dtllist.getServiceinfo();

		} catch (Exception e) {
			throw new Exception("상세설명, 안내 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Sends a fixed origin classification, the product's origin text, and the tax and adult
	 * settings copied from the addition DTO.
	 */
	private void getOrginNMaterial(ShopProductDto dto, ShopCafe24AdditionDto dtllist,
			Cafe24ProductItem cafe24ProductItem) throws Exception {
		try {
			cafe24ProductItem.request.origin_classification = "E";// 원산지 구분
			cafe24ProductItem.request.origin_place_value = dto.getOrigin();

			cafe24ProductItem.request.tax_type = dtllist.getTaxrating();// 과세 구분
			cafe24ProductItem.request.tax_rate = dtllist.getTaxrating1();// 과세 사업자 세율
			cafe24ProductItem.request.adult_certification = dtllist.getAdultcheck();// 성인인증 여부
		} catch (Exception e) {
			throw new Exception("원산지, 성인여부, 과세 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Product-level points are always switched off; the addition DTO is not read.
	 */
	private void shopPoint(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem) throws Exception {
		try {
			cafe24ProductItem.request.points_by_product = "F"; // F => 사용안함, T 사용함
		} catch (Exception e) {
			throw new Exception("포인트 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Replacement price text is sent only when that option is "T". Minimum quantity defaults to
	 * "1" when blank. Maximum is the configured value only when its type is "T", and "0"
	 * otherwise.
	 */
	private void salesMaximumQty(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem) throws Exception {
		try {
			if (dtllist.getSellpricereplace().equals("T")) {
				cafe24ProductItem.request.price_content = dtllist.getSellpricereplace1();
			}
			cafe24ProductItem.request.buy_limit_by_product = "F"; // 자체상품 사용안함
			cafe24ProductItem.request.order_quantity_limit_type = "P";

			cafe24ProductItem.request.minimum_quantity = dtllist.getProductmin().equals("") ? "1"
					: dtllist.getProductmin(); // 1회 최소 주문 수량
			cafe24ProductItem.request.maximum_quantity = dtllist.getProductmaxtype().equals("T")
					? dtllist.getProductmax()
					: "0";
		} catch (Exception e) {
			throw new Exception("구매제한, 주문수량 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Assembles the full product JSON. NON_NULL inclusion drops every field no step assigned. The
	 * steps run in order and each throws its own message, so the first failing step decides the
	 * error text. getCategory runs first and may create categories on the shop even when a later
	 * step fails and nothing is posted.
	 */
	private String getApiJsonString(ShopProductDto dto, ShopCafe24AdditionDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto,  List<String> strImages) throws Exception {


		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		Cafe24ProductItem cafe24ProductItem = new Cafe24ProductItem();
		cafe24ProductItem.shop_no = 1; // 고정상수 숫자 1
		cafe24ProductItem.request.display = "T";
		cafe24ProductItem.request.selling = "T";
		cafe24ProductItem.request.product_condition = "N";

		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
		// The sale end date on the product DTO is set here before the steps run; it is not a field
		// of the request body.
		dto.setSaleenddt("2999-12-31");

		getCategory(dto, cafe24ProductItem, shoppingMallDetailDto); // 카테고리 생성
		productBasicInfo(dto, cafe24ProductItem, dtllist);
		resultMarketPrice = getMarketPrice(dto, dtllist, cafe24ProductItem, resultMarketPrice);
		getOption(dto, cafe24ProductItem, resultMarketPrice);
		getCode(dtllist, cafe24ProductItem);

		try {
			// The release date is copied as is. The expiration window is added only when its flag
			// is "T".
			cafe24ProductItem.request.release_date = dtllist.getReleasedate();
			if (dtllist.getExpirationdate().equals("T")) {
				cafe24ProductItem.request.expiration_date = new Cafe24Date();
				cafe24ProductItem.request.expiration_date.start_date = dtllist.getPrstartdate();
				cafe24ProductItem.request.expiration_date.end_date = dtllist.getPrenddate();
			}
		} catch (Exception e) {
			throw new Exception("출시일자, 유효기간 입력시 오류가 발생하였습니다.");
		}

		remarkNservice(dto, cafe24ProductItem, dtllist);
		getDelvExpress(dtllist, cafe24ProductItem, dto);
		getImage(cafe24ProductItem, dto, dtllist, shoppingMallDetailDto, strImages);
		salesMaximumQty(dtllist, cafe24ProductItem);

		shopPoint(dtllist, cafe24ProductItem);
		getOrginNMaterial(dto, dtllist, cafe24ProductItem);

		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		String json = mapper.writeValueAsString(cafe24ProductItem);
		// Turns the CategoryReg key neW into the API's "new". The replace runs over the whole
		// text, so "neW" inside any value, such as a product name, changes as well.
		json = json.replace("neW", "new");
		YDMAStringUtil.Print(json);
		return json;
	}
}
