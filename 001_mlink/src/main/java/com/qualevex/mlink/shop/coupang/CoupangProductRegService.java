/*
 * Registers products with the marketplace open API and records each outcome in the work-management
 * tables. excute walks the products of a work batch, rejects names that contain a forbidden
 * keyword and codes that already exist on the market, builds a JSON body with getApiJsonString,
 * posts it with postProductReg, and after a success reads the created items back to store their
 * option ids. getApiJsonString fills a CupongProductReg through setProductName, setSalePeriod,
 * setExpress and getItems, and getItems queries category metadata, falls back to category
 * prediction and builds one item per option. The instance fields requiredDoc,
 * predictedCategoryCode, shopOptionDtos and strImages carry state from getItems into later steps
 * of the same registration, so these steps must run in that order on one instance at a time. Each
 * API gateway call is signed over the bare request path with Hmac.generate, using the shop's two
 * auth keys.
 */
package com.qualevex.mlink.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShopProdInDto;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class CoupangProductRegService implements IProduct {

	/**
	 * Collects a dto for every attribute that getCategoryMeta reads, mandatory or not;
	 * getCategoryMeta adds to it but never clears it, so entries pile up across products handled
	 * by the same instance.
	 */
	List<ShopProdAttrnmDto> retAttrData = new ArrayList<ShopProdAttrnmDto>();

	/**
	 * Holds one entry of the category's required-document list: the template name and the raw
	 * "required" text as returned by the category meta call.
	 */
	private static class requiredDoc {
		private String tempnm;
		private String required;

		public String getTempnm() {
			return tempnm;
		}

		public void setTempnm(String tempnm) {
			this.tempnm = tempnm;
		}

		public String getRequired() {
			return required;
		}

		public void setRequired(String required) {
			this.required = required;
		}
	}

	/**
	 * Filled by getCategoryMeta, which clears it first, and read afterwards by getApiJsonString to
	 * add requiredDocuments; getItems must therefore run before that loop, or it would see the
	 * previous product's documents.
	 */
	List<requiredDoc> requiredDoc = new ArrayList<requiredDoc>();

	/**
	 * Serialized by field name into the requiredDocuments array of the registration body;
	 * getApiJsonString builds one per mandatory template.
	 */
	private static class RequiredDocument {
		private String templateName;
		private String vendorDocumentPath;

		public RequiredDocument(String templateName, String vendorDocumentPath) {
			super();
			this.templateName = templateName;
			this.vendorDocumentPath = vendorDocumentPath;
		}
	}

	/**
	 * One entry of an item's contents; getItems creates one per non-empty product remark, with
	 * detailType TEXT and an HTML string as content.
	 */
	private static class ContentDetail {
		private String content;
		private String detailType;

		public ContentDetail(String content, String detailType) {
			super();
			this.content = content;
			this.detailType = detailType;
		}
	}

	/**
	 * Groups content details under one type; getItems creates a single HTML group per item and
	 * fills contentDetails from the product remarks.
	 */
	private static class Contents {
		private String contentsType;
		private List<ContentDetail> contentDetails;

		public Contents(String contentsType) {
			super();
			this.contentsType = contentsType;
			this.contentDetails = new ArrayList<ContentDetail>();
		}
	}

	/**
	 * A name/value pair for an option axis, such as type "Color" with value "Red"; getItems builds
	 * these by pairing the split option names with the split option values.
	 */
	private static class Attributes {
		private String attributeTypeName;
		private String attributeValueName;

		public Attributes(String attributeTypeName, String attributeValueName) {
			super();
			this.attributeTypeName = attributeTypeName;
			this.attributeValueName = attributeValueName;
		}
	}

	/**
	 * One product-notice row: the notice category, the detail item name and the displayed text;
	 * setNotice builds these from the dtos that getCategoryMeta marked "notice".
	 */
	private static class Notices {
		private String noticeCategoryName;
		private String noticeCategoryDetailName;
		private String content;

		public Notices(String noticeCategoryName, String noticeCategoryDetailName, String content) {
			super();
			this.noticeCategoryName = noticeCategoryName;
			this.noticeCategoryDetailName = noticeCategoryDetailName;
			this.content = content;
		}
	}

	/**
	 * One image reference; setImg sends order 0 as REPRESENTATION and the rest as DETAIL, with the
	 * uploaded or remote URL as cdnPath and an empty vendorPath.
	 */
	private static class Image {
		private long imageOrder;
		private String imageType;
		private String cdnPath;
		private String vendorPath;

		public Image(long imageOrder, String imageType, String cdnPath, String vendorPath) {
			super();
			this.imageOrder = imageOrder;
			this.imageType = imageType;
			this.cdnPath = cdnPath;
			this.vendorPath = vendorPath;
		}
	}

	/**
	 * One certification entry; getItems adds exactly one, NOT_REQUIRED with an empty code, to
	 * every item.
	 */
	private static class Certification {
		private String certificationType;
		private String certificationCode;

		public Certification(String certificationType, String certificationCode) {
			super();
			this.certificationType = certificationType;
			this.certificationCode = certificationCode;
		}
	}

	/**
	 * One sellable item (one option) of the registration body. Jackson writes it by field name
	 * because getApiJsonString turns on ANY field visibility, so renaming a field here changes the
	 * JSON key the API receives.
	 */
	private final static class CupongProductItem {
		private String itemName;
		private long originalPrice;
		private long salePrice;
		private long maximumBuyCount;
		private long maximumBuyForPerson;
		private long maximumBuyForPersonPeriod;
		private long outboundShippingTimeDay;
		private long unitCount;
		private String adultOnly;
		private String taxType;
		private String parallelImported;
		private String overseasPurchased;
		private boolean pccNeeded; // 수입식품신고필증 정보
		private String externalVendorSku; // 판매자 상품코드
		private String barcode;
		private boolean emptyBarcode;
		private String emptyBarcodeReason;
		private String modelNo;
		private Map<String, String> extraProperties = new HashMap<String, String>(); // 추가 상품정보
		private List<Certification> certifications = new ArrayList<Certification>(); // 인증정보
		private List<String> searchTags = new ArrayList<String>();
		private List<Image> images = new ArrayList<Image>();
		private List<Notices> notices = new ArrayList<Notices>();
		private List<Attributes> attributes = new ArrayList<Attributes>();
		private List<Contents> contents = new ArrayList<Contents>();
		private String offerCondition;
		private String offerDescription;
	}

	/**
	 * Root of the registration body posted by postProductReg. Fields are written by name with
	 * NON_NULL inclusion, so a String left null is left out of the JSON, while long and boolean
	 * fields are sent even at 0 or false.
	 */
	private final static class CupongProductReg {
		private long displayCategoryCode;
		private String sellerProductName;
		private String vendorId;
		private String saleStartedAt;
		private String saleEndedAt;
		private String displayProductName;
		private String brand;
		private String generalProductName;
		private String productGroup;
		private String deliveryMethod;
		private String deliveryCompanyCode;
		private String deliveryChargeType;
		private long deliveryCharge;
		private long freeShipOverAmount;
		private long deliveryChargeOnReturn;
		private String remoteAreaDeliverable;
		private String unionDeliveryType;
		private String returnCenterCode;
		private String returnChargeName;
		private String companyContactNumber;
		private String returnZipCode;
		private String returnAddress;
		private String returnAddressDetail;
		private long returnCharge;
		private String returnChargeVendor;
		private String afterServiceInformation;
		private String afterServiceContactNumber;
		private long outboundShippingPlaceCode;
		private String vendorUserId;
		private boolean requested;
		private List<CupongProductItem> items = new ArrayList<CupongProductItem>();
		private List<RequiredDocument> requiredDocuments = new ArrayList<RequiredDocument>();
		private String extraInfoMessage;
		private String manufacture;
	}

	/**
	 * Holds a return shipping center read by getReturnShippingCenters; that method fills only
	 * vendorId, returnCenterCode, shippingPlaceName, deliverCode and goodsflowStatus, and leaves
	 * the fee fields, usable and placeAddress at their defaults.
	 */
	private final static class ReturnShippingCenter {
		private String vendorId;
		private String returnCenterCode;
		private String shippingPlaceName;
		private String deliverCode;
		private String deliverName;
		private String goodsflowStatus;
		private String errorMessage;
		private String createdAt;
		private String vendorCreditFee05kg;
		private String vendorCreditFee10kg;
		private String vendorCreditFee20kg;
		private String vendorCashFee05kg;
		private String vendorCashFee10kg;
		private String vendorCashFee20kg;
		private String consumerCashFee05kg;
		private String consumerCashFee10kg;
		private String consumerCashFee20kg;
		private String returnFee05kg;
		private String returnFee10kg;
		private String returnFee20kg;
		private boolean usable;

		public String getVendorId() {
			return vendorId;
		}

		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}

		public String getReturnCenterCode() {
			return returnCenterCode;
		}

		public void setReturnCenterCode(String returnCenterCode) {
			this.returnCenterCode = returnCenterCode;
		}

		public String getShippingPlaceName() {
			return shippingPlaceName;
		}

		public void setShippingPlaceName(String shippingPlaceName) {
			this.shippingPlaceName = shippingPlaceName;
		}

		public String getDeliverCode() {
			return deliverCode;
		}

		public void setDeliverCode(String deliverCode) {
			this.deliverCode = deliverCode;
		}

		public String getDeliverName() {
			return deliverName;
		}

		public void setDeliverName(String deliverName) {
			this.deliverName = deliverName;
		}

		public String getGoodsflowStatus() {
			return goodsflowStatus;
		}

		public void setGoodsflowStatus(String goodsflowStatus) {
			this.goodsflowStatus = goodsflowStatus;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public String getVendorCreditFee05kg() {
			return vendorCreditFee05kg;
		}

		public void setVendorCreditFee05kg(String vendorCreditFee05kg) {
			this.vendorCreditFee05kg = vendorCreditFee05kg;
		}

		public String getVendorCreditFee10kg() {
			return vendorCreditFee10kg;
		}

		public void setVendorCreditFee10kg(String vendorCreditFee10kg) {
			this.vendorCreditFee10kg = vendorCreditFee10kg;
		}

		public String getVendorCreditFee20kg() {
			return vendorCreditFee20kg;
		}

		public void setVendorCreditFee20kg(String vendorCreditFee20kg) {
			this.vendorCreditFee20kg = vendorCreditFee20kg;
		}

		public String getVendorCashFee05kg() {
			return vendorCashFee05kg;
		}

		public void setVendorCashFee05kg(String vendorCashFee05kg) {
			this.vendorCashFee05kg = vendorCashFee05kg;
		}

		public String getVendorCashFee10kg() {
			return vendorCashFee10kg;
		}

		public void setVendorCashFee10kg(String vendorCashFee10kg) {
			this.vendorCashFee10kg = vendorCashFee10kg;
		}

		public String getVendorCashFee20kg() {
			return vendorCashFee20kg;
		}

		public void setVendorCashFee20kg(String vendorCashFee20kg) {
			this.vendorCashFee20kg = vendorCashFee20kg;
		}

		public String getConsumerCashFee05kg() {
			return consumerCashFee05kg;
		}

		public void setConsumerCashFee05kg(String consumerCashFee05kg) {
			this.consumerCashFee05kg = consumerCashFee05kg;
		}

		public String getConsumerCashFee10kg() {
			return consumerCashFee10kg;
		}

		public void setConsumerCashFee10kg(String consumerCashFee10kg) {
			this.consumerCashFee10kg = consumerCashFee10kg;
		}

		public String getConsumerCashFee20kg() {
			return consumerCashFee20kg;
		}

		public void setConsumerCashFee20kg(String consumerCashFee20kg) {
			this.consumerCashFee20kg = consumerCashFee20kg;
		}

		public String getReturnFee05kg() {
			return returnFee05kg;
		}

		public void setReturnFee05kg(String returnFee05kg) {
			this.returnFee05kg = returnFee05kg;
		}

		public String getReturnFee10kg() {
			return returnFee10kg;
		}

		public void setReturnFee10kg(String returnFee10kg) {
			this.returnFee10kg = returnFee10kg;
		}

		public String getReturnFee20kg() {
			return returnFee20kg;
		}

		public void setReturnFee20kg(String returnFee20kg) {
			this.returnFee20kg = returnFee20kg;
		}

		public boolean isUsable() {
			return usable;
		}

		public void setUsable(boolean usable) {
			this.usable = usable;
		}

		public List<PlaceAddresses> getPlaceAddress() {
			return placeAddress;
		}

		public void setPlaceAddress(List<PlaceAddresses> placeAddress) {
			this.placeAddress = placeAddress;
		}

		List<PlaceAddresses> placeAddress = new ArrayList<PlaceAddresses>();

		class PlaceAddresses {
			private String addressType;
			private String countryCode;
			private String companyContactNumber;
			private String phoneNumber2;
			private String returnZipCode;
			private String returnAddress;
			private String returnAddressDetail;

			public String getAddressType() {
				return addressType;
			}

			public void setAddressType(String addressType) {
				this.addressType = addressType;
			}

			public String getCountryCode() {
				return countryCode;
			}

			public void setCountryCode(String countryCode) {
				this.countryCode = countryCode;
			}

			public String getCompanyContactNumber() {
				return companyContactNumber;
			}

			public void setCompanyContactNumber(String companyContactNumber) {
				this.companyContactNumber = companyContactNumber;
			}

			public String getPhoneNumber2() {
				return phoneNumber2;
			}

			public void setPhoneNumber2(String phoneNumber2) {
				this.phoneNumber2 = phoneNumber2;
			}

			public String getReturnZipCode() {
				return returnZipCode;
			}

			public void setReturnZipCode(String returnZipCode) {
				this.returnZipCode = returnZipCode;
			}

			public String getReturnAddress() {
				return returnAddress;
			}

			public void setReturnAddress(String returnAddress) {
				this.returnAddress = returnAddress;
			}

			public String getReturnAddressDetail() {
				return returnAddressDetail;
			}

			public void setReturnAddressDetail(String returnAddressDetail) {
				this.returnAddressDetail = returnAddressDetail;
			}
		}
	}

	/**
	 * Returns an empty string for a JSON null and the element's string form otherwise; it expects
	 * a present element, so passing the Java null from a missing key throws NullPointerException.
	 */
	public String jsonElementNullStr(JsonElement val) {
		if (val.isJsonNull()) {
			return "";
		}
		return val.getAsString();
	}

	/**
	 * Fetches the vendor's return shipping centers with a signed GET and maps each entry of
	 * data.content to a ReturnShippingCenter. A status other than 200 returns an empty list, while
	 * a missing data or content field raises an exception that is rethrown after the response and
	 * client are closed.
	 */
	private List<ReturnShippingCenter> getReturnShippingCenters(ShoppingMallDetailDto shoppingMallDetailDto)
			throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		List<ReturnShippingCenter> returnShippingCenters = new ArrayList<ReturnShippingCenter>();

		try {

			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnShippingCenters";

			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();

			// The vendor id fills the %s in the path, giving for example
			// ".../vendors/A001/returnShippingCenters" for vendor A001.
			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);

			// The signature is computed from the method and the path-only URI, before scheme, host
			// and port are added, so only the path (and any query) goes into the signature.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			// Scheme, host and port are added only now, so that the request goes to the gateway
			// while the signature above stays computed over the path alone.
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());

			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");

			response = client.execute(get);

			int status = response.getStatusLine().getStatusCode();
			response.getStatusLine().getReasonPhrase();
			// Only HTTP 200 is parsed; any other status skips parsing and leaves the list empty,
			// without raising an error.
			if (status == HttpStatus.SC_OK) {

				InputStream is = response.getEntity().getContent(); // 요청보내고 반환결과를 받아옴

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);

				YDMAStringUtil.Print(resObject);

				jsonElementNullStr(resObject.get("code"));
				JsonObject datas = (JsonObject) resObject.get("data");
				// The centers sit under data.content; a response without these objects fails the
				// cast or lookup and the exception leaves the method.
				JsonArray contents = (JsonArray) datas.get("content");

				for (int i = 0; i < contents.size(); ++i) {
					JsonObject data = (JsonObject) contents.get(i);

					ReturnShippingCenter returnShippingCenter = new ReturnShippingCenter();
					returnShippingCenter.setVendorId(jsonElementNullStr(data.get("vendorId")));
					returnShippingCenter.setReturnCenterCode(jsonElementNullStr(data.get("returnCenterCode")));
					returnShippingCenter.setShippingPlaceName(jsonElementNullStr(data.get("shippingPlaceName")));
					returnShippingCenter.setDeliverCode(jsonElementNullStr(data.get("deliverCode")));
					returnShippingCenter.setGoodsflowStatus(jsonElementNullStr(data.get("goodsflowStatus")));
					returnShippingCenter.setVendorId(jsonElementNullStr(data.get("vendorId")));

					returnShippingCenters.add(returnShippingCenter);

				}

			}

		} catch (Exception e) {
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return returnShippingCenters;
	}

	/**
	 * Request body for category prediction, serialized through field visibility in getItems; brand
	 * is left out of the JSON when null because of NON_NULL inclusion.
	 */
	public static class CateRecommend {
		private String productName;
		private String productDescription;
		private String brand;
		private String sellerSkuCode;
	}

	/**
	 * Outcome of a remote call: isSucess is 1 on success and -1 on failure, message carries the
	 * API or exception text, and productCode holds a category id or a product id depending on the
	 * caller.
	 */
	private final class Result {
		private int isSucess;

		public int getIsSucess() {
			return isSucess;
		}

		public void setIsSucess(int isSucess) {
			this.isSucess = isSucess;
		}

		public String getMessage() {
			return message;
		}

		private String message;
		private String productCode;

		public Result(int isSucess, String message, String productCode) {
			this.isSucess = isSucess;
			this.message = message;
			this.productCode = productCode;
		}

		public Result(int isSucess, String message) {
			this.isSucess = isSucess;
			this.message = message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}
	}

	/**
	 * Posts the product name, keywords and brand to the category prediction endpoint and returns
	 * the predicted category id when the service reports SUCCESS. Exceptions inside the request
	 * are turned into a -1 Result rather than thrown, so getItems only has to check isSucess.
	 */
	private Result getCateRecommend(String json, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {

			YDMAStringUtil.Print(json);

			String URL = "/v2/providers/openapi/apis/api/v1/categorization/predict";

			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();

			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);

			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			StringEntity params = new StringEntity(json, "UTF-8");
			// 인자 1 : json 포맷되어있는 body 값
			// 인자 2 : 한국어 깨질 시 사용
			client = HttpClients.createDefault();
			HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());

			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");

			requestPatch.setEntity(params);
			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();
			response.getStatusLine().getReasonPhrase();
			if (status == HttpStatus.SC_OK) {

				InputStream is = response.getEntity().getContent(); // 요청보내고 반환결과를 받아옴

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);

				String result = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
				// Here the body's code is compared with the text "200", unlike postProductReg and
				// getMallItemInfo, which expect "SUCCESS".
				if (!result.equals("200")) {
					String shopinfo = String.format("(%s) %s", shoppingMallDetailDto.getShopnm(),
							shoppingMallDetailDto.getShoppingid());

					// Shows the shop name, shopping id and API message on the progress bar at 100
					// before throwing; the catch below converts the throw into a -1 Result.
					YDMAProgressBar.get().setValue(shopinfo + result_message, 100);
					throw new Exception(result_message);
				}

				JsonObject o = (JsonObject) resObject.get("data");
				String isSucess = jsonElementNullStr(o.get("autoCategorizationPredictionResultType"));
				// Any prediction result type other than SUCCESS yields -1 with an empty product
				// code, so getItems keeps the original category.
				if (isSucess.equals("SUCCESS")) {
					String predictedCategoryId = jsonElementNullStr(o.get("predictedCategoryId"));

					return new Result(1, result_message, predictedCategoryId);
				} else {
					return new Result(-1, result_message, "");
				}

			}

		} catch (Exception e) {
			// Exceptions become a -1 Result carrying the exception message, so callers see no
			// exception from the request itself.
			return new Result(-1, e.getMessage());
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}
		// Reached only when the HTTP status was not 200, since every path inside the 200 branch
		// returns or throws.
		return new Result(-1, "카테고리추천 에러 발생");
	}

	/**
	 * Loads the category's metadata for displayCode and turns it into a combined list: mandatory
	 * attributes marked "option" and one "notice" dto per notice detail, valued from
	 * shopProdAttrnmSrcDtos. As a side effect it refills requiredDoc and appends to retAttrData. A
	 * non-200 status returns an empty list, which getItems treats as a signal to try category
	 * prediction.
	 */
	private List<ShopProdAttrnmDto> getCategoryMeta(ShoppingMallDetailDto shoppingMallDetailDto, String displayCode,
			List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		List<ShopProdAttrnmDto> retList = new ArrayList<ShopProdAttrnmDto>();
		// Cleared before the request, so a failed or non-200 call leaves requiredDoc empty instead
		// of keeping the previous product's documents.
		requiredDoc.clear();
		try {
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/meta/category-related-metas/display-category-codes/%s";

			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			shoppingMallDetailDto.getVendorId();

			URL = String.format(URL, displayCode);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);

			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());

			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");

			response = client.execute(get);

			int status = response.getStatusLine().getStatusCode();
			response.getStatusLine().getReasonPhrase();
			if (status == HttpStatus.SC_OK) {

				InputStream is = response.getEntity().getContent(); // 요청보내고 반환결과를 받아옴

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);
				YDMAStringUtil.Print(resObject);

				JsonObject resData = (JsonObject) resObject.get("data");
				JsonArray resImage = (JsonArray) resData.get("requiredDocumentNames");
				JsonArray resGosi = (JsonArray) resData.get("noticeCategories");
				JsonArray attributes = (JsonArray) resData.get("attributes");

				// Holds the chosen notice category: the loop below takes the entry named "기타 재화"
				// when one exists and otherwise ends with the first entry.
				JsonObject content = null;
				// 기타 재화를 가져 와 없으면 첫번쨰거를 ㄱㄱ
				for (int i = 0; i < resGosi.size(); i++) {
					JsonObject content1 = (JsonObject) resGosi.get(i);
					if (content1.get("noticeCategoryName").getAsString().equals("기타 재화")) {
						content = (JsonObject) resGosi.get(i);
						break;
					} else {
						content = (JsonObject) resGosi.get(0);
					}
				}

				String noticeCategoryName = jsonElementNullStr(content.get("noticeCategoryName"));
				JsonArray noticeCategoryDetails = (JsonArray) content.get("noticeCategoryDetailNames");

				// Copies every required-document template with its raw required flag;
				// getApiJsonString later keeps only those whose flag is MANDATORY, compared
				// without regard to case.
				for (JsonElement e : resImage) {
					JsonObject attribute = (JsonObject) e;
					String name = jsonElementNullStr(attribute.get("templateName"));
					String required = jsonElementNullStr(attribute.get("required"));

					requiredDoc dto = new requiredDoc();
					dto.setTempnm(name);
					dto.setRequired(required);
					requiredDoc.add(dto);
				}

				// Every attribute goes into retAttrData, but only those whose required field
				// equals MANDATORY are returned, tagged attrcd "option", so setNotice can split
				// them from the notices.
				for (JsonElement e : attributes) {
					JsonObject attribute = (JsonObject) e;
					String name = jsonElementNullStr(attribute.get("attributeTypeName"));
					boolean required = jsonElementNullStr(attribute.get("required")).equals("MANDATORY");

					ShopProdAttrnmDto dto = new ShopProdAttrnmDto();
					dto.setAttrnm(name);
					if (required == true) {
						dto.setAttrcd("option");
						retList.add(dto);
					}

					retAttrData.add(dto);
				}

				// Each detail name of the chosen notice category becomes one dto with attrnm set
				// to the category name and intercode set to the detail name.
				for (JsonElement e : noticeCategoryDetails) {
					JsonObject notice = (JsonObject) e;

					ShopProdAttrnmDto dto = new ShopProdAttrnmDto();
					dto.setAttrnm(noticeCategoryName);

					String attrnm = jsonElementNullStr(notice.get("noticeCategoryDetailName"));
					// Looks up the product's own value by detail name; findAny takes an arbitrary
					// match if several source dtos share the name, and no match gives an empty
					// string.
					String val = shopProdAttrnmSrcDtos.stream().filter(p -> p.getAttrnm().equals(attrnm))
							.map(p -> p.getProp_val()).findAny().orElse("");

					// An empty or missing value is replaced with the placeholder "상세페이지참조", so
					// every notice row has a non-empty value.
					if (!val.isEmpty()) {
						dto.setAttrcd("notice");
						dto.setIntercode(attrnm);
						dto.setAttrvl(val);
					} else {
						dto.setAttrcd("notice");
						dto.setIntercode(attrnm);
						dto.setAttrvl("상세페이지참조");
					}
					retList.add(dto);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return retList;
	}

	/**
	 * Sends a signed GET to the external-vendor-SKU lookup path and prints the parsed response; it
	 * returns nothing and keeps no result.
	 */
	private void isExitsProduct(ShoppingMallDetailDto shoppingMallDetailDto, String sellerProdCd) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			shoppingMallDetailDto.getShopProdNo();
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/external-vendor-sku-codes/%s";

			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			shoppingMallDetailDto.getVendorId();

			URL = String.format(URL, "DMM26261134");

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);

			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());

			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");

			response = client.execute(get);

			int status = response.getStatusLine().getStatusCode();
			response.getStatusLine().getReasonPhrase();
			if (status == HttpStatus.SC_OK) {
				InputStream is = response.getEntity().getContent(); // 요청보내고 반환결과를 받아옴

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);

				YDMAStringUtil.Print(resObject);

				JsonArray array = (JsonArray) resObject.get("data");

			}

		} catch (Exception e) {
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Builds the JSON registration body for one product. The steps run in a fixed order: name,
	 * category, sale period, brand, delivery, then getItems, which also fills requiredDoc and may
	 * set predictedCategoryCode. Each step wraps its errors in an Exception with a "데이터입력실패"
	 * message, which excute records as the product's failure text.
	 */
	private String getApiJsonString(ShopProductDto dto, ShopCoupangAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		final CupongProductReg cupongProductReg = new CupongProductReg();
		final ObjectMapper mapper = new ObjectMapper();
		// NON_NULL leaves null String fields and null lists out of the body instead of sending
		// JSON nulls.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

		// 상품명 세팅
		setProductName(dto, dtllist, cupongProductReg);

		// 카테고리 코드
		try {
			// With isCategory "1" the shop-level category number is parsed with Long.parseLong, so
			// a non-numeric value fails and produces the category error message; otherwise the
			// product's own category id is converted.
			if (dtllist.getIsCategory().equals("1")) {
				cupongProductReg.displayCategoryCode = Long.parseLong(dtllist.getShopcatno());
			} else {
				long categ = YDMAStringUtil.convertToLong(dto.getShopCid());
				YDMAStringUtil.Print("카테고리 확인 1 : " + categ);
				Thread.sleep(1000);
				cupongProductReg.displayCategoryCode = categ;
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 카테고리 등록시 오류가 발생하였습니다.");
		}
		// 판매기간 등록
		setSalePeriod(dto, dtllist, shoppingMallDetailDto, cupongProductReg);

		// - 브랜드 등록
		try {
			String brand = "";
			// brandyn "N" uses the brand name from the shop settings; any other value uses the
			// product's brand name, and the maker when that brand name is empty.
			if (dtllist.getBrandyn().equals("N")) {
				brand = dtllist.getBrandnm();
			} else {
				brand = ((dto.getBrand_nm() + "").isEmpty()) ? dto.getMaker()
						: dto.getBrand_nm();
			}
			cupongProductReg.brand = brand;
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 브랜드 등록시 오류가 발생하였습니다.");
		}

		// 배송 , 반품 , AS 등록
		setExpress(dtllist, cupongProductReg, dto);

		// ID 등록
		cupongProductReg.vendorUserId = shoppingMallDetailDto.getShoppingid();
		cupongProductReg.requested = true;

		// - 상품상세 카테고리속성값 , 상품가격 , 할인가 , 옵션
		predictedCategoryCode = "";
		// predictedCategoryCode was just reset, so a value here can only come from a successful
		// category prediction inside this getItems call.
		List<CupongProductItem> items = getItems(dto, dtllist, shoppingMallDetailDto);
		for (CupongProductItem item : items) {
			cupongProductReg.items.add(item);
		}
		// A predicted category replaces the category chosen above, because getItems found no
		// metadata for the original category and registered the items against the predicted one.
		if (!predictedCategoryCode.isEmpty()) {
			cupongProductReg.displayCategoryCode = YDMAStringUtil.convertToLong(predictedCategoryCode);
		}

		try {
			// Depends on getItems having run getCategoryMeta for this product, which refilled
			// requiredDoc; each mandatory template is sent with the fixed path text "상세페이지 참조".
			for (requiredDoc d : this.requiredDoc) {
				if (d.getRequired().toUpperCase().equals("MANDATORY")) {
					cupongProductReg.requiredDocuments.add(new RequiredDocument(d.getTempnm(), "상세페이지 참조"));
				}
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 기타인증서류 입력시 오류가 발생하였습니다.");
		}

		cupongProductReg.extraInfoMessage = "";

		cupongProductReg.manufacture = dto.getMaker();

		// The nested classes have no getters, so field visibility ANY is what lets Jackson find
		// their private fields; it must be set before writeValueAsString.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		return mapper.writeValueAsString(cupongProductReg);
	}

	/**
	 * Fills the delivery, return and outbound fields from the shop settings and the product, and
	 * writes the chosen fees back into dto as delv_cost and delv_r_cost. It also sets the
	 * product's pack_code_str to a "type=cost" summary that is used outside this class.
	 */
	private void setExpress(ShopCoupangAdditionalDto dtllist,
			final CupongProductReg cupongProductReg,
			ShopProductDto dto) throws Exception {
		try {
			cupongProductReg.deliveryMethod = dtllist.getDeliverymethod();

			// Only when typeaddi is "Y" can the product override the shop's charge type: product
			// delivery type "2" forces CHARGE_RECEIVED.
			if (dtllist.getTypeaddi().equals("Y")) {

				if (dto.getDelv_type().equals("2"))
					cupongProductReg.deliveryChargeType = "CHARGE_RECEIVED";
				else
					cupongProductReg.deliveryChargeType = dtllist.getDeliverychargetype();
			} else {
				cupongProductReg.deliveryChargeType = dtllist.getDeliverychargetype();
			}

			cupongProductReg.deliveryCompanyCode = dtllist.getDeliverycompanycd();
			String deliveryFee = "";
			String returnDeliveryFee = "";

			// A shop charge of "9999" defers to the product: its own delivery cost unless that is
			// "0", in which case the system default cost is used; for example product cost "0"
			// with default "3000" sends 3000 and stores "3000" back on dto.
			if (dtllist.getDeliverycharge().equals("9999")) {
				if (!dto.getDelv_cost().equals("0")) {
					deliveryFee = dto.getDelv_cost();
				} else {

					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					deliveryFee = systemconf.getDeliverycost();
					dto.setDelv_cost(deliveryFee);
				}
			} else {
				deliveryFee = dtllist.getDeliverycharge();
				dto.setDelv_cost(deliveryFee);
			}
			// Same rule for the return fee; when the product's return cost is "0" it also falls
			// back to the system default delivery cost, since the shown code has no separate
			// default return cost.
			if (dtllist.getReturncharge().equals("9999")) {
				if (!dto.getDelv_r_cost().equals("0")) {
					returnDeliveryFee = dto.getDelv_r_cost();
				} else {

					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					returnDeliveryFee = systemconf.getDeliverycost();
					dto.setDelv_r_cost(returnDeliveryFee);
				}
			} else {
				returnDeliveryFee = dtllist.getReturncharge();
				dto.setDelv_r_cost(returnDeliveryFee);
			}

			cupongProductReg.deliveryCharge = YDMAStringUtil.convertToLong(deliveryFee);
			// Non-digits are stripped before conversion, so "30,000원" becomes 30000.
			cupongProductReg.freeShipOverAmount = YDMAStringUtil
					.convertToLong(dtllist.getFreeshipovercharge().replaceAll("[^0-9]", ""));
			cupongProductReg.deliveryChargeOnReturn = YDMAStringUtil.convertToLong(returnDeliveryFee);
			cupongProductReg.remoteAreaDeliverable = dtllist.getRemoteareadeliverable();

			// The settings flag "Y" maps to UNION_DELIVERY and any other value, including empty,
			// to NOT_UNION_DELIVERY.
			cupongProductReg.unionDeliveryType = dtllist.getUniondeliverytype().equals("Y") ? "UNION_DELIVERY"
					: "NOT_UNION_DELIVERY";
			cupongProductReg.returnCenterCode = dtllist.getRetaddrcd();
			cupongProductReg.returnChargeName = dtllist.getRetaddrname();
			cupongProductReg.companyContactNumber = dtllist.getRetaddrcel();
			cupongProductReg.returnZipCode = dtllist.getRetaddrzipcd();
			cupongProductReg.returnAddress = dtllist.getRetaddr();
			cupongProductReg.returnAddressDetail = dtllist.getRetaddrdtl();
			cupongProductReg.returnCharge = YDMAStringUtil.convertToLong(returnDeliveryFee);

			cupongProductReg.outboundShippingPlaceCode = YDMAStringUtil.convertToLong(dtllist.getOutaddrplace());

			// - 상품정보배송비 항목
			String delvtype = dtllist.getDeliverychargetype().equals("CONDITIONAL_FREE") ? "조건부 무료배송"
					: dtllist.getDeliverychargetype().equals("CHARGE_RECEIVED") ? "착불배송"
							: dtllist.getDeliverychargetype().equals("NOT_FREE") ? "유료배송" : "무료배송";
			// The label comes from the shop's charge type rather than the possibly overridden one
			// above; for example NOT_FREE with fee 3000 gives "유료배송=3000", and an unrecognized
			// type gives "무료배송=0".
			long delvcost = delvtype.equals("무료배송") ? 0 : YDMAStringUtil.convertToLong(deliveryFee);
			dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 배송정책 , 출고/반품, AS입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Sets the vendor id and a sale window that starts at midnight of the current scheduler date
	 * and ends at the configured end date at 23:59:59.
	 */
	private void setSalePeriod(ShopProductDto dto, ShopCoupangAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, final CupongProductReg cupongProductReg) throws Exception {
		// 벤더키 입력 판매기간 등록
		try {

			cupongProductReg.vendorId = shoppingMallDetailDto.getVendorId();
			// The date returned by getCurrentDateScheduler gets a fixed time suffix, so the sale
			// starts at 00:00:00 of that day.
			cupongProductReg.saleStartedAt = YDMATimeUtil.getCurrentDateScheduler() + "T00:00:00";
			cupongProductReg.saleEndedAt = (dtllist.getSaletodate().equals("") ? "2099-12-31"
					: dtllist.getSaletodate()) + "T23:59:59";
			// A blank end date is sent and stored locally as 2099-12-31.
			dto.setSaleenddt(dtllist.getSaletodate().equals("") ? "2099-12-31" : dtllist.getSaletodate());

		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 판매일 등록시 오류가 발생하였습니다.");
		}

	}

	/**
	 * Composes the product name from goods and model names according to prodouttype, adds the
	 * optional prefix, suffix and keywords, may shuffle the words, and may truncate to 190 before
	 * storing it as the seller, display and general name.
	 */
	private void setProductName(ShopProductDto dto, ShopCoupangAdditionalDto dtllist,
			final CupongProductReg cupongProductReg) throws Exception {
		try {
			String value = "";
			// prodouttype picks the layout; with goods "Shirt" and model "A1", "2" gives "Shirt
			// (A1)", "3" gives "A1 (Shirt)", "4" gives "Shirt A1", and an unknown code falls back
			// to "Shirt". A null prodouttype throws and produces the name error message.
			switch (dtllist.getProdouttype())
			{
			case "0":
				value = dto.getGoods_nm();
				break;
			case "1":
				value = dto.getModel_nm();
				break;
			case "2":
				value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
				break;
			case "3":
				value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
				break;
			case "4":
				value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
				break;
			case "5":
				value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
				break;
			default:
				value = dto.getGoods_nm();
				break;
			}

			// The prefix is joined without a space and the suffix with one, so prefix "[New]" and
			// suffix "Sale" turn "Shirt" into "[New]Shirt Sale".
			if (!dtllist.getProdnmfirst().equals("")) {
				value = dtllist.getProdnmfirst().concat(value);
			}
			if (!dtllist.getProdnmend().equals("")) {
				value = value.concat(" ").concat(dtllist.getProdnmend());
			}

			// Keywords are added after the prefix and suffix have been applied, using the
			// product's comma-separated search words with the arguments "L" and 99.
			if (dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "L", 99);
			}
			// The word shuffling runs last, after prefix, suffix and keywords, so it works on the
			// complete name.
			if (dtllist.getProdnmrand().equals("Y")) {

				value = ShopCommon.setWordRandomGenerator(value);
			}

			numberGen(6, 2);
			String sellerProductName;
			String displayProductName;
			// The product's prodnmlenyn flag, not the shop's, decides truncation; all three name
			// fields get the same value either way.
			if (dto.getProdnmlenyn().equals("Y")) {
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 190);
				displayProductName = YDMAStringUtil.setTextStrtok(value, 190);
			} else {
				sellerProductName = value;
				displayProductName = value;
			}
			cupongProductReg.sellerProductName = sellerProductName;
			cupongProductReg.displayProductName = displayProductName;
			cupongProductReg.generalProductName = displayProductName;
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명 등록시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds a string of len random digits. dupCd 1 allows repeats; dupCd 2 redraws a digit
	 * already present by stepping i back, so the digits are distinct and a len above 10 can never
	 * finish. Any other dupCd appends nothing and returns an empty string.
	 */
	public static String numberGen(int len, int dupCd) {

		Random rand = new Random();
		String numStr = ""; // 난수가 저장될 변수

		for (int i = 0; i < len; i++) {

			// 0~9 까지 난수 생성
			String ran = Integer.toString(rand.nextInt(10));

			if (dupCd == 1) {
				// 중복 허용시 numStr에 append
				numStr += ran;
			} else if (dupCd == 2) {

				// 중복을 허용하지 않을시 중복된 값이 있는지 검사한다
				if (!numStr.contains(ran)) {
					// 중복된 값이 없으면 numStr에 append
					numStr += ran;
				} else {
					// 생성된 난수가 중복되면 루틴을 다시 실행한다
					i -= 1;
				}
			}

		}
		return numStr;
	}

	/**
	 * Options of the product being registered, set by getItems and read later by excute to decide
	 * whether to fetch the created items and to compare their count.
	 */
	List<ShopOptionDto> shopOptionDtos = null;

	/**
	 * Category id predicted during the current getItems call, or empty; getApiJsonString resets it
	 * before getItems and reads it afterwards.
	 */
	private String predictedCategoryCode = "";

	/**
	 * Builds one CupongProductItem per product option, or one for a placeholder option when the
	 * product has none. Along the way it writes computed prices and a temporarily swapped prop
	 * code into dto, refreshes the notice attributes, loads category metadata (with prediction as
	 * fallback), and sets shopOptionDtos and predictedCategoryCode for later steps.
	 */
	private List<CupongProductItem> getItems(ShopProductDto dto, ShopCoupangAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {

		Long salePrice1 = YDMAStringUtil.convertToLong(dto.getGoods_cost());
		// Under FREE delivery with freedelivery "T" the delivery fee is folded into the price, for
		// example goods cost 10000 plus fee 3000 gives 13000; expprc 9999 means use the product's
		// cost, or the system default when that is "0".
		if (dtllist.getDeliverychargetype().equals("FREE")) {
			if (dtllist.getFreedelivery().equals("T")) {
				int deliveryFee;
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}
				} else {
					deliveryFee = dtllist.getExpprc();
				}
				salePrice1 = salePrice1 + deliveryFee;
			}
		}
		int limit_price1 = YDMAStringUtil.convertToInt(dto.getLimit_price());
		// The market price calculation turns the base price and the product's limit price into the
		// consumer price and the final sale price used below.
		ResultMarketPrice resultMarketPrice1 = ShopProductSendDto.getMarketCalcate(dtllist, limit_price1,
				salePrice1.longValue());
		if (salePrice1 > YDMAStringUtil.convertToLong(resultMarketPrice1.getConsumer_if_sale_price())) {
			resultMarketPrice1 = ShopProductSendDto.getMarketCalcate(dtllist, limit_price1, salePrice1.longValue());
		}
		if (salePrice1 > YDMAStringUtil.convertToLong(resultMarketPrice1.getConsumer_if_sale_price())
				|| salePrice1 > YDMAStringUtil.convertToLong(resultMarketPrice1.getTotal_sale_discount())) {
			YDMAStringUtil.Print(salePrice1);
		}
		// The computed sale price is written into three price fields of dto, replacing what was
		// loaded, so later saves see the marketed price.
		dto.setGoods_price(resultMarketPrice1.getTotal_sale_discount());
		dto.setMarket_price(resultMarketPrice1.getTotal_sale_discount());
		dto.setGoods_consumer_price(resultMarketPrice1.getTotal_sale_discount());

		// getProductOptions supplies the option rows; the list is kept in the field so excute can
		// compare its size with the items the market creates.
		shopOptionDtos = getProductOptions(dto); // shopOptoinDto 상단에 선언

		List<CupongProductItem> items = new ArrayList<CupongProductItem>();
		String prop = dto.getProp1_cd();
		// The prop code is swapped here ("039" to "041", "040" to "042") for the notice lookup and
		// restored from prop after the item loop.
		if (dto.getProp1_cd().equals("039")) {
			dto.setProp1_cd("041");
		} else if (dto.getProp1_cd().equals("040")) {
			dto.setProp1_cd("042");
		}

		// Refreshes the product's attribute dtos for the possibly swapped prop code;
		// getCategoryMeta then reads them by name to fill notice values.
		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
		List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos = dto.getShopProdAttrnmDtos();
		List<ShopProdAttrnmDto> shopProdAttrnmDtos = new ArrayList<ShopProdAttrnmDto>();

		// Uses the same category source rule as getApiJsonString, so the metadata matches the
		// category that the body sends unless prediction replaces it.
		if (dtllist.getIsCategory().equals("1")) {
			shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto, dtllist.getShopcatno(), shopProdAttrnmSrcDtos);
		} else {
			shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto, dto.getShopCid(), shopProdAttrnmSrcDtos);
		}

		// An empty result means the metadata call returned nothing usable, so the category is
		// predicted from name, brand and keywords and, on success, its metadata is loaded instead.
		if (shopProdAttrnmDtos.size() == 0) {
			CateRecommend cateRecommend = new CateRecommend();
			cateRecommend.productName = dto.getGoods_nm();
			cateRecommend.brand = dto.getBrand_nm();
			cateRecommend.productDescription = dto.getGoods_keyword();

			final ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			String json = mapper.writeValueAsString(cateRecommend);

			Result result = getCateRecommend(json, shoppingMallDetailDto);
			if (result.getIsSucess() == 1) {
				// Setting the field makes getApiJsonString replace the display category; without
				// it, the body would keep the category whose metadata was empty.
				predictedCategoryCode = result.productCode;
				shopProdAttrnmDtos = getCategoryMeta(shoppingMallDetailDto, result.productCode, shopProdAttrnmSrcDtos);
			}
		}

		// A product with no options gets one placeholder option, "본상품 선택" / "본상품", stock 999 and
		// no surcharge, so that exactly one item is still sent.
		if (shopOptionDtos.size() == 0) {
			ShopOptionDto shopOptionDto = new ShopOptionDto();
			shopOptionDto.setSkuseq("1");
			shopOptionDto.setName("본상품 선택");
			shopOptionDto.setOptspecdes("본상품");
			shopOptionDto.setOptcompanycd("코드없음");
			shopOptionDto.setCnt("999");
			shopOptionDto.setAmt("0");
			shopOptionDto.setLimit_price("0");
			shopOptionDtos.add(shopOptionDto);
		}

		int cnt = 0;
		// cnt counts the items built so far; setImg uses cnt 0 to prepare and upload images once
		// and reuses the result for later options.
		for (ShopOptionDto optionDto : shopOptionDtos) {

			String price_cost = dto.getGoods_cost();
			CupongProductItem item = new CupongProductItem();
			try {
				// The delivery fee is recomputed per option by the same rule as above, starting
				// again from the goods cost each time.
				if (dtllist.getDeliverychargetype().equals("FREE")) {
					if (dtllist.getFreedelivery().equals("T")) {
						int deliveryFee;
						if (dtllist.getExpprc() == 9999) {
							if (!dto.getDelv_cost().equals("0")) {
								deliveryFee = Integer.parseInt(dto.getDelv_cost());
							} else {
								ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
								deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
							}
						} else {
							deliveryFee = dtllist.getExpprc();
						}
						price_cost = String.valueOf(YDMAStringUtil.convertToLong(price_cost) + deliveryFee);
					}
				}
				// Option price equals base cost plus the option surcharge; for example base 13000
				// with surcharge 2000 gives 15000 as the input to the market price calculation.
				Long salePrice = YDMAStringUtil.convertToLong(price_cost)
						+ YDMAStringUtil.convertToLong(optionDto.getAmt());
				int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());

				ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price,
						salePrice.longValue());
				if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())
						|| salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount())) {
					resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice.longValue());
				}
				if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())
						|| salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount())) {
					YDMAStringUtil.Print(salePrice);
				}

				// originalPrice takes the consumer price and salePrice the discounted total, both
				// from the market price result.
				item.originalPrice = YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price());
				item.salePrice = YDMAStringUtil.convertToLong(resultMarketPrice.getTotal_sale_discount());
			} catch (Exception e) {
				throw new Exception("데이터입력실패 : 판매가 입력시 오류가 발생하였습니다.");
			}

			String optionName = "";

			// The option spec is split on ':' and up to three parts are joined with " - ", so
			// "Red:L" becomes the item name "Red - L"; getMallItemInfo reverses this join when
			// reading items back.
			List<String> OptionNames = Arrays.asList(optionDto.getOptspecdes().split(":"));
			if (OptionNames.size() > 0) {
				optionName = OptionNames.get(0);
			}
			if (OptionNames.size() > 1) {
				optionName += " - " + OptionNames.get(1);
			}
			if (OptionNames.size() > 2) {
				optionName += " - " + OptionNames.get(2);
			}
			item.itemName = optionName;
			// An item whose name contains "품절" is sent with a buy count of 0; any other item uses
			// the option's stock count.
			item.maximumBuyCount = optionName.contains("품절") ? 0 : YDMAStringUtil.convertToLong(optionDto.getCnt());

			try {
				item.maximumBuyForPerson = YDMAStringUtil.convertToLong(dtllist.getMaximumbuyperson());
				item.outboundShippingTimeDay = YDMAStringUtil.convertToLong(dtllist.getOutboundshoptimeday());
				// A purchase-limit period of "0" is sent as 1.
				item.maximumBuyForPersonPeriod = YDMAStringUtil
						.convertToLong(dtllist.getMaximumbuypersonperiod().equals("0") ? "1"
								: dtllist.getMaximumbuypersonperiod());
			} catch (Exception e) {
				throw new Exception("데이터입력실패 : 최대구매제한, 출고여부, 구매제한 입력시 오류가 발생하였습니다.");
			}

			item.unitCount = 0;

			// With typeaddi "Y" the adult flag comes from the product (adult "0" gives EVERYONE,
			// anything else ADULT_ONLY); otherwise the shop's adultonly value is sent as is.
			if (dtllist.getTypeaddi().equals("Y")) {
				item.adultOnly = dto.getAdult().equals("0") ? "EVERYONE" : "ADULT_ONLY";
			} else {
				item.adultOnly = dtllist.getAdultonly();
			}

			// usedyn "N" sends NEW with an empty description; otherwise the shop's used status and
			// used-condition detail are sent.
			item.offerCondition = dtllist.getUsedyn().equals("N") ? "NEW" : dtllist.getUsedstatus();
			item.offerDescription = dtllist.getUsedyn().equals("N") ? "" : dtllist.getUseddetail();

			// The tax flag is read differently by login type: type 2 treats tax_yn "0" as TAX and
			// everything else as FREE, other types treat "4" as FREE and everything else as TAX.
			if (YDMASessonUtil.getLoginType() == 2) {
				item.taxType = dto.getTax_yn().equals("0") ? "TAX" : "FREE";
			} else {
				item.taxType = dto.getTax_yn().equals("4") ? "FREE" : "TAX";
			}

			item.parallelImported = dtllist.getParallelimport(); // 병행수입 여부
			item.overseasPurchased = dtllist.getOverseaspurchased(); // 해외구매대행여부

			item.pccNeeded = Boolean.parseBoolean(dtllist.getPccneeded());

			item.externalVendorSku = dto.getCompayny_goods_cd();
			item.barcode = "";

			// When the shop has no barcode, emptyBarcode is true and the reason is the shop's
			// barcode text if set, else its barcode reason; barcode itself is sent empty.
			item.emptyBarcode = dtllist.getBarcodeyn().equals("N");
			if (dtllist.getBarcodeyn().equals("N")) {
				item.emptyBarcodeReason = dtllist.getBarcode().equals("") ? dtllist.getBarcodereason()
						: dtllist.getBarcode();
			}
			item.modelNo = dto.getModel_no() == null ? "" : dto.getModel_no();

			// 인증정보

			item.certifications.add(new Certification("NOT_REQUIRED", ""));
			List<String> list = new ArrayList<String>();
			List<String> removetag = new ArrayList<String>();
			List<String> search = new ArrayList<String>();

			// With keyword exclusion on, checkSearch removes the excluded words from the
			// comma-split search words; otherwise every comma-split word is kept, including empty
			// ones from doubled commas.
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list, removetag, search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			// String.matches tests the whole string, and the first pattern is a single-character
			// class, so only a one-character tag that is outside that class and inside the listed
			// Unicode ranges is dropped; longer tags are always kept.
			for (String site : search) {
				String match = "[^가-힣xfe0-9a-zA-Z\\s]";
				String target = ".*[\\u2e80-\\u2eff\\u31c0-\\u31ef\\u3200-\\u32ff\\u3400-\\u4dbf\\u4e00-\\u9fbf\\uf900-\\ufaff]"
						+ ".*";

				if (!(site.matches(match) && site.matches(target))) {
					item.searchTags.add(site);
				}
			}

			// Must run before later options reuse strImages: on cnt 0 it prepares images and
			// replaces local paths with uploaded URLs.
			setImg(dto, item, dtllist, shoppingMallDetailDto, cnt);
			// The returned option list is not needed here; the call is made for its effect of
			// adding notice rows to item.
			setNotice(dtllist, shopProdAttrnmDtos, item);

			try {
				if (shopOptionDtos.size() != 0) {
					// Option type names split on ':' are paired by index with the value parts, so
					// "Color:Size" with "Red:L" yields Color=Red and Size=L; the spec must have at
					// least as many parts as the name, or get(i) throws and the option error
					// message is raised.
					String[] optionTypes = optionDto.getName().split(":");
					for (int i = 0; i < optionTypes.length; i++) {
						item.attributes.add(new Attributes(optionTypes[i], OptionNames.get(i)));
					}

				} else {
					if (!dto.getChar_2_nm().isEmpty()) {
						for (int i = 0; i < 2; i++) {
							switch (i) {
							case 0:
								item.attributes.add(new Attributes(dto.getChar_1_nm(), "배송메모에 기입하세요."));
								break;
							case 1:
								item.attributes.add(new Attributes(dto.getChar_2_nm(), "배송메모에 기입하세요."));
								break;
							}
						}
					} else {
						item.attributes.add(new Attributes(dto.getChar_1_nm(), "배송메모에 기입하세요."));
					}
				}

			} catch (Exception e) {
				throw new Exception("데이터입력실패 : 옵션 입력시 오류가 발생하였습니다.");
			}

			Contents content = new Contents("HTML");

			// Only non-empty remarks are used, and each becomes its own content detail.
			List<String> remark = getGoodsRemarks(dto);
			String addDetailPlus = "";
			try {
				// The optional block is built from search words with commas turned into spaces,
				// the company goods code and the goods name, each wrapped in its left and right
				// texts; it is prefixed to every remark.
				if (dtllist.getDetailkeywordb().equals("Y")) {
					addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ")
							+ dtllist.getDetailKeywordR();
				}
				if (dtllist.getDetailproductcodeb().equals("Y")) {
					addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()
							+ dtllist.getDetailProductCodeR();
				}
				if (dtllist.getDetailproductnameb().equals("Y")) {
					addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm()
							+ dtllist.getDetailProdcutNameR();
				}

				// Every remark gets the top text; the bottom text is appended only to the remark
				// whose index equals prodremarktype, so "1" with two remarks adds it to the second
				// one only.
				for (int i = 0; i < remark.size(); ++i) {
					String detail = "";
					remark.set(i, dtllist.getProdnmdtltop().concat(remark.get(i)));
					// prodremarktype must parse as an integer; a non-numeric value throws and
					// produces the detail error message.
					if (i == Integer.parseInt(dtllist.getProdremarktype())) {
						detail = remark.get(i).concat(dtllist.getProdnmdtlbottom());
					} else {
						detail = remark.get(i);
					}
					// The header shows the goods name above the remark and lies inside the wrapper
					// added on the next line.
					if (dtllist.getRemarktop().equals("Y")) {
						detail = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "
								+ dto.getGoods_nm() + "</h2>".concat(detail);
					}
					// Each remark is wrapped in an html document with a leading blank div, and the
					// optional keyword/code/name block is placed before that wrapper.
					detail = "<html><div>&nbsp;</div><div>".concat(detail).concat("</div></html>");
					content.contentDetails.add(new ContentDetail(addDetailPlus + detail, "TEXT"));
				}
				item.contents.add(content);
				items.add(item);
			} catch (Exception e) {
				throw new Exception("데이터입력실패 : 상품상세 입력시 오류가 발생하였습니다.");
			}
			// Incremented only after a successfully built item, so the next option sees cnt above
			// 0 and reuses the already uploaded images.
			cnt += 1;

		}
		// Restores the prop code swapped before the loop.
		dto.setProp1_cd(prop);

		return items;
	}

	/**
	 * Image list prepared for the first option and reused by the following options of the same
	 * product; it holds uploaded URLs once setImg has handled cnt 0.
	 */
	List<String> strImages = new ArrayList<String>();

	/**
	 * Adds up to ten images to item, the first as REPRESENTATION and the rest as DETAIL. Only the
	 * first call per product (cnt 0) edits the images and uploads local files.
	 */
	private void setImg(ShopProductDto dto, CupongProductItem item, ShopCoupangAdditionalDto dtllist,
			ShoppingMallDetailDto shoppingMallDetailDto, int cnt) throws Exception {
		try {

			// Image editing runs once per product with the shop's resize, crop, angle, scale and
			// mirror settings.
			if (cnt == 0) {
				strImages = editProductImage(dto, dtllist.getChangesize(), dtllist.getChangeSizeX(),
						dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(),
						dtllist.getAngle(), dtllist.getScalePercent(), "", "", dtllist.getMirrorImgYN(), "", "");
			}

			for (int i = 0; i < strImages.size(); i++) {
				String img = strImages.get(i);
				String uploadedImageUrl = img;
				// Entries that do not start with "http" are treated as local paths, uploaded, and
				// replaced in strImages, so later options get the URL without uploading again.
				if (cnt == 0) {
					if (!img.startsWith("http")) {
						if (!img.startsWith("https")) { // 로컬 이미지는 서버에 업로드 후 URL 사용

							Path sourceDirectory = Paths.get(img);

							String localFilePath = sourceDirectory.toString();
							String fileName = sourceDirectory.getFileName().toString();

							uploadedImageUrl = ShopCommon.uploadImageToServer(localFilePath, fileName);
							strImages.set(i, uploadedImageUrl);
						}
					}
				}
				img = strImages.get(i);
				// Stops once index 10 is reached, so indexes 0 to 9 are attached.
				if (i > 9)
					break;

				if (i == 0)
					item.images.add(new Image(i, "REPRESENTATION", img, ""));
				else
					item.images.add(new Image(i, "DETAIL", img, ""));
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 이미지 등록시 오류가 발생하였습니다.");
		}

	}

	/**
	 * Adds notice rows to item from the dtos that are not marked "option" and returns the "option"
	 * dtos. batchyn "Y" replaces every value with the fixed text "상세정보 별도표기"; otherwise the stored
	 * values are used.
	 */
	private List<ShopProdAttrnmDto> setNotice(ShopCoupangAdditionalDto dtllist,
			List<ShopProdAttrnmDto> shopProdAttrnmDtos, CupongProductItem item) throws Exception {
		// The list is split on attrcd; a dto with a null attrcd throws here, outside the try.
		List<ShopProdAttrnmDto> noticeDto = shopProdAttrnmDtos.stream()
				.filter(d -> d.getAttrcd().equals("option") == false).collect(Collectors.toList());
		List<ShopProdAttrnmDto> optDto = shopProdAttrnmDtos.stream()
				.filter(d -> d.getAttrcd().equals("option") == true).collect(Collectors.toList());

		// 고시정보
		try {
			// In batch mode, attrcdtitleyn "Y" prefixes the detail name, for example "소재 : 상세정보
			// 별도표기".
			if (dtllist.getBatchyn().equals("Y")) {
				for (int i = 0; i < noticeDto.size(); i++) {
					if (dtllist.getAttrcdtitleyn().equals("Y")) {
						item.notices.add(new Notices(noticeDto.get(i).getAttrnm(), noticeDto.get(i).getIntercode(),
								noticeDto.get(i).getIntercode() + " : 상세정보 별도표기"));
					} else {
						item.notices.add(new Notices(noticeDto.get(i).getAttrnm(), noticeDto.get(i).getIntercode(),
								"상세정보 별도표기"));
					}
				}
				return optDto;
			} else {

				// Without batch mode, "Y" sends the bare value and any other setting prefixes the
				// detail name, such as "소재 : 면".
				for (int i = 0; i < noticeDto.size(); i++) {
					if (dtllist.getAttrcdtitleyn().equals("Y")) {
						item.notices.add(new Notices(noticeDto.get(i).getAttrnm(), noticeDto.get(i).getIntercode(),
								noticeDto.get(i).getAttrvl()));
					} else {
						item.notices.add(new Notices(noticeDto.get(i).getAttrnm(), noticeDto.get(i).getIntercode(),
								noticeDto.get(i).getIntercode() + " : " + noticeDto.get(i).getAttrvl()));
					}
				}
				return optDto;
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Returns the four remark fields in order with nulls and empty strings removed.
	 */
	public List<String> getGoodsRemarks(ShopProductDto dto) {
		List<String> ret = Arrays.asList(dto.getGoods_remarks(), dto.getGoods_remarks2(), dto.getGoods_remarks3(),
				dto.getGoods_remarks4());
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}

	/**
	 * Returns the two option-name fields with nulls and empty strings removed.
	 */
	public List<String> getProducCharnm(ShopProductDto dto) {
		List<String> ret = Arrays.asList(dto.getChar_1_nm(), dto.getChar_2_nm());
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}

	/**
	 * Posts the registration JSON and returns a Result with the new product id on success. A
	 * status other than 200, or a body code other than SUCCESS, becomes an exception that the
	 * catch turns into a -1 Result carrying that message.
	 */
	private Result postProductReg(String json, ShoppingMallDetailDto shoppingMallDetailDto, ShopProductDto dto)
			throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {

			YDMAStringUtil.Print(json);

			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products";

			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			String vendorid = shoppingMallDetailDto.getVendorId();

			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// As in the other gateway calls, the path is signed before host and scheme are set.
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			StringEntity params = new StringEntity(json, "UTF-8"); // 인자 1 : json 포맷되어있는 body 값 // 인자 2 : 한국어
																	// 깨질 시 사용

			client = HttpClients.createDefault();
			HttpPost requestPatch = new HttpPost(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");

			requestPatch.setEntity(params);
			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();
			String message = response.getStatusLine().getReasonPhrase();
			// The HTTP reason phrase becomes the failure message when the status is not 200.
			if (status != HttpStatus.SC_OK) {
				throw new Exception(message);

			}
			InputStream is = response.getEntity().getContent(); // 요청보내고 반환결과를 받아옴

			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

			JsonParser parser = new JsonParser();
			JsonObject resObject = (JsonObject) parser.parse(br);

			YDMAStringUtil.Print(resObject);

			String result = jsonElementNullStr(resObject.get("code"));

			String result_message = jsonElementNullStr(resObject.get("message"));

			// The API's own message is used as the failure text, and excute passes it to
			// setErrorMessage.
			if (!result.equals("SUCCESS")) {
				throw new Exception(result_message);
			}

			// The created product id is read from data as a string and stored by excute as the
			// product's shop number.
			String productid = jsonElementNullStr(resObject.get("data"));

			return new Result(1, "상품등록이 정상적으로 진행 되었습니다. 상품번호 : " + productid, productid);
		} catch (Exception e) {
			// Any failure, including parse errors, is returned as -1 with the exception message
			// instead of being thrown.
			return new Result(-1, e.getMessage());
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}

	}

	/**
	 * Looks up the seller inventory id for the product's company goods code through the seller web
	 * search, using cookies from a web login. Returns the vendorInventoryId of the first result,
	 * or an empty string when none is found or anything fails.
	 */
	private String getProductId(ShopProductDto dto, ShoppingMallDetailDto shoppingMallDetailDto) {
		String prodcd = "";
		String loginID = shoppingMallDetailDto.getShoppingid();
		String loginPw = shoppingMallDetailDto.getPassword();
		String shopcd = shoppingMallDetailDto.getShopcd();
		String authkey = shoppingMallDetailDto.getAuthkey1() == null ? "" : shoppingMallDetailDto.getAuthkey1();
		// An empty anonymous implementation is enough to reach the interface's loginCookie method.
		IShopCommonLogin i = new IShopCommonLogin() {
		};
		// The search covers a wide fixed date range and valid products only, and filters by the
		// company goods code in searchIds.
		String json = "{\"searchIds\":\"" + dto.getCompayny_goods_cd()
				+ "\",\"startTime\":\"2000-01-01\",\"endTime\":\"2099-12-31\","
				+ "\"productName\":\"\",\"brandName\":\"\",\"manufacturerName\":\"\","
				+ "\"productType\":\"\",\"dateType\":\"productRegistrationDate\",\"dateRangeShowStyle\":true,"
				+ "\"dateRange\":\"all\",\"saleEndDatePeriodType\":\"\",\"includeUsedProduct\":\"\","
				+ "\"deleteType\":\"false\",\"deliveryMethod\":\"\",\"shippingType\":\"\",\"shipping\":\"\","
				+ "\"otherType\":\"\",\"productStatus\":[\"VALID\"],"
				+ "\"advanceConditionShow\":false,\"displayCategoryCodes\":[],\"currentMenuCode\":\"\","
				+ "\"page\":1,\"countPerPage\":50,\"sortField\":\"vendorInventoryId\",\"desc\":true,\"fromListV2\":true}";

		try {
			// Logs in with the shop id, password, shop code and first auth key (empty when null);
			// the returned cookies authenticate the search.
			Map<String, String> cookies = i.loginCookie(loginID, loginPw, shopcd, true, authkey);

			Connection.Response rs = Jsoup
					.connect("https://wing.coupang.com/tenants/seller-web/vendor-inventory/search").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
					.header("Host", "wing.coupang.com").header("Connection", "keep-alive")
					.header("sec-ch-ua", "\"Google Chrome\";v=\"87\", \" Not;A Brand\";v=\"99\", \"Chromium\";v=\"87\"")
					.header("X-Requested-With", "XMLHttpRequest").header("Content-Type", "application/json")
					.header("Origin", "https://wing.coupang.com").requestBody(json)
					.referrer("https://wing.coupang.com/vendor-inventory/list").method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonObject databody = (JsonObject) jsonobject.get("body");
			JsonArray resultV2 = (JsonArray) databody.get("resultV2");

			// Only the first row is read; for example two matching rows still yield the first
			// one's vendorInventoryId.
			if (resultV2.size() > 0) {
				JsonObject obj = (JsonObject) resultV2.get(0);
				prodcd = obj.get("vendorInventoryId").getAsString();
			}
		} catch (Exception e) {
			// 조회 실패 시 빈 값 반환
		}
		// Empty when nothing matched or any step threw, since the catch swallows the error.
		return prodcd;
	}

	/**
	 * Reads back the registered product by its shop number and maps each returned item to a
	 * ShopProductOptionDto for insertOptprodin. A status other than 200 or a code other than
	 * SUCCESS throws, and the catch rethrows every failure as a plain Exception with the original
	 * message.
	 */
	private List<ShopProductOptionDto> getMallItemInfo(ShopProductDto infoDto,
			ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		List<ShopProductOptionDto> dtos = new ArrayList<ShopProductOptionDto>();
		try {
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";

			String acessKey = shoppingMallDetailDto.getAuthkey1();
			String secretKey = shoppingMallDetailDto.getAuthkey2();
			shoppingMallDetailDto.getVendorId();

			URL = String.format(URL, infoDto.getShopprodno());

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);

			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet requestPatch = new HttpGet(uriBuilder.build().toString());

			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");

			response = client.execute(requestPatch);

			int status = response.getStatusLine().getStatusCode();
			String message = response.getStatusLine().getReasonPhrase();
			if (status == HttpStatus.SC_OK) {

				InputStream is = response.getEntity().getContent(); // 요청보내고 반환결과를 받아옴

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);

				String result = jsonElementNullStr(resObject.get("code"));

				String result_message = jsonElementNullStr(resObject.get("message"));

				if (result.equals("SUCCESS")) {
					// The local send record is loaded first so each option row gets its send
					// sequence.
					ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(infoDto.getShopprodno());
					JsonObject data = (JsonObject) resObject.get("data");
					JsonArray items = (JsonArray) data.get("items");
					for (int i = 0; i < items.size(); i++) {
						JsonObject item = (JsonObject) items.get(i);

						ShopProductOptionDto dto = new ShopProductOptionDto();
						dto.setSendseq(prodIn.getSendseq());
						// Rows are numbered from 1 in response order; the option code is the
						// company goods code plus that number, for example "ABC-2" for the second
						// item.
						dto.setSkuseq(i + 1);
						dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
						dto.setShopprodno(infoDto.getShopprodno());
						dto.setShopprodsku(jsonElementNullStr(item.get("sellerProductItemId")));
						dto.setShopprodsku_nm(infoDto.getGoods_nm());
						dto.setProdseq(Integer.parseInt(infoDto.getProdseq()));
						dto.setOptprodcd(infoDto.getCompayny_goods_cd() + "-" + Integer.toString(i + 1));
						dto.setOptprodnm(getStringOptType(item.get("attributes").getAsJsonArray()));
						// Turns the " - " separators back into ':', so "Red - L" becomes "Red:L",
						// matching the format getItems split.
						dto.setOptspecdes(jsonElementNullStr(item.get("itemName")).replace(" - ", ":"));
						// The sale price and the buy count are stored in the optsafestock and
						// optvertstock fields, and the market's vendorItemId is stored as the
						// barcode.
						dto.setOptsafestock(jsonElementNullStr(item.get("salePrice")));
						dto.setOptvertstock(jsonElementNullStr(item.get("maximumBuyCount")));
						dto.setOptaddamt(0);
						dto.setBarcode(jsonElementNullStr(item.get("vendorItemId"))); // 상품옵션번호....
						dto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
						dto.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());

						dtos.add(dto);
					}
					return dtos;

				} else {
					throw new Exception(result_message);
				}

			} else {
				throw new Exception(message);
			}

		} catch (Exception e) {
			// Rewrapping keeps only the message text, not the original exception type or stack.
			throw new Exception(e.getMessage());
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}

	}

	/**
	 * Joins the attributeTypeName of each attribute with ':', so Color and Size give "Color:Size";
	 * an empty array gives an empty string.
	 */
	private String getStringOptType(JsonArray list) {
		List<String> nameList = new ArrayList<String>();

		for (int i = 0; i < list.size(); i++) {
			JsonObject option = list.get(i).getAsJsonObject();
			nameList.add(option.get("attributeTypeName").getAsString());
		}

		return nameList.stream().collect(Collectors.joining(":"));
	}

	/**
	 * Registers every product in the batch and updates the work master and detail records as it
	 * goes. It is synchronized because the registration steps pass data between methods through
	 * instance fields, and two concurrent calls on one instance would overwrite each other's
	 * options, images, documents and predicted category. Failures of single products are recorded
	 * and the loop continues.
	 */
	@Override
	public synchronized ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {

		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		final ShopCoupangAdditionalDto dtllist = (ShopCoupangAdditionalDto) sendProdList.getProductAdditionDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		String uuid = sendProdList.getWorkgrp();
		// If the work group is no longer queued, the batch is marked W02 and returned untouched.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}

		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

		double mod = 0;
		double rate = 0;

		try {
			String.format("(%s) %s", shoppingMallDetailDto.getShopnm(), shoppingMallDetailDto.getShoppingid());

			// -- 환경설정의 상품 진행사항 퍼센트
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			// mod is the progress share per product: 100 divided by the count, or the configured
			// proccnt divided by the count when the run is manual.
			mod = sendProdList.isManual() ? (double) conf.getProccnt() / prodList.size() : 100d / prodList.size();

			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

			for (ShopProductDto dto : prodList) {

				// Progress grows only in whole steps and the fraction is dropped on each step:
				// with 8 products mod is 12.5, each product adds 12, and the run ends at 96; with
				// 200 products mod is 0.5 and every second product adds 1.
				rate = rate + mod;

				if (((int) rate) > 0) {
					progress += (int) rate;
					rate = 0;
				}
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();

				// The detail row is found by comparing its prodseq with the product's company
				// goods code.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
						.filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

				// A group removed from the queue during the run marks each remaining detail W02
				// and skips it.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// Details already at W06 are skipped, so a rerun does not register them again.
				if (workMngDetailDto.getStatus().equals("W06")) {
					continue;
				}
				// A master status of W02 ends the run at once and returns the batch.
				if (workMngDto.getWork_status().equals("W02")) {
					return sendProdList;
				}

				try {
					String forbiddenKeywords = shoppingMallDetailDto.getForbiddenKeywords();
					// Forbidden keywords are split on commas and matched as case-sensitive
					// substrings of the goods name; for "a,b" a name containing "b" fails.
					List<String> forbiddenKeywordList = (forbiddenKeywords != null && !(forbiddenKeywords.isEmpty()))
							? Arrays.asList(forbiddenKeywords.split(","))
							: new ArrayList<String>();

					// 상품명 체크
					String productName = dto.getGoods_nm();
					for (String keyword : forbiddenKeywordList) {
						if (productName.contains(keyword)) {
							throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
						}
					}

					// 기존 상품 검색
					String prodNo = CoupangExitsProductCd.get().getisExistsProdNo(shoppingMallDetailDto.getAuthkey2(),
							shoppingMallDetailDto.getAuthkey1(), dto.getCompayny_goods_cd());

					// A non-empty product number from the lookup is treated as an existing
					// listing, and the product is failed without building a body.
					if (!prodNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto
								.setMessage("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

						dto.setResult_code("-1");
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}

					// 상품 등록
					String json = getApiJsonString(dto, dtllist, shoppingMallDetailDto);

					// postProductReg returns failures as a -1 Result rather than throwing, so they
					// go to the else branch below; exceptions from building the body go to the
					// catch.
					final Result result = postProductReg(json, shoppingMallDetailDto, dto);

					if (result.getIsSucess() > 0) {

						dto.setResult_code("1");

						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage(result.getMessage());

						dto.setShopprodno(result.getProductCode());
						dto.setResult_text(result.getMessage());
						// The batch is narrowed to this product for saveProductIn; the loop keeps
						// going over prodList, the list taken at the start of the method.
						sendProdList.setShopProductDto(Arrays.asList(dto));

						WorkMngDao.get().saveProductIn(sendProdList);
						WorkMngDao.get().saveProdLog(dto, json);

						// shopOptionDtos was set by getItems for this product, and it includes the
						// placeholder option when the product had none.
						if (this.shopOptionDtos.size() > 0) {
							Thread.sleep(1000);
							List<ShopProductOptionDto> ItemList = getMallItemInfo(dto, shoppingMallDetailDto);
							if (ItemList.size() > 0) {
								// 옵션 수가 맞지 않으면 잠시 후 다시 조회
								if (shopOptionDtos.size() != ItemList.size()) {
									Thread.sleep(5000);
									ItemList = getMallItemInfo(dto, shoppingMallDetailDto);
									if (shopOptionDtos.size() != ItemList.size()) {
										Thread.sleep(5000);
										ItemList = getMallItemInfo(dto, shoppingMallDetailDto);
									}
								}
								WorkMngDao.get().insertOptprodin(ItemList);
							}

						}
					} else {

						// The API message is prefixed by setErrorMessage before it is stored on
						// the detail and the product.
						String errorMessage = setErrorMessage(result.getMessage());
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(errorMessage);

						dto.setResult_code("-1");
						dto.setResult_text(errorMessage);
					}

					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

				} catch (Exception e) {

					// Any exception, including the "데이터입력실패" messages from the builders, marks
					// both master and detail as -1 and stores the message.
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());

					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());

					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				}
			}
			// W08 is turned into W06 only if no product set the master to -1; one failure leaves
			// the whole batch at -1.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}
			return sendProdList;

		} catch (Exception e) {
			// An error outside the per-product try, such as a missing detail row, marks the batch
			// -1 and returns it without throwing.
			workMngDto.setWork_status("-1");
			return sendProdList;
		} finally {
			// Runs on every exit path, including the early W02 return inside the loop, so the end
			// time and master status are always saved.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat()); // 작업종료
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
	}

	/**
	 * Prefixes the API error with a category hint when it mentions "omDispNo", a duplicate-name
	 * hint when it contains "동일한 상품 등록 불가", and a plain failure prefix otherwise.
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
		if (error.contains("omDispNo")) {
			errorMessage = "상품등록실패 : [상품 카테고리 값 비존재] " + error;
		} else if (error.contains("동일한 상품 등록 불가")) {
			errorMessage = "상품등록실패 : [상품명 중복등록 불가] " + error;
		} else {
			errorMessage = "상품등록실패 : " + error;
		}
		return errorMessage;
	}

	/**
	 * Returns null and does nothing with the batch.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	/**
	 * Registers a single product with the same forbidden-keyword and duplicate checks as excute,
	 * but returns a RegResultDTO instead of updating work records.
	 */
	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {

		ShoppingMallDetailDto shopInfo = sendInfo.getShoppingMallDetailDto();
		ShopCoupangAdditionalDto addiInfo = (ShopCoupangAdditionalDto) sendInfo.getProductAdditionDto();
		ShopCommonDao.get().getSystemConf();

		try {
			String.format("(%s) %s", shopInfo.getShopnm(), shopInfo.getShoppingid());

			// 금지 키워드 리스트를 가져 온다.
			String forbiddenKeywords = shopInfo.getForbiddenKeywords();
			// Same comma-split, substring keyword check as excute; a match throws and is reported
			// through the catch as status 0.
			List<String> forbiddenKeywordList = (forbiddenKeywords != null && !(forbiddenKeywords.isEmpty()))
					? Arrays.asList(forbiddenKeywords.split(","))
					: new ArrayList<String>();

			// 상품명 체크
			String productName = prodInfo.getGoods_nm();
			for (String keyword : forbiddenKeywordList) {
				if (productName.contains(keyword)) {
					throw new Exception("상품명에 금지된 키워드가 포함되어 있습니다: " + keyword);
				}
			}

			// 기존 상품 검색
			String prodNo = CoupangExitsProductCd.get().getisExistsProdNo(shopInfo.getAuthkey2(),
					shopInfo.getAuthkey1(), prodInfo.getCompayny_goods_cd());

			// An existing listing returns status 0 with the duplicate message and leaves the
			// product unregistered.
			if (!prodNo.equals("")) {
				prodInfo.setResult_code("-1");
				prodInfo.setResult_text("상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

				return new RegResultDTO(0, prodInfo.getResult_text(), "");
			}
			String json = getApiJsonString(prodInfo, addiInfo, shopInfo);
			final Result result = postProductReg(json, shopInfo, prodInfo);

			// The success flag from postProductReg is passed through, so callers see 1 on success
			// and -1 on an API failure, while the checks above and the catch report 0.
			return new RegResultDTO(result.getIsSucess(), result.getMessage(), result.getProductCode());
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including builder errors from getApiJsonString, becomes status 0 with
			// its message and an empty product code.
			return new RegResultDTO(0, e.getMessage(), "");
		}
	}

}
