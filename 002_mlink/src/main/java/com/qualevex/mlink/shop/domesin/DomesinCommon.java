/*
 * Singleton that talks to the supplier in two ways and feeds both into the same order handling.
 * API calls start from the form of auth(), add the request fields, URL-encode every value in post
 * and send the form to DEFAULT_URL. The JSON answer is read with a mapper that ignores unknown
 * fields, and a code of "0000" counts as success. Web calls reuse cookies from a browser login and
 * send the same order form with Jsoup. Placed rows are marked by placed and saved in one batch,
 * while state reads go through applyState, which sets the order and invoice fields and reports
 * progress through MLinkCommon.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.dao.ProductDomeItemDto;
import com.qualevex.mlink.shop.dao.ProductDomeResultDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Domesin (도매의신) supplier link. 도매의신 (shop0283) goes through the Domesin data API
 * (data.domesin.com, id + seller API key of the session): product pages, product look-up by goods
 * code, placing orders and reading their state. 도매의신 2 (shop0284) goes through the seller web
 * pages of www.domesin.com with the cookies of a browser login.
 */
public class DomesinCommon {

	private static DomesinCommon instance = new DomesinCommon();

	public static DomesinCommon get() {
		return instance;
	}

	private DomesinCommon() {
	}

	/** Host of the Domesin data API. */
	public String DEFAULT_URL = "http://data.domesin.com";

	/** Host of the Domesin seller web pages (도매의신 2). */
	static final String WEB_HOST = "https://www.domesin.com";

	/** Member id and seller API key of the Domesin session (set by DomesinSessonUtil.setUserInfo). */
	public String UserId = "";
	public String UserApiKey = "";

	/**
	 * One shared mapper, set to ignore unknown fields, reads both the product pages and the order
	 * answers.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * User agent of the web requests to the seller pages.
	 */
	private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36";

