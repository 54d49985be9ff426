/*
 * Logs in with the first param row's account and pages through the seller order list with jsoup.
 * parse turns each table row that holds an orderInfoUid_ input into a ShopOrderMstDto. It finds
 * cells by the column positions of the first header row that has an order-number label. status
 * maps site labels to order codes, and cell and digits guard against missing columns and
 * non-numeric text. SeventyTwoOrderNewCommand reuses read and filters its result.
 */
package com.qualevex.mlink.shop.data.SeventyTwo;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 72마켓 주문 조회 (command 1000). Logs in to the 72time seller site with the first row's account
 * and reads the order list page of the period. Rows are recognised by their orderInfoUid_{uid}
 * input, the same form fields SeventyTwoOrderExpressCommand posts back: uid goes to
 * delivery_method_str and the order number to order_id. The other cells are read by the labels of
 * the list's header row.
 */
public class SeventyTwoOrderSearchCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin {

	private static IShopOrderCommand instance = new SeventyTwoOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	SeventyTwoOrderSearchCommand() {
	}

	static final String LIST_URL = "https://seller.72time.kr/mallinmall/order/naverpay/order_list.asp";
	static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36";

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// An empty param list fails at get(0) and is rethrown with the same prefix.
			return read(this, param.get(0), "");
		} catch (Exception e) {
			throw new Exception("72마켓 주문 조회 중 에러가 발생했습니다. " + e.getMessage());
		}
	}

	/** Reads every page of the list for status (the site's filter value, "" for all). */
	static List<ShopOrderMstDto> read(IShopCommonLogin login, ShopOrderMstDto first, String status) throws Exception {
		// A null cookie map is replaced by an empty one for each request, so a failed login still
		// requests the list without a session.
		Map<String, String> cookies = login.loginCookie(first.getShop_userid(), first.getShopPw(), "shop0233", true, "", "", "");
		String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(first.getStartDt(), false);
		String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(first.getEndDt(), false);
		List<ShopOrderMstDto> ret = new ArrayList<>();
		// Each page asks for 100 rows, and reading stops on the first page that adds fewer than
		// 100. For example, 230 orders give 100, 100 and 30, and stop after page 3. Exactly 200
		// orders cost a third request that adds 0. At most 50 pages are read.
		for (int page = 1; page <= 50; page++) {
			Document doc = Jsoup.connect(LIST_URL).cookies(cookies == null ? new HashMap<>() : cookies).userAgent(UA)
					.data("sdate", start).data("edate", end).data("dateType", "order")
					.data("orderStatus", status).data("page", String.valueOf(page)).data("pagesize", "100")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute().parse();
			int before = ret.size();
			parse(doc, first, ret);
			if (ret.size() - before < 100) {
				break;
			}
		}
		return ret;
	}

	static void parse(Document doc, ShopOrderMstDto first, List<ShopOrderMstDto> ret) {
		// cols is rebuilt for each page's document, so every page needs its own header row.
		Map<String, Integer> cols = new HashMap<>();
		for (Element tr : doc.select("tr")) {
			Elements cells = tr.select("> th, > td");
			// While no header is known, any row without an order input is tried as the header.
			// Labels have spaces removed, and putIfAbsent keeps the leftmost cell per key. A row
			// with no order column is discarded and the next row is tried. Once a header is set,
			// later rows without an input fall to the uidInput null check. A data row seen before
			// any header gets "" for every cell.
			if (cols.isEmpty() && tr.select("input[name^=orderInfoUid_]").isEmpty()) {
				for (int i = 0; i < cells.size(); i++) {
					String t = cells.get(i).text().replace(" ", "");
					if (t.contains("주문번호")) cols.putIfAbsent("order", i);
					if (t.contains("상품명")) cols.putIfAbsent("product", i);
					if (t.contains("옵션")) cols.putIfAbsent("option", i);
					if (t.equals("수량") || t.contains("주문수량")) cols.putIfAbsent("qty", i);
					if (t.contains("주문자")) cols.putIfAbsent("user", i);
					if (t.contains("수령자") || t.contains("받는분") || t.contains("수취인")) cols.putIfAbsent("receiver", i);
					if (t.contains("연락처") || t.contains("휴대폰")) cols.putIfAbsent("tel", i);
					if (t.contains("우편번호")) cols.putIfAbsent("zip", i);
					if (t.contains("주소")) cols.putIfAbsent("addr", i);
					if (t.contains("판매가") || t.contains("결제금액") || t.contains("주문금액")) cols.putIfAbsent("price", i);
					if (t.contains("배송비")) cols.putIfAbsent("fee", i);
					if (t.contains("주문일")) cols.putIfAbsent("date", i);
					if (t.contains("상태")) cols.putIfAbsent("status", i);
					if (t.contains("메모") || t.contains("배송메세지") || t.contains("요청사항")) cols.putIfAbsent("memo", i);
					if (t.contains("상품코드")) cols.putIfAbsent("code", i);
				}
				if (!cols.containsKey("order")) {
					cols.clear();
				}
				continue;
			}
			Element uidInput = tr.selectFirst("input[name^=orderInfoUid_]");
			if (uidInput == null) {
				continue;
			}
			// The uid is the input name after its prefix: orderInfoUid_123 gives "123". It fills
			// both delivery_method_str and mall_exp_cd.
			String uid = uidInput.attr("name").substring("orderInfoUid_".length());
			String orderId = uidInput.attr("value");
			ShopOrderMstDto dto = new ShopOrderMstDto();
			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
			dto.setDelivery_method_str(uid);
			// An empty input value falls back to the order-number column.
			dto.setOrder_id(orderId.isEmpty() ? cell(cells, cols, "order") : orderId);
			dto.setMall_order_id(dto.getOrder_id());
			dto.setMall_exp_cd(uid);
			String st = cell(cells, cols, "status");
			dto.setOrder_status(status(st));
			dto.setOrder_date(cell(cells, cols, "date"));
			dto.setProduct_name(cell(cells, cols, "product"));
			dto.setP_product_name(cell(cells, cols, "product"));
			dto.setSku_value(cell(cells, cols, "option"));
			dto.setP_sku_value(cell(cells, cols, "option"));
			// Quantity defaults to 1 when the cell has no digits. Price and fee default to 0, so
			// the sums below always parse.
			dto.setSale_cnt(digits(cell(cells, cols, "qty"), "1"));
			dto.setCompayny_goods_cd(cell(cells, cols, "code"));
			dto.setMall_product_id(cell(cells, cols, "code"));
			String price = digits(cell(cells, cols, "price"), "0");
			String fee = digits(cell(cells, cols, "fee"), "0");
			dto.setSale_cost(price);
			dto.setTotal_cost(price);
			// For example, price "12,000" and fee "2,500" become 12000 and 2500, and the pay cost
			// is "14500".
			dto.setPay_cost(String.valueOf(Long.parseLong(price) + Long.parseLong(fee)));
			dto.setMall_won_cost(price);
			dto.setWon_cost("0");
			dto.setDelv_cost(fee);
			// Only an exact "0" fee counts as free. A missing fee cell defaults to "0", so it also
			// counts as free.
			dto.setDelivery_method_str2("0".equals(fee) ? "무료" : "선불");
			dto.setDelv_msg(cell(cells, cols, "memo"));
			dto.setUser_name(cell(cells, cols, "user"));
			dto.setUser_id("");
			dto.setUser_email("");
			// With no receiver column, or an empty receiver cell, the orderer's name is used.
			dto.setReceive_name(cell(cells, cols, "receiver").isEmpty() ? cell(cells, cols, "user") : cell(cells, cols, "receiver"));
			// One contact column fills all four phone fields.
			dto.setReceive_tel(cell(cells, cols, "tel"));
			dto.setReceive_cel(cell(cells, cols, "tel"));
			dto.setUser_tel(cell(cells, cols, "tel"));
			dto.setUser_cel(cell(cells, cols, "tel"));
			dto.setReceive_zipcode(cell(cells, cols, "zip"));
			dto.setReceive_addr(cell(cells, cols, "addr"));
			dto.setReceive_email("");
			dto.setDelivery_id("");
			dto.setInvoice_no("");
			dto.setBox_ea("0");
			dto.setProduct_id("");
			// Account fields are copied from the first param row, so every order carries that
			// row's shop, user, company and auth key.
			dto.setShopid(first.getShopid());
			dto.setShop_userid(first.getShop_userid());
			dto.setCompno(first.getCompno());
			dto.setAuthkey1(first.getAuthkey1());
			dto.setResult_code("1");
			ret.add(dto);
		}
	}

	/** The site's status label to the program's order status. */
	static String status(String label) {
		// Spaces are removed first, so "취소 요청" matches as "취소요청". Request labels are checked
		// before the bare words they contain: "취소요청" must map to C01, not C02. Shipping states are
		// checked before 준비/확인. An empty or unknown label gives "100".
		String t = label == null ? "" : label.replace(" ", "");
		if (t.contains("취소요청")) return "C01";
		if (t.contains("취소")) return "C02";
		if (t.contains("반품요청")) return "R01";
		if (t.contains("반품")) return "R02";
		if (t.contains("교환요청")) return "E01";
		if (t.contains("교환")) return "E02";
		if (t.contains("배송완료") || t.contains("구매확정")) return "410";
		if (t.contains("배송중") || t.contains("발송")) return "403";
		if (t.contains("준비") || t.contains("확인")) return "201";
		return "100";
	}

	static String cell(Elements cells, Map<String, Integer> cols, String key) {
		Integer i = cols.get(key);
		// A key with no column, or a row shorter than the header, gives "" instead of throwing.
		return i == null || i >= cells.size() ? "" : cells.get(i).text().trim();
	}

	static String digits(String v, String def) {
		// Every non-digit is stripped: "1,200원" gives "1200". A null, empty or digit-free input
		// returns def.
		String d = v == null ? "" : v.replaceAll("[^0-9]", "");
		return d.isEmpty() ? def : d;
	}
}
