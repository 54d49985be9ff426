/*
 * Links orders and product data with the OwnerClan supplier in two modes, chosen on each call. In
 * API mode, login gets a bearer token and graphql sends each query; in web mode, jsoup requests
 * carry login cookies and CSS selectors read the pages. Ordered goods first pass through
 * getOwnerProd or getOwnerProd_parse, which fill in supplier state, cost and options.
 * ownerClanSendOrder then places the lines that are not sold out and saves them.
 * ownerClanCollectOrder and syncOwnerClanOrders later read each order's state back through its
 * stored key. The singleton holds one HTTP client, one ObjectMapper and the token map.
 */
package com.qualevex.mlink.shop.ownerclan;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * OwnerClan (오너클랜, shop0120) supplier link. An account whose vendor id is not "Y" uses the
 * OwnerClan open API (token from auth.ownerclan.com, GraphQL at api.ownerclan.com): product data of
 * ordered goods, placing orders and reading their state. An account with vendor id "Y" works on the
 * OwnerClan web pages with the cookies of a login instead. The product search dialogs send their
 * GraphQL queries themselves and map the answers here.
 */
public class OwnerClanCommon {

	private static OwnerClanCommon instance = new OwnerClanCommon();

	public static OwnerClanCommon get() {
		return instance;
	}

	private OwnerClanCommon() {
	}

	static final String AUTH_URL = "https://auth.ownerclan.com/auth";
	static final String API_URL = "https://api.ownerclan.com/v1/graphql";
	static final String WEB_HOST = "https://ownerclan.com";
	private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36";