	/** Answer of the order API. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	static final class OrderResponse {
		/**
		 * Fields are filled by name from the JSON answer. code "0000" counts as success, and a
		 * placed order also needs order_code. status, delivery_company and invoice_no are read
		 * only on state look-ups.
		 */
		public String code;
		public String message;
		public String order_code;
		public String status;
		public String delivery_company;
		public String invoice_no;
	}

	/** Form body "k1=v1&k2=v2" (values as given, in map order). */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		// Values are joined exactly as given, so they must already be encoded; post encodes them
		// first, which turns a value "a b" into "a+b".
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			list.add(key + "=" + parameters.get(key));
		}
		return list.stream().collect(Collectors.joining("&"));
	}

	/**
	 * A null value is sent as an empty value, and an encoding failure also yields "".
	 */
	private static String enc(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8.name());
		} catch (Exception e) {
			return "";
		}
	}

	private String post(String path, Map<String, String> form) {
		Map<String, String> encoded = new LinkedHashMap<String, String>();
		// A new LinkedHashMap keeps the form's field order and leaves the caller's map unencoded.
		form.forEach((k, v) -> encoded.put(k, enc(v)));
		// path is appended to DEFAULT_URL, and the form body travels with the content-type
		// parameter given here.
		return HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded").Post(DEFAULT_URL.concat(path),
				ConvertDictionaryToParameter(encoded));
	}

	/**
	 * Built anew for every request, so each request carries the current session id and key; the
	 * caller adds its own fields to the returned ordered map.
	 */
	private Map<String, String> auth() {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("m_id", DomesinSessonUtil.get().getUserId());
		form.put("api_key", DomesinSessonUtil.get().getApiKey());
		return form;
	}

	// ------------------------------------------------------------------ products

	/**
	 * Maps one page of the product API (item_list.php / item_change_list.php; JSON {code, message,
	 * current_page, total_count, total_page, items:[...]}) into a ProductResultDto of Domesin
	 * products. A jobType other than "" writes a job-log row with logMsg.
	 */
	public ProductResultDto getProductMapping(String response, String jobType, String logMsg) throws Exception {
		ProductResultDto result = new ProductResultDto();
		// Null, empty or blank input returns code "-1" with zero counts instead of a parse error;
		// items is not set on this path.
		if (response == null || response.trim().isEmpty()) {
			result.code = "-1";
			result.message = "도매의신 서버로부터 응답이 없습니다.";
			result.total_count = "0";
			result.total_page = "0";
			result.current_page = "0";
			return result;
		}
		// Malformed JSON makes readValue throw to the caller; counts missing from the answer fall
		// back to "0", and a missing page falls back to "1".
		ProductDomeResultDto dome = mapper.readValue(response, ProductDomeResultDto.class);
		result.code = dome.code;
		result.message = dome.message;
		result.total_count = dome.total_count == null ? "0" : dome.total_count;
		result.total_page = dome.total_page == null ? "0" : dome.total_page;
		result.current_page = dome.current_page == null ? "1" : dome.current_page;
		result.hasNext = dome.hasNext;
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		if (dome.items != null) {
			for (ProductDomeItemDto domeItem : dome.items) {
				ProductItemDto item = new ProductItemDto(domeItem);
				// An item with a null or empty search value gets this shop code; an item that
				// already has a value keeps it.
				if (domeItem.getSearch() == null || domeItem.getSearch().isEmpty())
					item.setSearch("shop0283");
				items.add(item);
			}
		}
		result.items = items;
		// A log row is written only for a jobType that is non-empty and not "0"; a logging failure
		// is printed and does not fail the mapping.
		if (jobType != null && !jobType.isEmpty() && !jobType.equals("0")) {
			try {
				JobLogService.get().addLog(JobLogHelper.createJobLogDome(null, jobType, "성공", logMsg == null ? "" : logMsg));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Looks up the product of each order at Domesin by its goods code (one request per code) and
	 * returns the answers keyed by goods code. The product's state and options decide whether the
	 * order can be placed.
	 */
	public Map<String, ProductResultDto> OrderOneItemSalesNSoldCheck(List<ShopOrderMstDto> list) throws Exception {
		// A LinkedHashMap keeps the codes in the order they were first met.
		Map<String, ProductResultDto> map = new LinkedHashMap<String, ProductResultDto>();
		// The system configuration is read once for the whole list.
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		for (ShopOrderMstDto dto : list) {
			String icode = MLinkCommon.get().setCompanyGoodsCd(dto, conf);
			// Empty codes are skipped, and a code already looked up is not requested again, so two
			// orders of one product share one answer.
			if (icode.isEmpty() || map.containsKey(icode))
				continue;
			Map<String, String> form = auth();
			form.put("page", "1");
			form.put("icode", icode);
			String response = post("/API/COUPANG4/item_list.php", form);
			ProductResultDto result = getProductMapping(response, "", "");
			// Only items whose icode equals the asked code exactly are kept.
			result.items = result.items.stream().filter(p -> icode.equals(p.getIcode())).collect(Collectors.toList());
			map.put(icode, result);
		}
		return map;
	}

	// ------------------------------------------------------------------ options

	/**
	 * Parses a product's option text: a "[title]" or "[title1=title2]" line, then one line per
	 * option "name1=name2=price=compliance=retail=soldout". A text without lines gives an empty
	 * list whose first title is "".
	 */
	public DomesinOptionList getOptionList(String option) {
		return parseOptions(option, false);
	}

	/**
	 * As getOptionList, for the option text of a product that an order is placed for: lines that
	 * do not carry an option name are skipped instead of giving empty options.
	 */
	public DomesinOptionList getOrderOptionList(String option) {
		return parseOptions(option, true);
	}

	/**
	 * forOrder only decides whether lines with an empty first name are kept.
	 */
	private DomesinOptionList parseOptions(String option, boolean forOrder) {
		DomesinOptionList optionList = new DomesinOptionList();
		List<DomesinOption> ret = new ArrayList<DomesinOption>();
		// The literal text "null" counts as empty too, giving an empty option list.
		if (option == null || option.trim().isEmpty() || option.trim().equals("null")) {
			optionList.setOptions(ret);
			return optionList;
		}
		// Splits on CRLF, LF or CR and drops blank lines, so blank lines between options never
		// become options.
		List<String> lines = Arrays.stream(option.split("\\r?\\n|\\r")).filter(l -> !l.trim().isEmpty())
				.collect(Collectors.toList());
		String title = lines.isEmpty() ? "" : lines.remove(0).trim();
		if (!title.startsWith("[")) {
			// no title line: every line is an option of one level
			lines.add(0, title);
			title = "";
		}
		title = title.replace("[", "").replace("]", "");
		// Two levels when "=" appears after the title's first character: "[Color=Size]" gives dan
		// 2 with names Color and Size, "[Color]" gives dan 1, and a title that begins with "="
		// also counts as one level.
		int dan = title.indexOf("=") > 0 ? 2 : 1;
		optionList.setDan(dan);
		String[] titles = title.split("=");
		optionList.setChar_1_nm(titles.length > 0 ? titles[0].trim() : "");
		optionList.setChar_2_nm(dan == 2 && titles.length > 1 ? titles[1].trim() : "");
		for (String line : lines) {
			// The limit -1 keeps trailing empty fields, so "Red=L=0==" still splits into five
			// fields.
			String[] f = line.split("=", -1);
			String name1 = f.length > 0 ? f[0].trim() : "";
			if (forOrder && name1.isEmpty())
				continue;
			DomesinOption dto = new DomesinOption();
			dto.setOptionType(title);
			dto.setOptionName1(name1);
			// Name 2 is read only for two-level lists. For example, "Red=L=1000=900=12000=1" with
			// dan 2 gives name1 Red, name2 L, price 1000, compliance price 900 and soldout 1.
			dto.setOptionName2(dan == 2 && f.length > 1 ? f[1].trim() : "");
			dto.setOptionName3("");
			dto.setOptionPrice(YDMAStringUtil.convertToInt(f.length > 2 ? f[2].trim() : "0"));
			dto.setCompliancePrice(YDMAStringUtil.convertToInt(f.length > 3 ? f[3].trim() : "0"));
			dto.setSoldOut(YDMAStringUtil.convertToInt(f.length > 5 ? f[5].trim() : "0"));
			ret.add(dto);
		}
		if (dan == 2 && !ret.isEmpty())
			optionList.setChar_2_val(ret.stream().map(DomesinOption::getOptionName2).collect(Collectors.joining(",")));
		optionList.setOptions(ret);
		return optionList;
	}

	// ------------------------------------------------------------------ orders (도매의신, API)

	/** Places the orders with the company's first Domesin account (screens without an account choice). */
	public void OrderListComplate(List<ShopOrderMstDto> list) throws Exception {
		// Uses the shop sequence of the account found for the shop code, or "1" when there is
		// none; that sequence becomes the suffix of the stored order codes.
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0283");
		OrderListComplate(list, null, dto == null ? "1" : dto.getShopseq());
	}

	/**
	 * Places the orders at Domesin through the order API, one request per order line, and saves
	 * the placed ones as 발주완료 (500) with the Domesin order code "code-shopseq". Sold-out lines are
	 * left out.
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list, YDMAProgressBar console, String shopseq) throws Exception {
		// Rows whose dosinstatus is null are dropped as well, not only the sold-out ones.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(console, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);
		// Logs in only when no session id is set; an existing session is reused as it is.
		if (DomesinSessonUtil.get().getUserId().isEmpty())
			DomesinLogin.get().Login();
		// page counts the placed orders only; it is both the progress value and the final total,
		// and failed rows do not advance it.
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		for (ShopOrderMstDto dto : list) {
			try {
				Map<String, String> form = auth();
				form.putAll(orderForm(dto));
				OrderResponse answer = mapper.readValue(post("/API/COUPANG4/order_insert.php", form), OrderResponse.class);
				// A code other than "0000" or a missing order code counts as a failure: the row is
				// reported and skipped, and it is not saved.
				if (!"0000".equals(answer.code) || answer.order_code == null || answer.order_code.isEmpty()) {
					setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), answer.message), page);
					continue;
				}
				// For example, order code 123 with shopseq 2 is stored as "123-2", which
				// domeOrderNo cuts back to "123".
				placed(dto, answer.order_code, shopseq, "도매의신신규");
				ret.add(dto);
				page++;
				setOrderValue(console, dto, page);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), e.getMessage()), page);
			}
		}
		// The rows are saved in one call after the loop; nothing is written per row, and nothing
		// at all when no row was placed.
		if (!ret.isEmpty())
			ShopOrderDao.get().SaveOrUpdate(ret);
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console, String.format("[도매의신 결과] 주문 건수 %s건 입니다.", page), page);
	}

	/**
	 * Reads the state of placed orders from the order API and updates them: 배송준비중 → 501,
	 * shipped → 402 with courier and invoice. Returns the orders that were read.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, YDMAProgressBar console,
			ShoppingMallDetailDto shopdto, boolean isAll) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				Map<String, String> form = auth();
				// The stored code loses its shop-sequence suffix before the look-up.
				form.put("order_code", domeOrderNo(dto));
				OrderResponse answer = mapper.readValue(post("/API/COUPANG4/order_info.php", form), OrderResponse.class);
				// Orders that the API does not answer with "0000" are skipped without a message
				// and left unchanged.
				if (!"0000".equals(answer.code))
					continue;
				page++;
				applyState(dto, answer.status, answer.delivery_company, answer.invoice_no, "도매의신", page, console);
				ret.add(dto);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, "도매의신 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
			}
		}
		// isAll suppresses the separator and summary lines.
		if (!isAll) {
			setValue(console, "---------------------------------------------------------------------------------------", page);
			setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
		}
		return ret;
	}

	// ------------------------------------------------------------------ orders (도매의신 2, web)

	/**
	 * Places the orders on the Domesin seller pages (도매의신 2) with the cookies of a browser login
	 * of shopdto, one form per order line; saved like OrderListComplate.
	 */
	public void OrderListComplate2(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
		// Same filter as the API path: null and sold-out statuses are dropped.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(console, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);
		// The browser is needed only for its cookies. They are copied, and the driver is quit in
		// finally, so the window closes even when reading the cookies fails.
		ChromeDriver driver = IShopCommonLogin.loginDomesin2(shopdto.getShoppingid(), shopdto.getPassword(), true);
		Map<String, String> cookies;
		try {
			cookies = ChromeScript.get().getCookies(driver);
		} finally {
			driver.quit();
		}
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		for (ShopOrderMstDto dto : list) {
			try {
				// ignoreHttpErrors lets an error page reach readValue, where non-JSON text throws
				// and the row is reported as failed.
				Connection.Response rs = Jsoup.connect(WEB_HOST + "/scm/M_order/order_write_proc.html").cookies(cookies)
						.userAgent(USER_AGENT).data(orderForm(dto)).method(Connection.Method.POST).ignoreContentType(true)
						.ignoreHttpErrors(true).followRedirects(true).execute();
				OrderResponse answer = mapper.readValue(rs.body(), OrderResponse.class);
				if (!"0000".equals(answer.code) || answer.order_code == null || answer.order_code.isEmpty()) {
					setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), answer.message), page);
					continue;
				}
				// The suffix here is the shopseq of the account that was passed in.
				placed(dto, answer.order_code, shopdto.getShopseq(), "도매의신신규");
				ret.add(dto);
				page++;
				setOrderValue(console, dto, page);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), e.getMessage()), page);
			}
		}
		if (!ret.isEmpty())
			ShopOrderDao.get().SaveOrUpdate(ret);
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console, String.format("[도매의신 결과] 주문 건수 %s건 입니다.", page), page);
	}

	/**
	 * Reads the state of placed orders from the seller order list (도매의신 2): the row of the order
	 * code gives the state, courier and invoice.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack2(List<ShopOrderMstDto> list, Map<String, String> cookies,
			YDMAProgressBar console, boolean isAll) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				String orderNo = domeOrderNo(dto);
				// Searches the seller order list by order code, with one page request per order.
				Connection.Response rs = Jsoup.connect(WEB_HOST + "/scm/M_order/list.html").cookies(cookies).userAgent(USER_AGENT)
						.data("search_type", "order_code").data("search_word", orderNo).method(Connection.Method.GET)
						.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();
				Document doc = Jsoup.parse(rs.body());
				// Takes the first table row that contains the order code in its text and has at
				// least four cells; when there is no such row, the order is skipped without a
				// message.
				Element row = doc.select("tr").stream().filter(tr -> tr.text().contains(orderNo) && tr.children().size() >= 4)
						.findFirst().orElse(null);
				if (row == null)
					continue;
				// The position fallbacks are cells 1, 2 and 3 for state, courier and invoice.
				String state = text(row, "td.status", 1);
				String company = text(row, "td.delivery_company", 2);
				String invoice = text(row, "td.invoice_no", 3);
				page++;
				applyState(dto, state, company, invoice, "도매의신", page, console);
				ret.add(dto);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, "도매의신 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
			}
		}
		if (!isAll) {
			setValue(console, "---------------------------------------------------------------------------------------", page);
			setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
		}
		return ret;
	}

	/**
	 * Returns the trimmed text of the first element matching selector inside row, or else of the
	 * child at index cell, or "" when neither exists. For example, a row without td.status and
	 * with five cells gives the text of child 1.
	 */
	private static String text(Element row, String selector, int cell) {
		Element e = row.selectFirst(selector);
		if (e == null && row.children().size() > cell)
			e = row.child(cell);
		return e == null ? "" : e.text().trim();
	}

	// ------------------------------------------------------------------ shared

	/** Order form: goods code, chosen option, quantity, receiver and the mall order number. */
	private Map<String, String> orderForm(ShopOrderMstDto dto) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		// Quantity, receiver name, zip code, address and mall order id are put in as they are; on
		// the API path a null among them becomes an empty value through enc.
		form.put("icode", dto.getCompayny_goods_cd());
		form.put("option", dto.getP_sku_value2() == null ? "" : dto.getP_sku_value2());
		form.put("ea", dto.getSale_cnt());
		form.put("rcv_name", dto.getReceive_name());
		form.put("rcv_tel", dto.getReceive_tel() == null ? "" : dto.getReceive_tel());
		// The mobile field falls back to the phone number when it is null or empty, so a row with
		// neither sends a null rcv_hp.
		form.put("rcv_hp", dto.getReceive_cel() == null || dto.getReceive_cel().isEmpty() ? dto.getReceive_tel() : dto.getReceive_cel());
		form.put("rcv_zip", dto.getReceive_zipcode());
		form.put("rcv_addr", dto.getReceive_addr());
		form.put("memo", dto.getDelv_msg() == null ? "" : dto.getDelv_msg());
		form.put("mall_order_id", dto.getOrder_id());
		return form;
	}

	/**
	 * Only changes the row in memory; saving is left to the batch after the loop.
	 */
	private static void placed(ShopOrderMstDto dto, String orderCode, String shopseq, String dsStatus) {
		dto.setDosinOrder_code(orderCode + "-" + shopseq);
		dto.setOrder_status("500");
		dto.setDs_order_status(dsStatus);
		dto.setResult_code("1");
	}

	/** Order code at Domesin: the stored code without the "-shopseq" suffix. */
	private static String domeOrderNo(ShopOrderMstDto dto) {
		String code = dto.getDosinOrder_code() == null ? "" : dto.getDosinOrder_code();
		// Cuts at the last "-", so a code that itself contains "-" keeps it: "A-77-3" gives
		// "A-77". A code without "-" is used whole, and null gives "".
		return code.contains("-") ? code.substring(0, code.lastIndexOf("-")) : code;
	}

	/** Applies a supplier order state to the order line and shows it. */
	private void applyState(ShopOrderMstDto dto, String state, String company, String invoice, String mallName, int page,
			YDMAProgressBar console) throws Exception {
		String st = state == null ? "" : state.trim();
		// Courier and invoice are cleared first, so a state without an invoice leaves them empty
		// even if they held values before.
		dto.setDelivery_id("");
		dto.setInvoice_no("");
		// An invoice number means shipped whatever the state text says; for example, state "배송준비중"
		// with invoice "555" still gives 402.
		if (invoice != null && !invoice.trim().isEmpty()) {
			List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			// The courier name is matched against the shop's courier list; no name or no match
			// leaves delivery_id empty, while the invoice is still stored.
			ShopDeliveryDto delv = company == null ? null : MLinkDomeOrderCollectConnection.get().findDelvName(dto, company, datasource);
			dto.setDelivery_id(delv == null ? "" : delv.getDlvID());
			dto.setInvoice_no(invoice.trim());
			dto.setOrder_status("402");
			dto.setDs_order_status(st.isEmpty() ? "배송중" : st);
		} else if (st.contains("준비")) {
			dto.setOrder_status("501");
			dto.setDs_order_status(mallName + "준비");
		} else {
			// Other states only update the supplier status text, and order_status keeps its
			// earlier value.
			dto.setDs_order_status(st);
		}
		dto.setResult_code("1");
		// The last flag is true exactly when an invoice was stored above.
		MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", !dto.getInvoice_no().isEmpty(), console);
	}

	private void setOrderValue(YDMAProgressBar console, ShopOrderMstDto dto, int page) {
		String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s", dto.getReceive_name(),
				dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
		// A null console gives job type ORD_DOD; otherwise it is ORD_DOD_SCH.
		String jobType = (console == null) ? "ORD_DOD" : "ORD_DOD_SCH";
		MLinkCommon.get().setValueOrder(console, " → 처리되었습니다.\n     " + comment, page, dto, jobType, "성공", comment, false);
	}

	private void setValue(YDMAProgressBar console, String message, int page) {
		// All progress text goes to MLinkCommon, which receives the console even when it is null.
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
}
