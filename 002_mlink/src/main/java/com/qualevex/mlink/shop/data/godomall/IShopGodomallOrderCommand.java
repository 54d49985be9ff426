/*
 * Gives the order commands their shared calls to the Godomall order API. godoSearch builds
 * Order_Search parameters from one request row, sends them through godoCall and parses the XML
 * body with Jsoup. It checks the header with godoOk and turns each order item into a
 * ShopOrderMstDto whose status comes from godoToStatus. godoChangeStatus sends one Order_Status
 * call per row, with the order number and the item sno that the search saved in goods_nm_pr, so
 * rows must come from the search before their status can change. Login, Search and Search_conf do
 * nothing here.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

/**
 * Base of the 고도몰 order commands. Godomall orders go through the open API with the partner key (authkey1) and key (apikey) of the rows. Each command overrides the step it handles (Completed for the
 * order manager, CompletedLite for the lite screens); the other step is refused with a message.
 */
public abstract class IShopGodomallOrderCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID, String loginPw, String o_shopid) throws Exception {
		// every command logs in itself with the account of its order rows
	}

	/**
	 * Returns 0 without any call; the order work happens in Completed.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String conf_dt) throws Exception {
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Subclasses that serve the order manager override this; every other command throws the
		// refusal instead.
		throw new Exception("고도몰: 이 명령은 주문관리 처리를 지원하지 않습니다.");
	}

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto param) throws Exception {
		throw new Exception("고도몰: 이 명령은 간편주문 처리를 지원하지 않습니다.");
	}

	// ------------------------------------------------------------------ open API helpers

	/** Base of the Godomall 5 order open API. */
	protected static final String GODO_ORDER_API = "https://openhub.godo.co.kr/godomall5/order/";

	/**
	 * POSTs to GODO_ORDER_API + file with the parameters in the query string (as the exchange and
	 * express commands do) and returns the XML body.
	 */
	protected static String godoCall(String file, Map<String, String> params) throws Exception {
		// Parameters are joined in map insertion order: partner_key a and key b give
		// ?partner_key=a&key=b. A null value is sent as empty, and values, but not names, are
		// URL-encoded as UTF-8.
		StringBuilder q = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=')
					.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
		}
		// The whole query rides in the URL even though the method is POST, and no request body is
		// ever written.
		HttpURLConnection conn = (HttpURLConnection) new URL(GODO_ORDER_API + file + q).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		// 15 seconds to connect and 60 seconds to read; a timeout reaches the caller as an
		// exception.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(60000);
		// For HTTP 400 and above the error stream is read instead, so a failing reply still
		// returns its body for the header check; a null error stream gives an empty string.
		try (InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while (in != null && (n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			// The body is decoded as UTF-8 whatever charset the server declares.
			return out.toString("UTF-8");
		}
	}

	/** Text of the first descendant named tag, "" when absent. */
	protected static String godoText(Element parent, String tag) {
		// A null parent, for example an order without orderDeliveryData, gives "", so callers can
		// chain lookups without null checks.
		if (parent == null) {
			return "";
		}
		// selectFirst searches all descendants, so the first matching tag in document order wins
		// even when it sits deeper than expected.
		Element e = parent.selectFirst(tag);
		return e == null ? "" : e.text().trim();
	}

	/** header.code 0 (the API sends "000") means success. */
	protected static boolean godoOk(Document doc) {
		// An absent header or code gives "", which fails to parse and counts as failure; "000"
		// parses to 0 and counts as success.
		String code = godoText(doc.selectFirst("header"), "code");
		try {
			return Integer.parseInt(code) == 0;
		} catch (Exception e) {
			return false;
		}
	}

	/** Godomall order-goods status to the program's order status; "" for states not collected. */
	protected static String godoToStatus(String s) {
		if (s == null || s.isEmpty()) {
			return "";
		}
		// The first letter picks the family, and a few exact codes are singled out. d2 gives 410
		// and other d codes give 403. c4 gives C02 and other c codes give C01. e5 gives E02 and
		// other e codes give E01. b4 or any r code gives R02, and other b codes give R01. Codes
		// starting with any other letter give "", and the search skips those items.
		switch (s.charAt(0)) {
		case 'p':
			return "100";
		case 'g':
			return "201";
		case 'd':
			return s.equals("d2") ? "410" : "403";
		case 's':
			return "410";
		case 'c':
			return s.equals("c4") ? "C02" : "C01";
		case 'e':
			return s.equals("e5") ? "E02" : "E01";
		case 'b':
		case 'r':
			return s.equals("b4") || s.startsWith("r") ? "R02" : "R01";
		default:
			return "";
		}
	}

	/**
	 * Order_Search.php for the period of first (startDt/endDt as yyyyMMdd...), optionally limited
	 * to one Godomall order status (p1, g1 ...). One row per order-goods item; sno goes to
	 * goods_nm_pr, which the status commands send back.
	 */
	protected static List<ShopOrderMstDto> godoSearch(ShopOrderMstDto first, String godoStatus) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		Map<String, String> p = new LinkedHashMap<>();
		// Keys come from the first row only: authkey1 is sent as partner_key and apikey as key.
		p.put("partner_key", first.getAuthkey1());
		p.put("key", first.getApikey());
		p.put("dateType", "order");
		// ymd keeps the first eight digits of a yyyyMMdd... value and inserts dashes; a value with
		// fewer digits is sent unchanged.
		p.put("startDate", ymd(first.getStartDt()));
		p.put("endDate", ymd(first.getEndDt()));
		// With a null or empty godoStatus no filter is sent, and items of every status come back.
		if (godoStatus != null && !godoStatus.isEmpty()) {
			p.put("orderStatus", godoStatus);
		}
		Document doc = Jsoup.parse(godoCall("Order_Search.php", p), "", Parser.xmlParser());
		// A failed header throws with the API message, so the caller never receives a partial
		// list.
		if (!godoOk(doc)) {
			throw new Exception("고도몰 주문 조회 실패 : " + godoText(doc.selectFirst("header"), "msg"));
		}
		for (Element order : doc.select("order_data")) {
			Element info = order.selectFirst("orderInfoData");
			Element delivery = order.selectFirst("orderDeliveryData");
			String orderNo = godoText(order, "orderNo");
			String orderDate = godoText(order, "orderDate");
			// Non-digits are stripped, so 2,500 becomes 2500; the charge belongs to the order, not
			// to each item.
			String delvCost = godoText(delivery, "deliveryCharge").replaceAll("[^0-9]", "");
			// Set false only after an item is kept, so items skipped for their status never take
			// the delivery charge.
			boolean firstItem = true;
			for (Element goods : order.select("orderGoodsData")) {
				String status = godoToStatus(godoText(goods, "orderStatus"));
				// Items whose Godomall status maps to "" produce no row at all.
				if (status.isEmpty()) {
					continue;
				}
				ShopOrderMstDto dto = new ShopOrderMstDto();
				dto.setReg_date(com.qualevex.mlink.tot.common.YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_status(status);
				dto.setOrder_id(orderNo);
				dto.setMall_order_id(orderNo);
				// The item sno is stored in three fields; goods_nm_pr is the one godoChangeStatus
				// sends back as sno.
				dto.setGoods_nm_pr(godoText(goods, "sno"));
				dto.setMall_order_seq(godoText(goods, "sno"));
				dto.setMall_exp_cd(godoText(goods, "sno"));
				dto.setOrder_date(orderDate);
				dto.setMall_product_id(godoText(goods, "goodsNo"));
				dto.setCompayny_goods_cd(godoText(goods, "goodsCd"));
				dto.setProduct_name(godoText(goods, "goodsNm"));
				dto.setP_product_name(godoText(goods, "goodsNm"));
				String option = godoText(goods, "optionInfo");
				dto.setSku_value(option);
				dto.setP_sku_value(option);
				dto.setSale_cnt(godoText(goods, "goodsCnt"));
				String price = godoText(goods, "goodsPrice").replaceAll("[^0-9]", "");
				dto.setSale_cost(price);
				dto.setMall_won_cost(price);
				dto.setWon_cost("0");
				// parse turns an empty or odd quantity into 0, and Math.max then treats any
				// quantity below 1 as 1 in the total.
				long cnt = parse(godoText(goods, "goodsCnt"));
				// (price + option price) x quantity: price 10000, option 500 and count 2 give
				// 21000. The delivery charge is not included, and pay_cost gets the same value.
				long total = parse(price) * Math.max(cnt, 1) + parse(godoText(goods, "optionPrice")) * Math.max(cnt, 1);
				dto.setTotal_cost(String.valueOf(total));
				dto.setPay_cost(String.valueOf(total));
				// the order's delivery charge is put on its first item only
				dto.setDelv_cost(firstItem ? (delvCost.isEmpty() ? "0" : delvCost) : "0");
				// Unlike delv_cost, this label follows the order's charge on every item, so a
				// later item with delv_cost 0 can still carry the paid label.
				dto.setDelivery_method_str2("0".equals(delvCost) || delvCost.isEmpty() ? "무료" : "선불");
				firstItem = false;
				dto.setDelivery_id(godoText(goods, "invoiceCompanySno"));
				dto.setInvoice_no(godoText(goods, "invoiceNo"));
				dto.setUser_id(godoText(order, "memId"));
				dto.setUser_name(godoText(info, "orderName"));
				dto.setUser_tel(godoText(info, "orderPhone"));
				dto.setUser_cel(godoText(info, "orderCellPhone"));
				dto.setUser_email(godoText(info, "orderEmail"));
				dto.setReceive_name(godoText(info, "receiverName"));
				dto.setReceive_tel(godoText(info, "receiverPhone"));
				dto.setReceive_cel(godoText(info, "receiverCellPhone"));
				dto.setReceive_email("");
				String zip = godoText(info, "receiverZonecode");
				// The zone code is preferred, and the older zip field is used only when it is
				// empty.
				dto.setReceive_zipcode(zip.isEmpty() ? godoText(info, "receiverZipcode") : zip);
				// The trim removes the joining space when the second address part is empty.
				dto.setReceive_addr((godoText(info, "receiverAddress") + " " + godoText(info, "receiverAddressSub")).trim());
				dto.setDelv_msg(godoText(info, "orderMemo"));
				dto.setBox_ea("0");
				dto.setProduct_id("");
				// Shop, company and key fields are copied from the first row so the rows can be
				// matched and later sent to the status change with their keys.
				dto.setShopid(first.getShopid());
				dto.setShop_userid(first.getShop_userid());
				dto.setCompno(first.getCompno());
				dto.setAuthkey1(first.getAuthkey1());
				dto.setApikey(first.getApikey());
				// Every collected row is marked as a success.
				dto.setResult_code("1");
				ret.add(dto);
			}
		}
		return ret;
	}

	/**
	 * Order_Status.php for every row (each with its own keys, falling back to the first row's),
	 * setting godoStatus; rows the API confirms get newStatus and result_code 1, the others keep
	 * their status with the API message. Returns every row.
	 */
	protected static List<ShopOrderMstDto> godoChangeStatus(List<ShopOrderMstDto> param, String godoStatus, String newStatus, String label) throws Exception {
		// Rows are handled one at a time, and each call's failure is caught for that row, so one
		// failing item never stops the rest.
		List<ShopOrderMstDto> ret = new ArrayList<>();
		for (ShopOrderMstDto dto : param) {
			try {
				Map<String, String> p = new LinkedHashMap<>();
				// A row without its own keys uses the first row's; an empty param list returns an
				// empty list without any call.
				p.put("partner_key", nz(dto.getAuthkey1(), param.get(0).getAuthkey1()));
				p.put("key", nz(dto.getApikey(), param.get(0).getApikey()));
				p.put("orderNo", dto.getOrder_id());
				p.put("sno", dto.getGoods_nm_pr());
				p.put("orderStatus", godoStatus);
				Document doc = Jsoup.parse(godoCall("Order_Status.php", p), "", Parser.xmlParser());
				Element sd = doc.selectFirst("statusData");
				String msg = godoText(doc.selectFirst("header"), "msg");
				// Success needs all three: header code 0, a statusData element, and that element
				// echoing the requested status. A 0 header that echoes another status counts as
				// failure.
				if (godoOk(doc) && sd != null && godoStatus.equals(godoText(sd, "orderStatus"))) {
					dto.setOrder_status(newStatus);
					dto.setResult_code("1");
					dto.setResult_text(msg.isEmpty() ? label + " 처리되었습니다." : msg);
				} else {
					// The per-item message in statusData is preferred over the header message when
					// it is present.
					String m = sd != null && !godoText(sd, "msg").isEmpty() ? godoText(sd, "msg") : msg;
					dto.setResult_code("-1");
					dto.setResult_text(label + " 실패 : " + m);
				}
			} catch (Exception e) {
				// Network and parse errors are recorded on the row here instead of being thrown to
				// the caller.
				dto.setResult_code("-1");
				dto.setResult_text(label + " 중 에러 : " + e.getMessage());
			}
			// The same DTO objects are returned, changed in place, in the order of param.
			ret.add(dto);
		}
		return ret;
	}

	/**
	 * Treats null and "" alike: nz("", "k") gives "k".
	 */
	static String nz(String v, String def) {
		return v == null || v.isEmpty() ? def : v;
	}

	/**
	 * Keeps only digits, so 1,200 gives 1200 and -5 gives 5; empty gives 0, and a digit string too
	 * long for a long also gives 0 through the catch.
	 */
	static long parse(String v) {
		try {
			String d = v == null ? "" : v.replaceAll("[^0-9]", "");
			return d.isEmpty() ? 0 : Long.parseLong(d);
		} catch (Exception e) {
			return 0;
		}
	}

	/** First eight digits of a yyyyMMdd... value as yyyy-MM-dd. */
	static String ymd(String v) {
		// Fewer than eight digits returns the value as given, with null turned into "".
		String d = v == null ? "" : v.replaceAll("[^0-9]", "");
		if (d.length() < 8) {
			return v == null ? "" : v;
		}
		return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
	}
}