	private final ObjectMapper mapper = new ObjectMapper();
	/**
	 * The 300-second read timeout leaves room for slow GraphQL answers. The client is shared by
	 * every call through the singleton.
	 */
	private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
			.readTimeout(300, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

	/** API tokens of the accounts that logged in, by login id. */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

	// ------------------------------------------------------------------ API access

	/** GraphQL arguments "k1: v1, k2: v2" (values as given, so strings come quoted). */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		// Pairs follow the map's iteration order: first → 10 and after → "\"x\"" give first: 10,
		// after: "x". Values are not quoted here, so callers must quote string values themselves.
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			list.add(key + ": " + parameters.get(key));
		}
		return String.join(", ", list);
	}

	/** API token of an account (seller login at the auth server); "" when the login fails. */
	public String getOwnerclanToken(ShoppingMallDetailDto dto) {
		if (dto == null)
			return "";
		// Every call logs in again instead of reusing a stored token, so each order run works with
		// a fresh token.
		String token = login(dto.getShoppingid(), dto.getPassword());
		return token == null ? "" : token;
	}

	/**
	 * Checks an OwnerClan account against the API login when it is saved, and keeps its token. A
	 * refused login is only reported.
	 */
	public void setRegisterUser(String shoppingid, String password) {
		String token = login(shoppingid, password);
		if (token == null)
			YDMAStringUtil.Print("[OwnerClan] API 로그인에 실패하였습니다. 오너클랜 아이디와 비밀번호를 확인해 주세요. (" + shoppingid + ")");
	}

	private String login(String id, String password) {
		try {
			// The LinkedHashMap keeps the JSON keys in this order: service, userType, username,
			// password.
			Map<String, String> auth = new LinkedHashMap<String, String>();
			auth.put("service", "ownerclan");
			auth.put("userType", "seller");
			auth.put("username", id);
			auth.put("password", password);
			Request request = new Request.Builder().url(AUTH_URL)
					.post(RequestBody.create(MediaType.parse("application/json"), mapper.writeValueAsString(auth))).build();
			try (Response response = client.newCall(request).execute()) {
				// The body is kept whole as the token once trimmed. A non-2xx status or an empty
				// body counts as a refused login.
				String body = response.body() == null ? "" : response.body().string().trim();
				if (!response.isSuccessful() || body.isEmpty()) {
					tokens.remove(id);
					return null;
				}
				tokens.put(id, body);
				return body;
			}
		} catch (Exception e) {
			YDMAStringUtil.Print("[OwnerClan] " + e.getMessage());
			return null;
		}
	}

	/** Runs a GraphQL query or mutation and returns its "data"; an API error throws with its message. */
	private JsonNode graphql(String token, String query) throws Exception {
		// The query travels as the single "query" field of a JSON body, with the token in a Bearer
		// header. The HTTP status is not checked; only the errors array of the answer is.
		Request request = new Request.Builder().url(API_URL).addHeader("Authorization", "Bearer " + token)
				.post(RequestBody.create(MediaType.parse("application/json"),
						mapper.writeValueAsString(java.util.Collections.singletonMap("query", query))))
				.build();
		try (Response response = client.newCall(request).execute()) {
			// A missing body is read as "{}", so the caller gets a missing "data" node instead of
			// an exception.
			JsonNode root = mapper.readTree(response.body() == null ? "{}" : response.body().string());
			if (root.has("errors") && root.get("errors").size() > 0)
				throw new Exception(root.get("errors").get(0).path("message").asText("오너클랜 API 오류"));
			return root.path("data");
		}
	}

	private static String quote(String value) {
		String v = value == null ? "" : value;
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again. For example, a"b becomes "a\"b", null becomes "" and a newline
		// becomes a space.
		return "\"" + v.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", " ") + "\"";
	}

	// ------------------------------------------------------------------ product search answers

	/**
	 * Maps an allItems answer (edges of item nodes and pageInfo) into products of OwnerClan;
	 * hasNext tells whether another page follows.
	 */
	public ProductResultDto getProductMappingEdit(String response) throws Exception {
		ProductResultDto result = new ProductResultDto();
		JsonNode items = mapper.readTree(response).path("data").path("allItems");
		result.hasNext = items.path("pageInfo").path("hasNextPage").asBoolean(false);
		List<ProductItemDto> list = new ArrayList<ProductItemDto>();
		for (JsonNode edge : items.path("edges")) {
			list.add(toItem(edge.path("node")));
		}
		result.items = list;
		// total_count is the number of items on this page only, and both page fields are fixed at
		// 1, so paging relies on hasNext alone.
		result.total_count = String.valueOf(list.size());
		result.current_page = "1";
		result.total_page = "1";
		return result;
	}

	/**
	 * Maps an itemHistories answer into products carrying the change: the item key, the change as
	 * title and modify content, the time of the change, and the changed value in its field (name,
	 * price, tax, content, delivery type or sale state).
	 */
	public ProductResultDto getProductMappingKindList(String response) throws Exception {
		ProductResultDto result = new ProductResultDto();
		JsonNode histories = mapper.readTree(response).path("data").path("itemHistories");
		result.hasNext = histories.path("pageInfo").path("hasNextPage").asBoolean(false);
		List<ProductItemDto> list = new ArrayList<ProductItemDto>();
		for (JsonNode edge : histories.path("edges")) {
			JsonNode node = edge.path("node");
			ProductItemDto item = new ProductItemDto();
			item.setSearch("shop0120");
			item.setIcode(node.path("itemKey").asText(""));
			item.setIname(node.path("title").asText(""));
			item.setUp_datetime(node.path("createdAt").asText(""));
			String kind = node.path("kind").asText("");
			String after = node.path("valueAfter").asText("");
			// Every history keeps its raw change text. For example, kind priceChanged with 1000
			// before and 1200 after gives "priceChanged : 1000 → 1200" and price 1200. Unknown
			// kinds carry only this text.
			item.setShopModifyContent(kind + " : " + node.path("valueBefore").asText("") + " → " + after);
			switch (kind) {
			case "nameChanged":
				item.setIname(after);
				break;
			case "priceChanged":
				item.setPrice(after);
				break;
			case "taxFreeChanged":
				// Tax becomes "1" only for the exact text "true"; any other value becomes "0".
				item.setTax("true".equals(after) ? "1" : "0");
				break;
			case "contentChanged":
				item.setContent(after);
				break;
			case "shippingTypeChanged":
				item.setDelivery_type(deliveryType(after));
				break;
			// The sale-state kinds use the same codes as itemStatus: soldout 1, restocked 0 and
			// discontinued 2.
			case "soldout":
				item.setStatus("1");
				break;
			case "restocked":
				item.setStatus("0");
				break;
			case "discontinued":
				item.setStatus("2");
				break;
			default:
				break;
			}
			list.add(item);
		}
		result.items = list;
		result.total_count = String.valueOf(list.size());
		result.current_page = "1";
		result.total_page = "1";
		return result;
	}

	/** One OwnerClan item node as a product. */
	private ProductItemDto toItem(JsonNode node) {
		ProductItemDto item = new ProductItemDto();
		item.setSearch("shop0120");
		// The item key serves as both the product code and the vendor code.
		item.setIcode(node.path("key").asText(""));
		item.setVender_code(node.path("key").asText(""));
		item.setIname(node.path("name").asText(""));
		item.setModel(node.path("model").asText(""));
		item.setMaker(node.path("production").asText(""));
		item.setIcountry(node.path("origin").asText(""));
		item.setPrice(node.path("price").asText("0"));
		// Without fixedPrice, the consumer price falls back to price, and price falls back to "0".
		item.setPrice_consumer(node.path("fixedPrice").asText(node.path("price").asText("0")));
		item.setIslimit("fixed".equals(node.path("pricePolicy").asText("")) ? "1" : "0");
		item.setLimit_price(node.path("fixedPrice").asText("0"));
		List<String> keywords = new ArrayList<String>();
		for (JsonNode k : node.path("searchKeywords"))
			keywords.add(k.asText());
		item.setKeyword(String.join(",", keywords));
		item.setCid(node.path("category").path("key").asText(""));
		item.setCateg_nm(node.path("category").path("fullName").asText(""));
		item.setContent(node.path("content").asText(""));
		item.setDelivery_amount(node.path("shippingFee").asText("0"));
		item.setDelivery_type(deliveryType(node.path("shippingType").asText("")));
		List<String> images = new ArrayList<String>();
		for (JsonNode i : node.path("images"))
			images.add(i.asText());
		// The image array always has at least one element (""), so callers can read img[0] without
		// checking the length.
		item.setImg(images.isEmpty() ? new String[] { "" } : images.toArray(new String[0]));
		item.setStatus(itemStatus(node.path("status").asText("")));
		item.setSelect_option(optionText(node.path("options")));
		item.setText_option("");
		item.setTax(node.path("taxFree").asBoolean(false) ? "1" : "0");
		item.setAdult(node.path("adultOnly").asBoolean(false) ? "1" : "0");
		// When the node lacks them, returnable defaults to true and taxFree and adultOnly default
		// to false.
		item.setIsreturn(node.path("returnable").asBoolean(true) ? "1" : "0");
		item.setDelivery_qty(node.path("boxQuantity").asText("0"));
		item.setReg_datetime(node.path("createdAt").asText(""));
		item.setUp_datetime(node.path("updatedAt").asText(""));
		return item;
	}

	private static String itemStatus(String status) {
		switch (status) {
		case "available":
			return "0";
		case "soldout":
			return "1";
		default:
			// available and the empty status map to 0, soldout to 1, and any other non-empty
			// status to 2.
			return status.isEmpty() ? "0" : "2";
		}
	}

	/** free → 1 (무료), cod → 2 (착불), anything else → 0 (선결제). */
	private static String deliveryType(String shippingType) {
		// Matching is by case-sensitive substring, and free is tested first, so a type naming both
		// free and cod gives 1.
		if (shippingType.contains("free"))
			return "1";
		if (shippingType.contains("cod") || shippingType.contains("onDelivery"))
			return "2";
		return "0";
	}

	/**
	 * Option text of the item's options: "[name1=name2]" then "value1=value2=price=0=0=soldout"
	 * per option (soldout 1 when the quantity is 0); "" without options.
	 */
	private static String optionText(JsonNode options) {
		if (options == null || options.size() == 0)
			return "";
		StringBuilder sb = new StringBuilder();
		// Titles come from the first option only, and at most two are kept. A single attribute
		// with an empty name means there are no real options, and the result is "".
		JsonNode firstAttrs = options.get(0).path("optionAttributes");
		List<String> names = new ArrayList<String>();
		for (JsonNode a : firstAttrs)
			names.add(a.path("name").asText(""));
		if (names.isEmpty() || (names.size() == 1 && names.get(0).isEmpty()))
			return "";
		sb.append("[").append(String.join("=", names.subList(0, Math.min(2, names.size())))).append("]\n");
		for (JsonNode option : options) {
			JsonNode attrs = option.path("optionAttributes");
			String v1 = attrs.size() > 0 ? attrs.get(0).path("value").asText("") : "";
			String v2 = attrs.size() > 1 ? attrs.get(1).path("value").asText("") : "";
			// For example, attributes color=red and size=M with price 1000 and quantity 0 give the
			// line red=M=1000=0=0=1 under [color=size]. A missing quantity reads as 1, so that
			// option counts as in stock.
			sb.append(v1).append("=").append(v2).append("=").append(option.path("price").asText("0")).append("=0=0=")
					.append(option.path("quantity").asInt(1) <= 0 ? "1" : "0").append("\n");
		}
		return sb.toString();
	}

	// ------------------------------------------------------------------ ordered goods

	/**
	 * Fills each order from the current OwnerClan item (API): supplier state (판매중 / 품절; none
	 * for an item OwnerClan does not know), price, delivery fee and type, first image and the
	 * option text used for the order.
	 */
	public void getOwnerProd(String token, List<ShopOrderMstDto> list) throws Exception {
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		for (ShopOrderMstDto dto : list) {
			// setCompanyGoodsCd returns the OwnerClan item key for this order, under the system
			// settings in conf.
			String key = MLinkCommon.get().setCompanyGoodsCd(dto, conf);
			try {
				JsonNode node = graphql(token, "query { item(key: " + quote(key) + ") { key name price status shippingFee shippingType "
						+ "images(size: large) returnable options { optionAttributes { name value } price quantity } } }").path("item");
				// An unknown key clears dosinstatus. ownerClanSendOrder drops lines whose status
				// is null, so such orders are never placed.
				if (node.isMissingNode() || node.isNull()) {
					dto.setDosinstatus(null);
					continue;
				}
				applyItem(dto, toItem(node));
			} catch (Exception e) {
				// A failure is only logged and leaves that order as it was, so the loop goes on
				// with the next order.
				YDMAStringUtil.Print("[OwnerClan] " + key + " : " + e.getMessage());
			}
		}
	}

	/**
	 * As getOwnerProd, from the OwnerClan product pages with the cookies of a login of the
	 * account (accounts with vendor id "Y").
	 */
	public void getOwnerProd_parse(ShoppingMallDetailDto shopdto, List<ShopOrderMstDto> list) throws Exception {
		// The login happens once, before the loop, and its cookies serve every product page
		// request in the list.
		Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(shopdto.getShoppingid(), shopdto.getPassword(), shopdto.getShopcd());
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		for (ShopOrderMstDto dto : list) {
			String key = MLinkCommon.get().setCompanyGoodsCd(dto, conf);
			try {
				Document doc = productPage(cookies, key);
				ProductItemDto item = new ProductItemDto();
				item.setIcode(key);
				// The selectors are tried as one group and the first match wins. digits reduces
				// the text to a number string, which is "0" when nothing matches.
				item.setPrice(digits(first(doc, "#sellPrice, .sell_price, .price strong, meta[property=product:price:amount]")));
				item.setDelivery_amount(digits(first(doc, "#deliveryPrice, .delivery_price")));
				item.setDelivery_type(doc.text().contains("무료배송") ? "1" : "0");
				Element img = doc.selectFirst("#mainImage img, .main_image img, meta[property=og:image]");
				item.setImg(new String[] { img == null ? "" : (img.hasAttr("content") ? img.attr("content") : img.attr("src")) });
				// A line is sold out when a sold-out marker element exists or the page text shows
				// 일시품절.
				boolean soldOut = doc.selectFirst(".soldout, .sold_out, #soldout") != null || doc.text().contains("일시품절");
				item.setStatus(soldOut ? "1" : "0");
				StringBuilder sb = new StringBuilder();
				for (Element option : doc.select("select[name^=option] option[value]")) {
					// Options with an empty value are placeholder entries and are skipped. The
					// [옵션] header is written only before the first real option.
					if (option.val().isEmpty())
						continue;
					if (sb.length() == 0)
						sb.append("[옵션]\n");
					String text = option.text();
					// For example, the option text "Red (+500원)" at price 10000 gives extra 500,
					// name Red and the line Red==10500=0=0=0; without "(+" the extra is 0. The
					// empty second value keeps the two-value layout that optionText produces.
					int extra = YDMAStringUtil.convertToInt(digits(text.contains("(+") ? text.substring(text.indexOf("(+")) : "0"));
					String name = text.contains("(") ? text.substring(0, text.indexOf("(")).trim() : text.trim();
					sb.append(name).append("==").append(YDMAStringUtil.convertToInt(item.getPrice()) + extra).append("=0=0=")
							.append(text.contains("품절") ? "1" : "0").append("\n");
				}
				item.setSelect_option(sb.toString());
				applyItem(dto, item);
			} catch (Exception e) {
				YDMAStringUtil.Print("[OwnerClan] " + key + " : " + e.getMessage());
			}
		}
	}

	private void applyItem(ShopOrderMstDto dto, ProductItemDto item) {
		// Only status "0" means 판매중; every other code, including 2, shows as 품절.
		dto.setDosinstatus("0".equals(item.getStatus()) ? "판매중" : "품절");
		// An empty or null price or delivery fee is stored as "0".
		dto.setDsGoods_cost(item.getPrice() == null || item.getPrice().isEmpty() ? "0" : item.getPrice());
		dto.setDsdelv_cost(item.getDelivery_amount() == null || item.getDelivery_amount().isEmpty() ? "0" : item.getDelivery_amount());
		dto.setDsdelv_type(item.getDelivery_type());
		dto.setOrdimg(item.getImg() != null && item.getImg().length > 0 ? item.getImg()[0] : "");
		dto.setDosinoption(item.getSelect_option() == null ? "" : item.getSelect_option());
	}

	/**
	 * Information of an OwnerClan product from its page: type 1 gives the supplier (vendor) code,
	 * any other type the product name. "" when the page does not show it.
	 */
	public String getOwnerclanProduct(int type, String goodsCd) throws Exception {
		// The first stored shop0120 account is used. When there is none, the page is fetched
		// without cookies.
		ShoppingMallDetailDto account = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0120");
		Map<String, String> cookies = account == null ? new LinkedHashMap<String, String>()
				: IShopCommonLogin.DomeloginCookie(account.getShoppingid(), account.getPassword(), "shop0120");
		Document doc = productPage(cookies, goodsCd);
		if (type == 1) {
			Element vendor = doc.selectFirst("#vendorCode, .vendor_code");
			if (vendor != null)
				return vendor.text().trim();
			// When no vendor element exists, the code is taken from the page text. For example,
			// "공급사 코드: AB12" yields AB12.
			Matcher m = Pattern.compile("공급사\\s*(?:코드)?\\s*[:：]?\\s*([A-Za-z0-9_-]+)").matcher(doc.text());
			return m.find() ? m.group(1) : "";
		}
		Element name = doc.selectFirst("#goodsName, .goods_name, meta[property=og:title]");
		return name == null ? "" : (name.hasAttr("content") ? name.attr("content") : name.text()).trim();
	}

	private Document productPage(Map<String, String> cookies, String goodsCd) throws Exception {
		// ignoreHttpErrors lets an error page through to parsing, so a missing product shows as
		// empty fields rather than an exception. The goods code is URL-encoded as a query value.
		Connection.Response rs = Jsoup.connect(WEB_HOST + "/V2/product/view.php?selfcode=" + URLEncoder.encode(goodsCd, StandardCharsets.UTF_8.name()))
				.cookies(cookies).userAgent(USER_AGENT).method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true)
				.followRedirects(true).execute();
		return Jsoup.parse(rs.body());
	}

	private static String first(Document doc, String selectors) {
		Element e = doc.selectFirst(selectors);
		if (e == null)
			return "";
		// Meta tags hold their value in the content attribute; other elements hold it in their
		// text.
		return e.hasAttr("content") ? e.attr("content") : e.text();
	}

	private static String digits(String text) {
		// For example, "12,900원" becomes "12900", and text with no digits becomes "0".
		String d = text == null ? "" : text.replaceAll("[^0-9]", "");
		return d.isEmpty() ? "0" : d;
	}

	// ------------------------------------------------------------------ orders

	/**
	 * Places the orders at OwnerClan, one per order line (sold-out lines left out): through the
	 * API createOrder, or, with a logged-in browser (vendor id "Y"), through the order form of the
	 * web page with its cookies. Placed orders are saved as 발주완료 (500) with the OwnerClan order
	 * key "key-shopseq".
	 */
	public void ownerClanSendOrder(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console,
			ChromeDriver driver) throws Exception {
		// Two kinds of lines are dropped: those with no supplier state (never filled by
		// getOwnerProd or getOwnerProd_parse, or unknown to OwnerClan) and those marked 품절. So one
		// of those two methods must run on the list first.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(console, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다.", 0);
		// driver chooses the mode: without a browser the API token is used, with one the browser's
		// cookies. Only the API mode can stop early on a failed login.
		String token = driver == null ? getOwnerclanToken(shopdto) : "";
		Map<String, String> cookies = driver == null ? null : ChromeScript.get().getCookies(driver);
		if (driver == null && token.isEmpty()) {
			setValue(console, "오너클랜 API 로그인에 실패하였습니다. 계정을 확인해 주세요.", 0);
			return;
		}
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// page counts placed orders only. Failure messages show the count reached so far.
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				String orderKey = driver == null ? createOrderApi(token, dto) : createOrderWeb(cookies, dto);
				if (orderKey.isEmpty()) {
					setValue(console, String.format(" → 주문 실패 : %s", dto.getReceive_name()), page);
					continue;
				}
				// The stored code is the OwnerClan key plus "-shopseq". For example, key A123 on
				// account 2 gives A123-2, which orderKey turns back into A123.
				dto.setDosinOrder_code(orderKey + "-" + shopdto.getShopseq());
				dto.setOrder_status("500");
				dto.setDs_order_status("오너클랜신규");
				dto.setResult_code("1");
				ret.add(dto);
				page++;
				String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s", dto.getReceive_name(),
						dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
				String jobType = (console == null) ? "ORD_DOD" : "ORD_DOD_SCH";
				MLinkCommon.get().setValueOrder(console, " → 처리되었습니다.\n     " + comment, page, dto, jobType, "성공", comment, false);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), e.getMessage()), page);
			}
		}
		// Saving happens once, after the loop, so a failed line does not keep the others from
		// being saved. An error from the save itself propagates to the caller.
		if (!ret.isEmpty())
			ShopOrderDao.get().SaveOrUpdate(ret);
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console, String.format("[오너클랜 결과] 주문 건수 %s건 입니다.", page), page);
	}

	private String createOrderApi(String token, ShopOrderMstDto dto) throws Exception {
		StringBuilder options = new StringBuilder();
		// p_sku_value2 holds the chosen option values separated by ":". Each value is paired with
		// the title at the same position in the order's option header.
		String chosen = dto.getP_sku_value2() == null ? "" : dto.getP_sku_value2().trim();
		if (!chosen.isEmpty()) {
			List<String> titles = optionTitles(dto.getDosinoption());
			String[] values = chosen.split(":");
			for (int i = 0; i < values.length; i++) {
				if (options.length() > 0)
					options.append(", ");
				// For example, Red:M with the header [color=size] gives { name: "color", value:
				// "Red" } and { name: "size", value: "M" }. A value without a title is named 옵션N,
				// with N counting from 1.
				options.append("{ name: ").append(quote(i < titles.size() ? titles.get(i) : "옵션" + (i + 1))).append(", value: ")
						.append(quote(values[i].trim())).append(" }");
			}
		}
		// The mobile number is preferred; the landline is used when the mobile number is empty.
		String phone = dto.getReceive_cel() == null || dto.getReceive_cel().isEmpty() ? dto.getReceive_tel() : dto.getReceive_cel();
		// Every string value passes through quote before it is written into the mutation text;
		// only the quantity is written as a bare number.
		String mutation = "mutation { createOrder(input: { products: [{ itemKey: " + quote(dto.getCompayny_goods_cd())
				+ ", quantity: " + YDMAStringUtil.convertToInt(dto.getSale_cnt()) + ", optionAttributes: [" + options + "] }], "
				+ "recipient: { name: " + quote(dto.getReceive_name()) + ", phoneNumber: " + quote(phone)
				+ ", destinationAddress: { addr1: " + quote(dto.getReceive_addr()) + ", postalCode: " + quote(dto.getReceive_zipcode())
				+ " } }, note: " + quote(dto.getDelv_msg()) + ", sellerNote: " + quote(dto.getOrder_id()) + " }) { key status } }";
		// An answer without a key gives "", which ownerClanSendOrder reports as a failed order.
		return graphql(token, mutation).path("createOrder").path("key").asText("");
	}

	/** Option titles of the order's option text (its "[a=b]" line). */
	private static List<String> optionTitles(String optionText) {
		List<String> titles = new ArrayList<String>();
		if (optionText == null)
			return titles;
		// Only the first bracketed line counts. For example, "[color=size]" gives color and size,
		// and text without such a line gives an empty list.
		for (String line : optionText.split("\\r?\\n")) {
			String l = line.trim();
			if (l.startsWith("[") && l.endsWith("]")) {
				for (String t : l.substring(1, l.length() - 1).split("="))
					titles.add(t.trim());
				break;
			}
		}
		return titles;
	}

	private String createOrderWeb(Map<String, String> cookies, ShopOrderMstDto dto) throws Exception {
		Connection.Response rs = Jsoup.connect(WEB_HOST + "/V2/order/orderProc.php").cookies(cookies).userAgent(USER_AGENT)
				.data("selfcode", dto.getCompayny_goods_cd()).data("option", dto.getP_sku_value2() == null ? "" : dto.getP_sku_value2())
				.data("quantity", dto.getSale_cnt()).data("receiverName", dto.getReceive_name())
				.data("receiverPhone", dto.getReceive_cel() == null || dto.getReceive_cel().isEmpty() ? dto.getReceive_tel() : dto.getReceive_cel())
				.data("zipcode", dto.getReceive_zipcode()).data("address", dto.getReceive_addr())
				.data("memo", dto.getDelv_msg() == null ? "" : dto.getDelv_msg()).data("outputType", "json")
				.method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
		JsonNode answer = mapper.readTree(rs.body());
		// Either spelling of the order code field is accepted. A non-JSON answer makes readTree
		// throw, and the caller logs that as a failed order.
		return answer.path("ordercode").asText(answer.path("orderCode").asText(""));
	}

	/**
	 * Reads the state of placed orders (courier and invoice once shipped): through the API, or
	 * from the order page of the web site when cookies are given. Returns the orders read.
	 */
	public List<ShopOrderMstDto> ownerClanCollectOrder(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto,
			Map<String, String> cookies, YDMAProgressBar console, boolean isAll) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// Without cookies, the API mode is used with a fresh token.
		String token = cookies == null ? getOwnerclanToken(shopdto) : "";
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				String[] state = cookies == null ? orderStateApi(token, orderKey(dto)) : orderStateWeb(cookies, orderKey(dto));
				// Orders that cannot be found are skipped without being counted, so page numbers
				// only the orders actually read.
				if (state == null)
					continue;
				page++;
				applyState(dto, state, page, console);
				ret.add(dto);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, "오너클랜 주문 수집 중에 에러가 발생하였습니다. [" + e + "]", page);
			}
		}
		if (!isAll) {
			setValue(console, "---------------------------------------------------------------------------------------", page);
			setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
		}
		return ret;
	}

	/**
	 * Brings placed orders up to date with OwnerClan through the API (state, cancellation,
	 * courier and invoice). Returns the orders read.
	 */
	public List<ShopOrderMstDto> syncOwnerClanOrders(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console)
			throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		String token = getOwnerclanToken(shopdto);
		// An empty token stops the run before any order is read, and the returned list is empty.
		if (token.isEmpty()) {
			setValue(console, "오너클랜 API 로그인에 실패하였습니다. 계정을 확인해 주세요.", 0);
			return ret;
		}
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				String[] state = orderStateApi(token, orderKey(dto));
				if (state == null)
					continue;
				page++;
				applyState(dto, state, page, console);
				ret.add(dto);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, "오너클랜 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
			}
		}
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
		return ret;
	}

	/** OwnerClan order key: the stored code without the "-shopseq" suffix. */
	private static String orderKey(ShopOrderMstDto dto) {
		String code = dto.getDosinOrder_code() == null ? "" : dto.getDosinOrder_code();
		// The cut is at the last dash, so a key that itself contains dashes keeps them. A code
		// without any dash is used whole.
		return code.contains("-") ? code.substring(0, code.lastIndexOf("-")) : code;
	}

	/** {status, courier, invoice} of an order from the API; null when it is unknown. */
	private String[] orderStateApi(String token, String key) throws Exception {
		JsonNode order = graphql(token, "query { order(key: " + quote(key)
				+ ") { key status products { itemKey quantity shippingCompanyName trackingNumber } } }").path("order");
		if (order.isMissingNode() || order.isNull())
			return null;
		// Courier and invoice are read from the first product only. With no products, an empty
		// node yields empty strings.
		JsonNode product = order.path("products").size() > 0 ? order.path("products").get(0) : mapper.createObjectNode();
		return new String[] { order.path("status").asText(""), product.path("shippingCompanyName").asText(""),
				product.path("trackingNumber").asText("") };
	}

	/** {status, courier, invoice} of an order from its page on the web site; null when not found. */
	private String[] orderStateWeb(Map<String, String> cookies, String key) throws Exception {
		Connection.Response rs = Jsoup.connect(WEB_HOST + "/V2/mypage/orderView.php?ordercode=" + URLEncoder.encode(key, StandardCharsets.UTF_8.name()))
				.cookies(cookies).userAgent(USER_AGENT).method(Connection.Method.GET).ignoreContentType(true).ignoreHttpErrors(true)
				.followRedirects(true).execute();
		Document doc = Jsoup.parse(rs.body());
		// A page that does not mention the key is taken as not found.
		if (!doc.text().contains(key))
			return null;
		Element status = doc.selectFirst(".order_status, #orderStatus");
		Element company = doc.selectFirst(".delivery_company, #deliveryCompany");
		Element invoice = doc.selectFirst(".invoice_no, #invoiceNo");
		return new String[] { status == null ? "" : status.text().trim(), company == null ? "" : company.text().trim(),
				invoice == null ? "" : invoice.text().trim() };
	}

	/** Applies an OwnerClan order state to the order line and shows it. */
	private void applyState(ShopOrderMstDto dto, String[] state, int page, YDMAProgressBar console) throws Exception {
		// Status texts are matched by substring in both English and Korean. A cancellation changes
		// only the display state and keeps order_status, and an unknown status is shown as its raw
		// text.
		String status = state[0];
		// Delivery id and invoice are cleared first, so values from an earlier read do not survive
		// a state without an invoice.
		dto.setDelivery_id("");
		dto.setInvoice_no("");
		// An invoice number wins over the status text: with one, the line becomes 402 / 배송중
		// whatever the status says. The courier name is matched against the shop's express list,
		// and the id stays empty when nothing matches.
		if (!state[2].isEmpty()) {
			List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			ShopDeliveryDto delv = state[1].isEmpty() ? null : MLinkDomeOrderCollectConnection.get().findDelvName(dto, state[1], datasource);
			dto.setDelivery_id(delv == null ? "" : delv.getDlvID());
			dto.setInvoice_no(state[2]);
			dto.setOrder_status("402");
			dto.setDs_order_status("배송중");
		} else if (status.contains("cancel") || status.contains("취소")) {
			dto.setDs_order_status("오너클랜취소");
		} else if (status.contains("prepar") || status.contains("준비")) {
			dto.setOrder_status("501");
			dto.setDs_order_status("오너클랜준비");
		} else {
			dto.setDs_order_status(status);
		}
		dto.setResult_code("1");
		// The fourth argument tells showDomeMessage whether an invoice number was set on this
		// line.
		MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", !dto.getInvoice_no().isEmpty(), console);
	}

	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
}
