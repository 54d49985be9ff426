/*
 * Sends Naver commerce API product registrations for one work group and keeps the work master and
 * detail rows in step. excute gets one token, then for each product it uploads images through
 * uploadImages. It builds the request body with product, options, category and price, and posts it
 * through call, recording the returned channel and origin numbers. Address book numbers are looked
 * up once per run and reused, and each attempted product is followed by a 500 ms pause. The static
 * helpers str, nz, f and message turn loose JSON and settings strings into defaults instead of
 * nulls.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Registers products on the Naver smart store through the Naver commerce API: a token is signed
 * from the account's application id (editauthkey1) and secret (editapikey), the product images are
 * uploaded to Naver, and one origin product with its smart-store channel product is created per
 * product. The work master/detail rows are kept like the other register services (W06 = sent,
 * -1 = failed, W02 = cancelled).
 * <p>
 * The static getAddress/getReturnAddress read the address book of the store logged in last (the
 * address buttons of the additional-information screen log in first).
 */
public class NaverStoreProductRegService implements IProduct {

	/**
	 * Base of the commerce API; every call in this class builds its URL from it.
	 */
	static final String API = "https://api.commerce.naver.com/external";
	/**
	 * Seller-center host, used only by the cookie-based address book read.
	 */
	static final String SELL = "https://sell.smartstore.naver.com";
	static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36";

	/**
	 * One HTTP client and one parser are shared by all calls made through this instance.
	 */
	final OkHttpClient client = new OkHttpClient();
	final JsonParser parser = new JsonParser();

	// ======================================================================================
	// address books (seller center session)
	// ======================================================================================

	/** 출고지: the first release address of the store logged in last, "" when none. */
	public static String getAddress() throws Exception {
		List<String> list = addressBook("RELEASE");
		return list.isEmpty() ? "" : list.get(0);
	}

	/** 반품/교환지: the first return/exchange address of the store logged in last, "" when none. */
	public static String getReturnAddress() throws Exception {
		List<String> list = addressBook("REFUND_OR_EXCHANGE");
		return list.isEmpty() ? "" : list.get(0);
	}

