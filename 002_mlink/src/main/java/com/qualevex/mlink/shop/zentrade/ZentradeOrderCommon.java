/*
 * Places orders through the remote API and reads back current product data for ordered goods, with
 * one HTTP request per order in both cases. getOrderdatas builds the goods number from each order,
 * asks the product API and maps the XML through ZentradeCommon. OrderListComplate sends each order
 * line to the order API, unmarshals the answer and stamps the order with the returned order
 * number, then saves all placed orders together. Both use the account's shopping id and API key
 * from ShoppingMallDetailDto.
 */
package com.qualevex.mlink.shop.zentrade;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Zentrade (젠트레이드, shop9995) order side: the current product data of ordered goods and placing
 * orders, both through the Zentrade partner API (id + m_skey of the account; XML answers in
 * EUC-KR, read by ZentradeCommon.getXml).
 */
public class ZentradeOrderCommon {

	/**
	 * Created eagerly with the class, so get() needs no locking and always returns the same
	 * object.
	 */
	private static ZentradeOrderCommon instance = new ZentradeOrderCommon();

	public static ZentradeOrderCommon get() {
		return instance;
	}

	private ZentradeOrderCommon() {
	}

	static final String HOST = "https://www.zentrade.co.kr/shop/proc";

	/**
	 * Current product data of each order's goods ("ZEN" + Zentrade goods number), in the order of
	 * the orders: the caller applies the i-th product to the i-th order. A product the API does not
	 * return stops the look-up with an exception naming the goods code.
	 */
	public List<ProductItemDto> getOrderdatas(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception {
		List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
		ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
		for (ShopOrderMstDto order : list) {
			String code = MLinkCommon.get().setCompanyGoodsCd(order, conf);
			// The company goods code must start with ZEN; any other code is rejected before a
			// request is made, and the orders before it are not returned.
			if (!code.startsWith("ZEN"))
				throw new Exception("젠트레이드 상품이 아닙니다. 상품코드를 확인하십시오. " + code);
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("id", dto.getShoppingid());
			params.put("m_skey", dto.getApikey());
			// Strips the prefix: "ZEN12345" is sent as goodsno 12345.
			params.put("goodsno", code.substring(3));
			String xml = ZentradeCommon.getXml(HOST + "/product_api.php?" + ZentradeCommon.get().ConvertDictionaryToParameter(params));
			ProductResultDto result = ZentradeCommon.get().getProductMapping(xml);
			// The answer is matched on the full prefixed code, so the mapped items carry the
			// prefix in their icode; a null item list counts as not found.
			ProductItemDto item = result.items == null ? null
					: result.items.stream().filter(p -> code.equals(p.getIcode())).findFirst().orElse(null);
			if (item == null)
				throw new Exception("젠트레이드에서 상품을 찾을 수 없습니다. " + code);
			datasource.add(item);
		}
		return datasource;
	}

	/**
	 * Places the orders at Zentrade through the order API, one request per order line (sold-out
	 * lines left out), and saves the placed ones as 발주완료 (500) with the Zentrade order number
	 * "ordno-shopseq", which ZentradeCommon.ZentradeOrderSearch reads back.
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
		// Orders with no status are dropped along with sold-out ones, so only lines with a known,
		// non-sold-out status are sent.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(console, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다.", 0);
		// The context is built once for the whole run, while a new unmarshaller is made for each
		// answer.
		JAXBContext jaxbContext = JAXBContext.newInstance(ZentradeOrderDto.ResponseOrderSearch.class);
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// Counts placed orders. It is also the progress position and the total in the closing
		// summary, so failed lines do not advance it.
		int page = 0;
		for (ShopOrderMstDto dto : list) {
			try {
				Map<String, String> params = new LinkedHashMap<String, String>();
				params.put("id", shopdto.getShoppingid());
				params.put("m_skey", shopdto.getApikey());
				params.put("mode", "order");
				// Only a leading ZEN is removed; a code without it is sent unchanged.
				params.put("goodsno", dto.getCompayny_goods_cd().replaceFirst("^ZEN", ""));
				params.put("opt", enc(dto.getP_sku_value2()));
				params.put("ea", dto.getSale_cnt());
				params.put("nameReceiver", enc(dto.getReceive_name()));
				params.put("phoneReceiver", enc(dto.getReceive_tel()));
				// Without a mobile number, the phone number is sent in its place.
				params.put("mobileReceiver", enc(dto.getReceive_cel() == null || dto.getReceive_cel().isEmpty() ? dto.getReceive_tel() : dto.getReceive_cel()));
				params.put("zipcode", enc(dto.getReceive_zipcode()));
				params.put("address", enc(dto.getReceive_addr()));
				params.put("memo", enc(dto.getDelv_msg()));
				String xml = ZentradeCommon.getXml(HOST + "/order_api.php?" + ZentradeCommon.get().ConvertDictionaryToParameter(params));
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				ZentradeOrderDto.ResponseOrderSearch answer = (ZentradeOrderDto.ResponseOrderSearch) unmarshaller
						.unmarshal(new StringReader(xml));
				// An answer without an order number counts as a failed order: the API's message is
				// shown and the line is not saved.
				String ordno = answer.ord_info == null || answer.ord_info.ordno == null ? "" : answer.ord_info.ordno.trim();
				if (ordno.isEmpty()) {
					setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(),
							answer.message == null ? "" : answer.message), page);
					continue;
				}
				// Example: order number "A100" on account sequence 7 gives "A100-7".
				dto.setDosinOrder_code(ordno + "-" + shopdto.getShopseq());
				dto.setOrder_status("500");
				dto.setDs_order_status("젠트신규");
				dto.setResult_code("1");
				ret.add(dto);
				page++;
				String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s", dto.getReceive_name(),
						dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
				// The job type written with the log entry depends on whether a progress console is
				// attached.
				String jobType = (console == null) ? "ORD_DOD" : "ORD_DOD_SCH";
				MLinkCommon.get().setValueOrder(console, " → 처리되었습니다.\n     " + comment, page, dto, jobType, "성공", comment, false);
			} catch (Exception e) {
				e.printStackTrace();
				setValue(console, String.format(" → 주문 실패 : %s (%s)", dto.getReceive_name(), e.getMessage()), page);
			}
		}
		// Placed orders are saved in one call after the loop; a failure there is not caught here
		// and reaches the caller.
		if (!ret.isEmpty())
			ShopOrderDao.get().SaveOrUpdate(ret);
		setValue(console, "---------------------------------------------------------------------------------------", page);
		setValue(console, String.format("[젠트레이드 결과] 주문 건수 %s건 입니다.", page), page);
	}

	/** EUC-KR query value (the Zentrade API reads EUC-KR). */
	private static String enc(String value) {
		try {
			// A null value is sent as an empty parameter, and a failed encoding also gives an
			// empty value.
			return URLEncoder.encode(value == null ? "" : value, "euc-kr");
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return "";
		}
	}

	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
}
