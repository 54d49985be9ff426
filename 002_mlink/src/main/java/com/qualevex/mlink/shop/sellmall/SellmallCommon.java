/*
 * Connects the program's products and orders to Sellmall. Search pages from SellmallAPI.searchPage
 * are parsed into ProductResultDto items tagged "shop7777", and order lines are posted one by one
 * through orderInsert and read back through orderInfo. Each entry point that calls the API first
 * logs in through SellmallLogin when SellmallSessonUtil holds no token. The order code stored on
 * an order carries the account's shopseq after a "-", and OrderListComplateCallBack strips it off
 * again before asking for the state.
 */
package com.qualevex.mlink.shop.sellmall;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProductDomeItemDto;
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

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Sellmall (셀몰, shop7777) supplier link through SellmallAPI: product pages and look-ups, the
 * product Excel, placing orders and reading their state.
 */
public class SellmallCommon {

	private static SellmallCommon instance = new SellmallCommon();

	public static SellmallCommon get() {
		return instance;
	}

	private SellmallCommon() {
	}

	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * Query string "k1=v1&k2=v2" with URL-encoded values; a list value is joined with ",".
	 */
	public String ConvertDictionaryToParameterObject(Map<String, Object> parameters) {
		// Example: {page=0, size="100", icode="A 1"} gives "page=0&size=100&icode=A+1". A list [1,
		// 2] becomes "1%2C2", because the joining comma is encoded too. Keys are not encoded,
		// order follows the map's iteration, and an empty map gives "".
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			Object value = parameters.get(key);
			String text;
			if (value instanceof Collection)
				text = ((Collection<?>) value).stream().map(String::valueOf).collect(Collectors.joining(","));
			else
				text = value == null ? "" : String.valueOf(value);
			try {
				text = URLEncoder.encode(text, StandardCharsets.UTF_8.name());
			} catch (Exception e) {
				// UTF-8 is always there
			}
			list.add(key + "=" + text);
		}
		return String.join("&", list);
	}

	/**
	 * Maps one page of the product search (data: {content:[...], totalElements, totalPages,
	 * number}, number counted from 0) into a ProductResultDto of Sellmall products.
	 */
	public ProductResultDto getProductMapping(String response) throws Exception {
		ProductResultDto result = new ProductResultDto();
		result.total_count = "0";
		result.total_page = "0";
		result.current_page = "1";
		if (response == null || response.trim().isEmpty()) {
			result.code = "-1";
			result.message = "셀몰 서버로부터 응답이 없습니다.";
			return result;
		}
		JsonNode root = mapper.readTree(response);
		result.code = root.path("code").asText("");
		result.message = root.path("message").asText("");
		// The page may sit under data or be the root itself, and the list may be named content or
		// items. If neither list exists, the missing node iterates as empty.
		JsonNode page = root.has("data") && root.get("data").isObject() ? root.get("data") : root;
		JsonNode content = page.has("content") ? page.get("content") : page.path("items");
		// Each count prefers the paged name, then the plain name, then what the content shows. For
		// example, with neither totalElements nor total_count and 3 items the total is "3"; with
		// no page total it is "1", or "0" for an empty page.
		result.total_count = page.path("totalElements").asText(page.path("total_count").asText(String.valueOf(content.size())));
		result.total_page = page.path("totalPages").asText(page.path("total_page").asText(content.size() > 0 ? "1" : "0"));
		// Because number counts from 0, number 2 is reported as page "3"; without number,
		// current_page is copied as text.
		result.current_page = page.has("number") ? String.valueOf(page.get("number").asInt() + 1) : page.path("current_page").asText("1");
		// last=false means another page follows; when last is absent, hasNext is read and defaults
		// to false.
		result.hasNext = page.has("last") ? !page.get("last").asBoolean() : page.path("hasNext").asBoolean(false);
		List<ProductItemDto> items = new ArrayList<ProductItemDto>();
		for (JsonNode node : content) {
			ProductItemDto item = new ProductItemDto(mapper.treeToValue(node, ProductDomeItemDto.class));
			// Items with no search source, including the literal text "null", are tagged as
			// Sellmall products.
			if (item.getSearch() == null || item.getSearch().isEmpty() || item.getSearch().equals("null"))
				item.setSearch("shop7777");
			items.add(item);
		}
		result.items = items;
		return result;
	}

	/** Rows of a Sellmall product Excel in the program's own layout (see MLinkCommon). */
	public ProductResultDto getProductUploadMapping(List<List<String>> contents) throws Exception {
		ProductResultDto result = MLinkCommon.get().getProductUploadMapping(contents);
		for (ProductItemDto item : result.items) {
			if (item.getSearch() == null || item.getSearch().isEmpty())
				item.setSearch("shop7777");
		}
		return result;
	}

	/** Looks up the product of each order by its goods code; answers keyed by goods code. */
	public Map<String, ProductResultDto> OrderOneItemSalesNSoldCheck(List<ShopOrderMstDto> list) throws Exception {
		// Logs in only when the session holds no token; an existing token is reused without being
		// checked.
		if (SellmallSessonUtil.get().getData().isEmpty())
			SellmallLogin.get().Login();
		Map<String, ProductResultDto> map = new LinkedHashMap<String, ProductResultDto>();
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		for (ShopOrderMstDto dto : list) {
			String icode = MLinkCommon.get().setCompanyGoodsCd(dto, conf);
			// An order whose goods code comes back empty is skipped, and a code already looked up
			// for an earlier order is not searched again, so the map holds one answer per code.
			if (icode.isEmpty() || map.containsKey(icode))
				continue;
			Map<String, Object> query = new LinkedHashMap<String, Object>();
			query.put("page", 0);
			query.put("size", "100");
			query.put("icode", icode);
			// Pages count from 0, so this asks for the first 100 matches.
			ProductResultDto result = getProductMapping(SellmallAPI.get().searchPage(ConvertDictionaryToParameterObject(query)));
			// Only items whose icode equals the goods code exactly are kept, so an empty list
			// means the product was not among those results.
			result.items = result.items.stream().filter(p -> icode.equals(p.getIcode())).collect(Collectors.toList());
			map.put(icode, result);
		}
		return map;
	}

	/**
	 * Places the orders at Sellmall, one per order line (sold-out lines left out), and saves the
	 * placed ones as 발주완료 (500) with the Sellmall order code "code-shopseq". Returns them.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list) throws Exception {
		if (SellmallSessonUtil.get().getData().isEmpty())
			SellmallLogin.get().Login();
		// The shopseq of the stored shop7777 account, or "1" when there is none, is appended to
		// each order code so OrderListComplateCallBack can strip it off again.
		ShoppingMallDetailDto account = ShopCommonDao.get().getShopDtlOneIdWithDome("shop7777");
		String shopseq = account == null ? "1" : account.getShopseq();
		// Lines with a null dosinstatus are dropped along with sold-out ones; the count in the
		// start message is taken after this filter.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(null, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// Counts only placed orders. Failure messages reuse the current count, and the final
		// result line reports it.
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				Map<String, Object> order = new LinkedHashMap<String, Object>();
				order.put("icode", dto.getCompayny_goods_cd());
				order.put("option", dto.getP_sku_value2() == null ? "" : dto.getP_sku_value2());
				order.put("ea", dto.getSale_cnt());
				order.put("rcv_name", dto.getReceive_name());
				order.put("rcv_tel", dto.getReceive_tel());
				order.put("rcv_hp", dto.getReceive_cel());
				order.put("rcv_zip", dto.getReceive_zipcode());
				order.put("rcv_addr", dto.getReceive_addr());
				order.put("memo", dto.getDelv_msg());
				order.put("mall_order_id", dto.getOrder_id());
				JsonNode answer = SellmallAPI.get().orderInsert(order);
				// Success needs both code "0000" and a non-empty data.order_code; anything else is
				// logged as a failure and the line is not saved.
				String orderCode = answer == null ? "" : answer.path("data").path("order_code").asText("");
				if (answer == null || !"0000".equals(answer.path("code").asText()) || orderCode.isEmpty()) {
					setValue(null, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(),
							answer == null ? "응답 없음" : answer.path("message").asText("")), page);
					continue;
				}
				// Example: order code "S100" with shopseq "2" is stored as "S100-2".
				dto.setDosinOrder_code(orderCode + "-" + shopseq);
				dto.setOrder_status("500");
				dto.setDs_order_status("셀몰신규");
				dto.setResult_code("1");
				ret.add(dto);
				page++;
				String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s", dto.getReceive_name(),
						dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
				MLinkCommon.get().setValueOrder(null, " → 처리되었습니다.\n     " + comment, page, dto, "ORD_DOD", "성공", comment, false);
			} catch (Exception e) {
				// A thrown error affects only this line; the loop goes on with the next order.
				e.printStackTrace();
				setValue(null, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), e.getMessage()), page);
			}
		}
		// All placed orders are saved together after the loop, and nothing is saved when none
		// succeeded.
		if (!ret.isEmpty())
			ShopOrderDao.get().SaveOrUpdate(ret);
		setValue(null, "---------------------------------------------------------------------------------------", page);
		setValue(null, String.format("[셀몰 결과] 주문 건수 %s건 입니다.", page), page);
		return ret;
	}

	/**
	 * Reads the state of placed orders and updates them: 배송준비중 → 501, shipped → 402 with
	 * courier and invoice. Returns the orders that were read.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto,
			YDMAProgressBar console, boolean isAll) throws Exception {
		if (SellmallSessonUtil.get().getData().isEmpty())
			SellmallLogin.get().Login();
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				String code = dto.getDosinOrder_code() == null ? "" : dto.getDosinOrder_code();
				// The suffix is cut at the last "-": "S100-2" asks for "S100", "A-B-2" asks for
				// "A-B", and a code without "-" is sent unchanged, including "".
				String orderCode = code.contains("-") ? code.substring(0, code.lastIndexOf("-")) : code;
				JsonNode answer = SellmallAPI.get().orderInfo(orderCode);
				// A missing or failed answer skips the order silently: it is not counted, reported
				// or returned.
				if (answer == null || !"0000".equals(answer.path("code").asText()))
					continue;
				JsonNode data = answer.path("data");
				String status = data.path("status").asText("");
				String invoice = data.path("invoice_no").asText("");
				// Courier and invoice are cleared first, so they stay empty unless this read finds
				// an invoice.
				dto.setDelivery_id("");
				dto.setInvoice_no("");
				// An invoice means the order has shipped. The courier name is matched against the
				// shop's express list through findDelvName, and an unmatched name leaves the
				// delivery id empty.
				if (!invoice.isEmpty()) {
					List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
					ShopDeliveryDto delv = MLinkDomeOrderCollectConnection.get().findDelvName(dto,
							data.path("delivery_company").asText(""), datasource);
					dto.setDelivery_id(delv == null ? "" : delv.getDlvID());
					dto.setInvoice_no(invoice);
					dto.setOrder_status("402");
					dto.setDs_order_status(status.isEmpty() ? "배송중" : status);
				} else if (status.contains("준비")) {
					dto.setOrder_status("501");
					dto.setDs_order_status("셀몰준비");
				} else {
					dto.setDs_order_status(status);
				}
				dto.setResult_code("1");
				page++;
				MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", !dto.getInvoice_no().isEmpty(), console);
				ret.add(dto);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, "셀몰 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
			}
		}
		if (!isAll) {
			setValue(console, "---------------------------------------------------------------------------------------", page);
			setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
		}
		return ret;
	}

	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
}