	/** "name : base address detail address" of every address of the type. */
	static List<String> addressBook(String type) throws Exception {
		// Reuses the cookies of the last shop0055 login; an empty map means no login has happened,
		// which ends the lookup with a message.
		Map<String, String> cookies = IShopCommonLogin.lastCookies("shop0055");
		if (cookies.isEmpty()) {
			throw new Exception("스마트스토어에 먼저 로그인하여 주시기 바랍니다.");
		}
		Connection.Response rs = Jsoup.connect(SELL + "/api/seller/addressbooks-for-page?page=0&size=100")
				.cookies(cookies).userAgent(UA).header("Accept", "application/json").referrer(SELL + "/")
				.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).method(Connection.Method.GET).execute();
		List<String> out = new ArrayList<>();
		for (JsonObject a : addressList(new JsonParser().parse(rs.body()))) {
			String t = str(a, "addressType");
			// Entries without an addressType are kept for every type; all others must match the
			// requested type exactly.
			if (!t.isEmpty() && !t.equals(type)) {
				continue;
			}
			out.add(addressText(a));
		}
		return out;
	}

	static List<JsonObject> addressList(JsonElement root) {
		List<JsonObject> out = new ArrayList<>();
		// Stays empty when the root is neither an array nor an object holding one of the known
		// keys, so callers get an empty list.
		JsonArray arr = new JsonArray();
		if (root.isJsonArray()) {
			arr = root.getAsJsonArray();
		} else if (root.isJsonObject()) {
			JsonObject o = root.getAsJsonObject();
			// The keys are tried in this order, and the first one holding an array wins.
			for (String k : new String[] { "addressBooks", "contents", "content", "data" }) {
				if (o.has(k) && o.get(k).isJsonArray()) {
					arr = o.getAsJsonArray(k);
					break;
				}
			}
		}
		for (JsonElement e : arr) {
			// Elements that are not objects are dropped.
			if (e.isJsonObject()) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	static String addressText(JsonObject a) {
		String name = str(a, "name");
		String base = str(a, "baseAddress");
		String detail = str(a, "detailAddress");
		// For example, name "Main", base "12 Street" and an empty detail give "Main : 12 Street";
		// trim removes the space left by an empty part.
		return (name.isEmpty() ? "" : name + " : ") + (base + " " + detail).trim();
	}

	// ======================================================================================
	// register
	// ======================================================================================

	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		ShoppingMallDetailDto shop = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		String uuid = sendProdList.getWorkgrp();
		// A group already removed from the queue before the start is saved as W02, and nothing is
		// sent.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, workMngDto);
			return sendProdList;
		}
		ShopProductNaverStoreAdditionDto dtllist = (ShopProductNaverStoreAdditionDto) sendProdList.getProductAdditionDto();
		List<WorkMngDetailDto> details = workMngDto.getWork_detail();

		String token;
		try {
			// Without a token nothing can be sent, so the master is marked -1 and the error is
			// written only to the first detail row.
			token = token(shop);
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, workMngDto);
			WorkMngDetailDto d = details.get(0);
			d.setStatus("-1");
			d.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, d);
			return sendProdList;
		}

		int progress = workMngDto.getProgress_rate();
		double mod, rate = 0;
		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			// mod is the progress share per product: the configured proccnt spread over the batch
			// for manual runs, otherwise 100 spread over the batch.
			mod = sendProdList.isManual() ? (double) conf.getProccnt() / prodList.size() : 100.00 / prodList.size();
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, workMngDto);
			Long[] addressNos = null;
			for (ShopProductDto dto : prodList) {
				// Fractions build up until they reach a whole point, and any remainder is dropped
				// when added. For example, 200 products give a mod of 0.5, so progress rises by 1
				// on every second product; 3 products give 33.33 each and add 33 every time.
				rate += mod;
				if ((int) rate > 0) {
					progress += (int) rate;
					rate = 0;
				}
				workMngDto.setProgress_rate(progress);
				// W08 marks the run as in progress, but a -1 left by an earlier product is kept.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();
				// Products with no detail row for their company goods code are skipped without any
				// request.
				WorkMngDetailDto detail = details.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny()
						.orElse(null);
				if (detail == null) {
					continue;
				}
				// Cancellation is checked before every product, so each product after a cancel
				// gets its own W02 detail.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					detail.setStatus("W02");
					detail.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, detail);
					continue;
				}
				// Details already at W06 are not sent again, so rerunning the same group sends
				// only the rest.
				if ("W06".equals(detail.getStatus())) {
					continue;
				}
				try {
					// Address numbers are fetched once, when first needed. If the lookup throws,
					// this product fails and the next product tries the lookup again.
					if (addressNos == null) {
						addressNos = addressNos(token, dtllist);
					}
					List<String> images = uploadImages(token, dto, dtllist);
					JsonObject body = product(dto, dtllist, shop, images, addressNos);
					JsonObject res = call(token, "POST", API + "/v2/products", body.toString());
					String channelNo = str(res, "smartstoreChannelProductNo");
					// A reply without a channel product number is treated as a rejection, and its
					// message becomes the failure text.
					if (channelNo.isEmpty()) {
						throw new Exception(message(res));
					}
					dto.setShopprodno(channelNo);
					dto.setShopShowProdNo(str(res, "originProductNo"));
					dto.setResult_code("1");
					String message = shop.getShopnm() + "에 상품이 등록되었습니다. [" + channelNo + "]";
					dto.setResult_text(message);
					detail.setStatus("W06");
					detail.setMessage(message);
					// saveProductIn receives the send DTO narrowed to this one product; the
					// finally block puts the full list back.
					sendProdList.setShopProductDto(Arrays.asList(dto));
					WorkMngDao.get().saveProductIn(sendProdList);
				} catch (Exception e) {
					// One failed product marks the whole master -1, while the loop goes on with
					// the remaining products.
					workMngDto.setWork_status("-1");
					detail.setStatus("-1");
					detail.setMessage("상품등록에 실패하였습니다. " + e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(detail.getMessage());
				}
				WorkMngDao.get().saveDtl(uuid, detail);
				// the commerce API allows a couple of calls per second
				Thread.sleep(500);
			}
			// Only a run that never hit -1 ends as W06.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
		} catch (Exception e) {
			// Errors outside the per-product try, such as reading settings or saving the master,
			// fail the whole run.
			workMngDto.setWork_status("-1");
		} finally {
			// Runs on every exit, so the caller always gets the original product list back and the
			// end time is saved.
			sendProdList.setShopProductDto(prodList);
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, workMngDto);
		}
		return sendProdList;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto sendInfo) throws Exception {
		// There is nothing to finish after registration, so the input is returned as it is.
		return sendInfo;
	}

	/** Deletes the origin product of prodInfo's channel product so that it can be registered again. */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		try {
			String token = token(sendInfo.getShoppingMallDetailDto());
			String origin = prodInfo.getShopShowProdNo();
			// When no origin number is stored, the channel product is read, and the number is
			// taken from originProduct or, failing that, from the top level.
			if (origin == null || origin.isEmpty()) {
				JsonObject ch = call(token, "GET", API + "/v2/products/channel-products/" + prodInfo.getShopprodno(), null);
				origin = str(ProductSyncGet.obj(ch, "originProduct"), "originProductNo");
				if (origin.isEmpty()) {
					origin = str(ch, "originProductNo");
				}
			}
			if (origin.isEmpty()) {
				throw new Exception("원상품번호를 찾을 수 없습니다.");
			}
			call(token, "DELETE", API + "/v2/products/origin-products/" + origin, null);
			// Errors never escape this method: success returns 1 and any failure returns 0 with
			// the message, both carrying the channel product number.
			return new RegResultDTO(1, "삭제되었습니다.", prodInfo.getShopprodno());
		} catch (Exception e) {
			return new RegResultDTO(0, "스마트스토어 상품 삭제 실패 : " + e.getMessage(), prodInfo.getShopprodno());
		}
	}

	// ======================================================================================
	// request parts
	// ======================================================================================

	static String token(ShoppingMallDetailDto shop) throws Exception {
		String clientId = shop.getEditauthkey1();
		String secret = shop.getEditapikey();
		// Both the application id and the secret must be present before signing.
		if (clientId == null || clientId.isEmpty() || secret == null || secret.isEmpty()) {
			throw new Exception("스마트스토어 커머스API 애플리케이션 ID/시크릿이 등록되어 있지 않습니다.");
		}
		NaverStoreGenerateSignature sign = new NaverStoreGenerateSignature();
		// The same timestamp is signed and also sent with the token request.
		Long ts = System.currentTimeMillis();
		return sign.accessToken(sign.generateSignature(clientId, secret, ts), clientId, ts, "client_credentials", "SELF");
	}

	/** Address book numbers of the release (0) and return/exchange (1) addresses chosen in the settings. */
	Long[] addressNos(String token, ShopProductNaverStoreAdditionDto dtllist) throws Exception {
		JsonObject res = call(token, "GET", API + "/v1/seller/addressbooks-for-page?page=1&size=100", null);
		Long out = null, ret = null;
		Long firstOut = null, firstRet = null;
		for (JsonObject a : addressList(res)) {
			// An entry without addressBookNo counts as number 0.
			long no = a.has("addressBookNo") ? a.get("addressBookNo").getAsLong() : 0;
			String type = str(a, "addressType");
			String text = addressText(a);
			if ("RELEASE".equals(type)) {
				firstOut = firstOut == null ? no : firstOut;
				if (matches(text, dtllist.getOutaddr())) {
					out = no;
				}
			} else {
				firstRet = firstRet == null ? no : firstRet;
				if (matches(text, dtllist.getRetaddr())) {
					ret = no;
				}
			}
		}
		// When the chosen text matches nothing, the first address of that type is used. A slot
		// stays null only when no address of that type exists.
		return new Long[] { out != null ? out : firstOut, ret != null ? ret : firstRet };
	}

	static boolean matches(String text, String chosen) {
		// Matching is loose: equality or containment in either direction. For example, chosen
		// "Main : 12 Street" matches the book text "Main : 12 Street 3F". A null or empty choice
		// never matches, which leads to the first-address fallback.
		return chosen != null && !chosen.isEmpty() && (text.equals(chosen) || text.contains(chosen) || chosen.contains(text));
	}

	/** Uploads the product images (after the image settings) to Naver; the first is the main image. */
	List<String> uploadImages(String token, ShopProductDto dto, ShopProductNaverStoreAdditionDto dtllist) throws Exception {
		// The image settings are passed through to the upload manager, with null flags turned into
		// empty strings.
		ImageTransformParams params = new ImageTransformParams();
		params.setShopProductDto(dto);
		params.setChangesize(dtllist.getChangesize());
		params.setChangeSizeX(dtllist.getChangeSizeX());
		params.setChangeSizeY(dtllist.getChangeSizeY());
		params.setChangeSizeW(dtllist.getChangeSizeW());
		params.setChangeSizeH(dtllist.getChangeSizeH());
		params.setImgThreeOnFour(nz(dtllist.getImgThreeOnFour()));
		params.setRemoveImgTextYN(nz(dtllist.getRemoveImgTextYN()));
		params.setMirrorImgYN(nz(dtllist.getMirrorImgYN()));
		params.setImageresize(nz(dtllist.getImageresize()));
		params.setImageresize1(nz(dtllist.getImageresize1()));
		List<String> sources = new UnifiedUploadManager().processAndUploadImages(params);
		// only images the upload manager made are removed from the image server afterwards
		boolean uploaded = sources != null && !sources.isEmpty();
		if (!uploaded) {
			// When the manager produced no URLs, the product's own image URLs are downloaded
			// directly instead.
			sources = getProductImages(dto);
		}
		if (sources.isEmpty()) {
			throw new Exception("등록할 이미지가 없습니다.");
		}
		MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
		int n = 0;
		for (String src : sources) {
			// At most 10 images are sent, and later sources are ignored.
			if (n >= 10) {
				break;
			}
			byte[] bytes;
			try (InputStream in = new URL(src).openStream()) {
				bytes = in.readAllBytes();
			} catch (Exception e) {
				// An unreadable source is skipped without using up one of the 10 slots.
				continue;
			}
			// The type follows the source suffix: ".png" in any case is sent as PNG, and
			// everything else as JPEG.
			String name = "image" + n + (src.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
			mb.addFormDataPart("imageFiles", name, RequestBody.create(MediaType.parse(name.endsWith(".png") ? "image/png" : "image/jpeg"), bytes));
			n++;
		}
		if (uploaded) {
			// The upload manager's copies are removed as soon as they are downloaded, before the
			// Naver upload, so they are gone even if that upload fails.
			deleteFTPServer(sources);
		}
		// Fails only when every source download failed.
		if (n == 0) {
			throw new Exception("이미지를 내려받지 못했습니다.");
		}
		Request request = new Request.Builder().url(API + "/v1/product-images/upload").post(mb.build())
				.addHeader("Authorization", token).build();
		List<String> urls = new ArrayList<>();
		try (Response response = client.newCall(request).execute()) {
			String body = response.body() == null ? "" : response.body().string();
			if (!response.isSuccessful()) {
				throw new Exception("이미지 업로드 실패 : " + body);
			}
			JsonObject res = parser.parse(body).getAsJsonObject();
			if (res.has("images") && res.get("images").isJsonArray()) {
				for (JsonElement e : res.getAsJsonArray("images")) {
					// URLs are kept in the order of the reply; product makes the first one the
					// representative image.
					urls.add(str(e.getAsJsonObject(), "url"));
				}
			}
		}
		if (urls.isEmpty()) {
			throw new Exception("이미지 업로드 결과가 없습니다.");
		}
		return urls;
	}

	/** The sale price after the margin/commission/discount settings. */
	static long price(ShopProductDto dto, ShopProductNaverStoreAdditionDto dtllist) {
		// Cost falls back to the goods price when it is zero or less.
		long cost = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		if (cost <= 0) {
			cost = YDMAStringUtil.convertToLong(dto.getGoods_price());
		}
		ResultMarketPrice p = MarketPriceCalc.get().setCompliancePrice(YDMAStringUtil.convertToInt(dto.getLimit_price()))
				.setTestPrice(cost).setSellerDc(f(dtllist.getSaller_dc_rate())).setDc(f(dtllist.getDc_rate()))
				.setFlatDc(dtllist.getFlatDc()).setMargin(f(dtllist.getMargin_rate())).setCommission(f(dtllist.getCommission_rate()))
				.calculate();
		// The calculator's consumer sale price is used; when it is zero or less, the cost itself
		// is sent.
		long price = YDMAStringUtil.convertToLong(p.getConsumer_if_sale_price());
		// Naver takes prices in units of 10 won
		price = price <= 0 ? cost : price;
		// Rounds up to the next multiple of 10. For example, 12341 becomes 12350, while 12340
		// stays 12340.
		return (price + 9) / 10 * 10;
	}

	JsonObject product(ShopProductDto dto, ShopProductNaverStoreAdditionDto dtllist, ShoppingMallDetailDto shop, List<String> images,
			Long[] addressNos) throws Exception {
		long salePrice = price(dto, dtllist);
		// The sent price is written back to the DTO, so later saves of this product carry it.
		dto.setGoods_price(String.valueOf(salePrice));
		dto.setMarket_price(String.valueOf(salePrice));

		JsonObject origin = new JsonObject();
		origin.addProperty("statusType", "SALE");
		origin.addProperty("saleType", "NEW");
		// category can throw, which fails this product before any request is sent.
		origin.addProperty("leafCategoryId", category(dto, dtllist));
		String name = IProduct.formatProductNameByCode(dtllist.getProdnmoutput(), dto);
		// Falls back to the raw goods name when the name template gives nothing.
		origin.addProperty("name", (name == null || name.isEmpty() ? dto.getGoods_nm() : name).trim());
		String top = dtllist.getProdinfotop() == null ? "" : dtllist.getProdinfotop();
		String bottom = dtllist.getProdinfobottom() == null ? "" : dtllist.getProdinfobottom();
		// The settings' header and footer wrap the product's description.
		origin.addProperty("detailContent", top + IProduct.removeBrokenImgTag(nz(dto.getGoods_remarks())) + bottom);

		JsonObject imgs = new JsonObject();
		JsonObject rep = new JsonObject();
		rep.addProperty("url", images.get(0));
		imgs.add("representativeImage", rep);
		JsonArray optional = new JsonArray();
		// One representative image plus at most nine optional images; any extra URLs are ignored.
		for (int i = 1; i < images.size() && i < 10; i++) {
			JsonObject o = new JsonObject();
			o.addProperty("url", images.get(i));
			optional.add(o);
		}
		imgs.add("optionalImages", optional);
		origin.add("images", imgs);
		origin.addProperty("salePrice", salePrice);
		// An empty quantity means 999, and any result is raised to at least 1.
		origin.addProperty("stockQuantity", Math.max(1, YDMAStringUtil.convertToInt(nz(dto.getQty()).isEmpty() ? "999" : dto.getQty())));

		// delivery
		JsonObject delivery = new JsonObject();
		delivery.addProperty("deliveryType", "DELIVERY");
		delivery.addProperty("deliveryAttributeType", "NORMAL");
		// An empty delivery company setting falls back to a fixed company code.
		delivery.addProperty("deliveryCompany", nz(dtllist.getDeliverycompanyCode()).isEmpty() ? "CJGLS" : dtllist.getDeliverycompanyCode());
		JsonObject fee = new JsonObject();
		// The settings' delivery cost overrides the product's own. A fee above 0 makes delivery
		// PAID; anything else is sent as FREE.
		long baseFee = YDMAStringUtil.convertToLong(nz(dtllist.getDelvcost()).isEmpty() ? dto.getDelv_cost() : dtllist.getDelvcost());
		fee.addProperty("deliveryFeeType", baseFee > 0 ? "PAID" : "FREE");
		fee.addProperty("baseFee", baseFee);
		fee.addProperty("deliveryFeePayType", "PREPAID");
		delivery.add("deliveryFee", fee);
		JsonObject claim = new JsonObject();
		claim.addProperty("returnDeliveryFee", YDMAStringUtil.convertToLong(dtllist.getRetcost()));
		claim.addProperty("exchangeDeliveryFee", YDMAStringUtil.convertToLong(dtllist.getCngcost()));
		// Each address id is included only when a number was found for that slot.
		if (addressNos != null && addressNos[0] != null) {
			claim.addProperty("shippingAddressId", addressNos[0]);
		}
		if (addressNos != null && addressNos[1] != null) {
			claim.addProperty("returnAddressId", addressNos[1]);
		}
		delivery.add("claimDeliveryInfo", claim);
		origin.add("deliveryInfo", delivery);

		// detail attributes
		JsonObject attr = new JsonObject();
		JsonObject search = new JsonObject();
		search.addProperty("manufacturerName", nz(dtllist.getMaker()).isEmpty() ? nz(dto.getMaker()) : dtllist.getMaker());
		search.addProperty("brandName", nz(dtllist.getBrand()).isEmpty() ? nz(dto.getBrand_nm()) : dtllist.getBrand());
		attr.add("naverShoppingSearchInfo", search);
		JsonObject as = new JsonObject();
		as.addProperty("afterServiceTelephoneNumber", nz(dtllist.getAstelno()).isEmpty() ? "0000-0000" : dtllist.getAstelno());
		as.addProperty("afterServiceGuideContent", nz(dtllist.getAsdtl()).isEmpty() ? "상세설명참조" : dtllist.getAsdtl());
		attr.add("afterServiceInfo", as);
		JsonObject originArea = new JsonObject();
		originArea.addProperty("originAreaCode", "03");
		originArea.addProperty("content", nz(dtllist.getOrigin()).isEmpty() ? (nz(dto.getOrigin()).isEmpty() ? "상세설명참조" : dto.getOrigin())
				: dtllist.getOrigin());
		originArea.addProperty("plural", false);
		attr.add("originAreaInfo", originArea);
		JsonObject seller = new JsonObject();
		seller.addProperty("sellerManagementCode", dto.getCompayny_goods_cd());
		attr.add("sellerCodeInfo", seller);
		// The option block is added only when options returns one.
		JsonObject option = options(dto, salePrice);
		if (option != null) {
			attr.add("optionInfo", option);
		}
		// Minors may buy unless the setting is "N", in any case.
		attr.addProperty("minorPurchasable", !"N".equalsIgnoreCase(nz(dtllist.getMinortyp())));
		// A tax_yn of "1" or "Y" (any case) means duty-free; anything else, including empty, is
		// taxed.
		attr.addProperty("taxType", "1".equals(nz(dto.getTax_yn())) || "Y".equalsIgnoreCase(nz(dto.getTax_yn())) ? "DUTYFREE" : "TAX");
		JsonObject notice = new JsonObject();
		notice.addProperty("productInfoProvidedNoticeType", "ETC");
		JsonObject etc = new JsonObject();
		// Every ETC notice field gets the same fixed text.
		for (String k : new String[] { "returnCostReason", "noRefundReason", "qualityAssuranceStandard", "compensationProcedure",
				"troubleShootingContents", "itemName", "modelName", "manufacturer", "customerServicePhoneNumber" }) {
			etc.addProperty(k, "상세설명참조");
		}
		notice.add("etc", etc);
		attr.add("productInfoProvidedNotice", notice);
		origin.add("detailAttribute", attr);

		JsonObject channel = new JsonObject();
		// Naver shopping exposure is on unless the setting is "N", in any case.
		channel.addProperty("naverShoppingRegistration", !"N".equalsIgnoreCase(nz(dtllist.getPricecomparison())));
		channel.addProperty("channelProductDisplayStatusType", "ON");

		JsonObject body = new JsonObject();
		body.add("originProduct", origin);
		body.add("smartstoreChannelProduct", channel);
		return body;
	}

	/** Combination options from the product's option rows (name "group1:group2", spec "v1:v2"). */
	JsonObject options(ShopProductDto dto, long salePrice) throws Exception {
		// Products with no first option name, or with one equal to 단품, get no option block.
		if (dto.getChar_1_nm() == null || dto.getChar_1_nm().isEmpty() || "단품".equals(dto.getChar_1_nm())) {
			return null;
		}
		List<ShopOptionDto> list = getProductOptions(dto);
		if (list.isEmpty()) {
			return null;
		}
		// Group names come from the first option row's name split on ':'. If that name is null,
		// char_1_nm is the only group.
		String[] groups = list.get(0).getName() == null ? new String[] { dto.getChar_1_nm() } : list.get(0).getName().split(":");
		// Clamped to between 1 and 3 groups; extra name parts are dropped.
		int depth = Math.min(3, Math.max(1, groups.length));
		JsonObject info = new JsonObject();
		JsonObject groupNames = new JsonObject();
		for (int i = 0; i < depth; i++) {
			groupNames.addProperty("optionGroupName" + (i + 1), groups[i].trim());
		}
		info.add("optionCombinationGroupNames", groupNames);
		JsonArray combos = new JsonArray();
		Map<String, Boolean> seen = new LinkedHashMap<>();
		for (ShopOptionDto o : list) {
			String spec = nz(o.getOptspecdes());
			// Blank specs and repeats of an earlier spec are skipped, so each combination is sent
			// once.
			if (spec.isEmpty() || seen.containsKey(spec)) {
				continue;
			}
			seen.put(spec, true);
			String[] values = spec.split(":");
			JsonObject c = new JsonObject();
			for (int i = 0; i < depth; i++) {
				// Missing parts of a spec are filled with "-". For example, spec "Red" at depth 2
				// gives optionName1 "Red" and optionName2 "-".
				c.addProperty("optionName" + (i + 1), i < values.length ? values[i].trim() : "-");
			}
			long add = YDMAStringUtil.convertToLong(o.getAmt());
			// Naver limits the option price to -50%..+50% of the sale price
			add = Math.max(-salePrice / 2, Math.min(salePrice / 2, add)) / 10 * 10;
			c.addProperty("price", add);
			// Sold out when the name or spec contains 품절 or the count is "0"; otherwise an empty
			// count means 999 and any count is raised to at least 1.
			boolean soldOut = nz(o.getName()).contains("품절") || spec.contains("품절") || "0".equals(o.getCnt());
			c.addProperty("stockQuantity", soldOut ? 0 : Math.max(1, YDMAStringUtil.convertToInt(nz(o.getCnt()).isEmpty() ? "999" : o.getCnt())));
			c.addProperty("sellerManagerCode", nz(o.getOptcompanycd()));
			c.addProperty("usable", true);
			combos.add(c);
		}
		// If every row was skipped, no option block is sent.
		if (combos.size() == 0) {
			return null;
		}
		info.add("optionCombinations", combos);
		return info;
	}

	/** Category: the fixed one of the settings, the product's own, or the stored mapping. */
	String category(ShopProductDto dto, ShopProductNaverStoreAdditionDto dtllist) throws Exception {
		// Priority order: the fixed category when isCategory is "1", then the product's own shop
		// id, then the stored mapping of class_nm1 for shop0055.
		if ("1".equals(dtllist.getIsCategory()) && !nz(dtllist.getShopcatno()).isEmpty()) {
			return dtllist.getShopcatno();
		}
		if (!nz(dto.getShopCid()).isEmpty()) {
			return dto.getShopCid();
		}
		String code = nz(dto.getClass_nm1()).isEmpty() ? "" : ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(), "shop0055");
		if (code == null || code.isEmpty()) {
			throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
		}
		return code;
	}

	JsonObject call(String token, String method, String url, String json) throws Exception {
		Request.Builder b = new Request.Builder().url(url).addHeader("Authorization", token).addHeader("content-type", "application/json");
		RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
		// Any method other than POST and DELETE is sent as GET; DELETE and GET send no body.
		switch (method) {
		case "POST":
			b.post(body);
			break;
		case "DELETE":
			b.delete();
			break;
		default:
			b.get();
		}
		try (Response response = client.newCall(b.build()).execute()) {
			String res = response.body() == null ? "" : response.body().string();
			// An empty reply becomes an empty object, while a body that is not JSON throws a parse
			// error.
			JsonElement el = res.isEmpty() ? new JsonObject() : parser.parse(res);
			JsonObject obj = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
			if (!response.isSuccessful()) {
				// Non-2xx replies throw with the status code in brackets followed by the text from
				// message.
				throw new Exception("(" + response.code() + ") " + message(obj));
			}
			// A top-level array is wrapped under "data", so callers always get an object;
			// addressList finds it under that key.
			if (el.isJsonArray()) {
				obj.add("data", el);
			}
			return obj;
		}
	}

	static String message(JsonObject res) {
		// For example, message "bad" with one invalid input named "price" whose message is "too
		// low" gives "bad [price : too low]".
		StringBuilder sb = new StringBuilder(str(res, "message"));
		if (res.has("invalidInputs") && res.get("invalidInputs").isJsonArray()) {
			for (JsonElement e : res.getAsJsonArray("invalidInputs")) {
				if (e.isJsonObject()) {
					sb.append(" [").append(str(e.getAsJsonObject(), "name")).append(" : ").append(str(e.getAsJsonObject(), "message"))
							.append(']');
				}
			}
		}
		// When neither a message nor invalid inputs were found, the whole JSON is returned, so the
		// error text is never empty.
		return sb.length() == 0 ? res.toString() : sb.toString();
	}

	static List<JsonObject> addressList(JsonObject res) {
		// Lets call results go through the same array-key search as the seller-center reply.
		return addressList((JsonElement) res);
	}

	static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(key);
		// Primitives come back as their text, and nested objects or arrays as their JSON text.
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static String nz(String v) {
		return v == null ? "" : v;
	}

	static float f(String v) {
		try {
			// Null, blank or unparseable rates all count as 0.
			return v == null || v.trim().isEmpty() ? 0f : Float.parseFloat(v.trim());
		} catch (Exception e) {
			return 0f;
		}
	}

	/** JSON object helper. */
	static final class ProductSyncGet {
		static JsonObject obj(JsonObject o, String key) {
			// Returns an empty object instead of null, so a chained str call gives "".
			return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
		}
	}
}
