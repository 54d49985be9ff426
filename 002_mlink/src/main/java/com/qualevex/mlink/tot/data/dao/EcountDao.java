/*
 * Talks to the e-count ERP and the Kakao alimtalk service over HTTP with JSON, using
 * PickupExpressAPIDao to read accounts, post requests and read fields. Sending and logging are
 * separate steps. sendProductListToEcount and sendStockToEcount(ForBusiness) log in once, post one
 * request per row and return one result row per input row without touching the database.
 * processEcountProductLog and processEcountStocklog then write those result rows to sendlog and
 * mark products or order lines in one transaction. The two list queries read sendlog back to show
 * what still has to be sent and what failed last.
 */
package com.qualevex.mlink.tot.data.dao;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.eclipse.swt.widgets.Shell;

import java.sql.Connection;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * e-count ERP link: new products are registered as e-count items, shipped orders are sent as
 * sales (stock deduction), and each send is logged in sendlog (gubun E). Also sends Kakao
 * alimtalk messages for orders. The e-count account (company code, user id, API key, zone) and
 * the Kakao sender (sender key, API key) are the company's expapi rows 'ECOUNT' and 'KAKAO'.
 */
public class EcountDao {

	static final String ECOUNT_URL = "https://oapi%s.ecount.com/OAPI/V2/";
	static final String KAKAO_URL = "https://alimtalk-api.bizmsg.kr/v2/sender/send";

	private static String cmp() {
		return DaoSupport.compno();
	}

	/** e-count session: 0 base url, 1 session id. */
	private static String[] login() throws Exception {
		// The ECOUNT account row is read as 0 user id, 1 company code, 2 API key and 3 zone; the
		// zone is formatted into the host name, so an empty zone gives a host with no zone part.
		List<String> acc = PickupExpressAPIDao.account("ECOUNT");
		String zone = acc.get(3).isEmpty() ? "" : acc.get(3);
		String base = String.format(ECOUNT_URL, zone);
		JsonObject req = new JsonObject();
		req.addProperty("COM_CODE", acc.get(1));
		req.addProperty("USER_ID", acc.get(0));
		req.addProperty("API_CERT_KEY", acc.get(2));
		req.addProperty("LAN_TYPE", "ko-KR");
		req.addProperty("ZONE", zone);
		// The session id sits in Data.Datas.SESSION_ID; any other response shape leaves it empty,
		// and the login then fails with the whole response in the message.
		JsonObject resp = PickupExpressAPIDao.postJson(base + "OAPILogin", req, null);
		String session = "";
		if (resp.has("Data") && resp.get("Data").isJsonObject()) {
			JsonObject data = resp.getAsJsonObject("Data");
			if (data.has("Datas") && data.get("Datas").isJsonObject()) {
				session = PickupExpressAPIDao.s(data.getAsJsonObject("Datas"), "SESSION_ID");
			}
		}
		if (session.isEmpty()) {
			throw new Exception("e-count login failed: " + resp);
		}
		return new String[] { base, session };
	}

	/** Products of a brand not registered on e-count yet: 0 No, 1 code, 2 image, 3 name, 4 "미등록", 5 spec, 6 unit, 7 price. */
	public List<List<String>> getProdcutListSendToEcount(int brandcd) throws Exception {
		// A product is listed while its erpcd is empty and no successful E log exists for it; the
		// code appears twice because column 2 is the image cell the screen draws from the code.
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS no, p.prodcd, p.prodcd, IFNULL(p.prodnm,''), '미등록', IFNULL(p.specdes,''), IFNULL(p.unit,''), "
				+ "CAST(IFNULL(p.price,0) AS CHAR) FROM prodmst p WHERE p.compno = ? AND p.brandcd = ? AND IFNULL(p.erpcd,'') = '' "
				+ "AND NOT EXISTS (SELECT 1 FROM sendlog l WHERE l.compno = p.compno AND l.gubun = 'E' AND l.keycd = p.prodcd AND l.resultyn = 'Y') "
				+ "ORDER BY p.prodcd", cmp(), brandcd);
		int no = 1;
		for (List<String> r : rows) r.set(0, String.valueOf(no++));
		return rows;
	}

	/** Products whose last send to e-count (gubun E) or Sabangnet (S) failed: 0 No, 1 code, 2 image, 3 name, 4 "실패", 5 error code, 6 message. */
	public List<List<String>> getProdcutListSendFail(Object gubun, int brandcd) throws Exception {
		// The correlated MAX(logseq) keeps only each product's latest log, so a product that
		// failed and then succeeded drops out; brandcd -1 lists every brand, and the same brandcd
		// is bound twice for the two placeholders.
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS no, l.keycd, l.keycd, IFNULL(p.prodnm,''), '실패', IFNULL(l.errcd,''), IFNULL(l.errmsg,'') "
				+ "FROM sendlog l LEFT JOIN prodmst p ON p.compno = l.compno AND p.prodcd = l.keycd WHERE l.compno = ? AND l.gubun = ? AND l.resultyn = 'N' "
				+ "AND (? = -1 OR p.brandcd = ?) AND l.logseq = (SELECT MAX(x.logseq) FROM sendlog x WHERE x.compno = l.compno AND x.gubun = l.gubun "
				+ "AND x.keycd = l.keycd) ORDER BY l.keycd", cmp(), String.valueOf(gubun), brandcd, brandcd);
		int no = 1;
		for (List<String> r : rows) r.set(0, String.valueOf(no++));
		return rows;
	}

	/**
	 * Registers products (rows of getProdcutListSendToEcount without the image column, as EcountProduct
	 * sends them: 1 code, 2 name, 4 spec, 5 unit, 6 price) as e-count items: per row 0 "true"/"false",
	 * 1 message, 2 product code, 3 error code.
	 */
	public List<List<String>> sendProductListToEcount(List<List<String>> rows) throws Exception {
		// One login serves all rows; if the login fails it throws before anything is sent.
		String[] s = login();
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			JsonObject item = new JsonObject();
			item.addProperty("PROD_CD", DaoSupport.at(r, 1));
			item.addProperty("PROD_DES", DaoSupport.at(r, 2));
			item.addProperty("SIZE_DES", DaoSupport.at(r, 4));
			item.addProperty("UNIT", DaoSupport.at(r, 5));
			item.addProperty("OUT_PRICE", DaoSupport.at(r, 6));
			// Each product goes out in its own request with a one-entry ProductList, so one
			// rejected product does not affect the others.
			JsonObject line = new JsonObject();
			line.add("BulkDatas", item);
			JsonArray list = new JsonArray();
			list.add(line);
			JsonObject req = new JsonObject();
			req.add("ProductList", list);
			out.add(result(s[0] + "InventoryBasic/SaveBasicProduct?SESSION_ID=" + s[1], req, DaoSupport.at(r, 1)));
		}
		return out;
	}

	/**
	 * Turns one post into a four-value result row. It counts as success only when Status is the
	 * text "200"; otherwise the message is the whole response and the error code is the status. A
	 * network or parse error becomes "false" with the exception message and the error code "ERR",
	 * so the caller's loop never stops on one row.
	 */
	private static List<String> result(String url, JsonObject req, String key) {
		List<String> res = new ArrayList<String>();
		try {
			JsonObject resp = PickupExpressAPIDao.postJson(url, req, null);
			String status = PickupExpressAPIDao.s(resp, "Status");
			boolean ok = "200".equals(status);
			res.add(ok ? "true" : "false");
			res.add(ok ? "OK" : resp.toString());
			res.add(key);
			res.add(ok ? "" : status);
		} catch (Exception e) {
			res.add("false");
			res.add(e.getMessage());
			res.add(key);
			res.add("ERR");
		}
		return res;
	}

	/** Logs the product sends and stores the e-count code of the products registered. */
	public void processEcountProductLog(final List<List<String>> results) throws Exception {
		// All log rows and product updates are committed together, or none of them if any
		// statement throws.
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : results) {
					boolean ok = "true".equals(DaoSupport.at(r, 0));
					// Logged under gubun E and keyed by product code, taking the error code from
					// result place 3 and the message from place 1.
					DaoSupport.update(c, "INSERT INTO sendlog (compno, gubun, keycd, resultyn, errcd, errmsg, insertdt) VALUES (?, 'E', ?, ?, ?, ?, NOW())", cmp(),
							DaoSupport.at(r, 2), ok ? "Y" : "N", DaoSupport.at(r, 3), DaoSupport.at(r, 1));
					if (ok) {
						// erpcd is set only while it is still empty, so an existing code is kept;
						// once set, the product leaves getProdcutListSendToEcount.
						DaoSupport.update(c, "UPDATE prodmst SET erpcd = prodcd WHERE compno = ? AND prodcd = ? AND IFNULL(erpcd,'') = ''", cmp(), DaoSupport.at(r, 2));
					}
				}
				return null;
			}
		});
	}

	/**
	 * From each order row it reads 0 line, 2 or (business) 18 customer name, 7 quantity, 15
	 * remark, 20 supply amount, and the product code from 23, or from 11 when 23 is empty.
	 */
	private List<List<String>> sendSales(List<List<String>> rows, String orddt, String ordseq, boolean business) throws Exception {
		String[] s = login();
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			JsonObject item = new JsonObject();
			item.addProperty("IO_DATE", orddt);
			item.addProperty("UPLOAD_SER_NO", ordseq + "-" + DaoSupport.at(r, 0));
			item.addProperty("CUST_DES", business ? DaoSupport.at(r, 18) : DaoSupport.at(r, 2));
			item.addProperty("PROD_CD", DaoSupport.at(r, 23).isEmpty() ? DaoSupport.at(r, 11) : DaoSupport.at(r, 23));
			item.addProperty("QTY", DaoSupport.at(r, 7));
			item.addProperty("SUPPLY_AMT", DaoSupport.at(r, 20));
			item.addProperty("REMARKS", DaoSupport.at(r, 15));
			JsonObject line = new JsonObject();
			line.add("BulkDatas", item);
			JsonArray list = new JsonArray();
			list.add(line);
			JsonObject req = new JsonObject();
			req.add("SaleList", list);
			List<String> res = result(s[0] + "Sale/SaveSale?SESSION_ID=" + s[1], req, DaoSupport.at(r, 0));
			// Date and round are appended at places 4 and 5, so processEcountStocklog can find the
			// order line without further input.
			res.add(orddt);
			res.add(ordseq);
			out.add(res);
		}
		return out;
	}

	/**
	 * Sends orders (rows of OrderDao.getOrderListEcountSend) as e-count sales: per row 0
	 * "true"/"false", 1 message, 2 line, 3 error code, 4 upload date, 5 round.
	 */
	public List<List<String>> sendStockToEcount(List<List<String>> rows, String orddt, String ordseq) throws Exception {
		return sendSales(rows, orddt, ordseq, false);
	}

	/** As sendStockToEcount with the orderer (business customer) as the e-count customer. */
	public List<List<String>> sendStockToEcountForBusiness(List<List<String>> rows, String orddt, String ordseq) throws Exception {
		return sendSales(rows, orddt, ordseq, true);
	}

	/** Logs the sales sends and marks the orders sent. */
	public void processEcountStocklog(final List<List<String>> results) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : results) {
					boolean ok = "true".equals(DaoSupport.at(r, 0));
					// The log key is date-round-line under gubun ES, kept apart from the E product
					// logs.
					String key = DaoSupport.at(r, 4) + "-" + DaoSupport.at(r, 5) + "-" + DaoSupport.at(r, 2);
					DaoSupport.update(c, "INSERT INTO sendlog (compno, gubun, keycd, resultyn, errcd, errmsg, insertdt) VALUES (?, 'ES', ?, ?, ?, ?, NOW())", cmp(),
							key, ok ? "Y" : "N", DaoSupport.at(r, 3), DaoSupport.at(r, 1));
					if (ok) {
						// Round and line are stored as numbers, so the texts are converted with
						// toInt before matching.
						DaoSupport.update(c, "UPDATE orddtl SET ecountsendyn = 'Y' WHERE compno = ? AND orddt = ? AND ordseq = ? AND seq = ?", cmp(),
								DaoSupport.at(r, 4), DaoSupport.toInt(DaoSupport.at(r, 5)), DaoSupport.toInt(DaoSupport.at(r, 2)));
					}
				}
				return null;
			}
		});
	}

	/**
	 * Sends a Kakao alimtalk message for each order row (OrderDao.getOrderListEcountSend layout)
	 * with the template: the content of the company's smstemplate row of that code when there is
	 * one, else the template as text (#{이름}, #{상품} are filled in). Per row: 0 "Y"/"N", 1 line, 2 result code,
	 * 3 message id, 4 template, 5 content, 6 receiver, 7 sent at (yyyy-MM-dd HH:mm:ss).
	 */
	public List<List<String>> sendKakao(Shell shell, List<List<String>> rows, String orddt, String ordseq, String template, boolean test, int count,
			String senderNo) throws Exception {
		// The KAKAO account row is read as 0 sender key, 2 API key and 3 template id.
		List<String> acc = PickupExpressAPIDao.account("KAKAO");
		List<String> stored = DaoSupport.row("SELECT IFNULL(content,'') FROM smstemplate WHERE compno = ? AND templatecd = ?", cmp(), template);
		// The stored smstemplate content is used when a row for that code exists; otherwise the
		// template argument itself is the message text.
		String stencil = stored.isEmpty() ? template : stored.get(0);
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			// Hyphens are removed from the receiver's phone number at place 5 before sending.
			String tel = DaoSupport.at(r, 5).replace("-", "");
			// The placeholders are filled from the row (name at 2, product at 10) and from the
			// order date argument.
			String content = stencil == null ? "" : stencil.replace("#{이름}", DaoSupport.at(r, 2)).replace("#{상품}", DaoSupport.at(r, 10))
					.replace("#{주문일}", orddt);
			// The sent-at time is taken before the request is made.
			String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			List<String> res = new ArrayList<String>();
			try {
				JsonObject msg = new JsonObject();
				msg.addProperty("senderkey", acc.get(0));
				msg.addProperty("tmplId", DaoSupport.at(acc, 3));
				msg.addProperty("phn", tel);
				msg.addProperty("msg", content);
				msg.addProperty("smsSender", senderNo);
				JsonArray body = new JsonArray();
				body.add(msg);
				String text = PickupExpressAPIDao.http("POST", KAKAO_URL, "application/json; charset=UTF-8", body.toString(), acc.get(2));
				// The reply may be an array, whose first element is read, or a single object.
				JsonObject resp = com.google.gson.JsonParser.parseString(text).isJsonArray()
						? com.google.gson.JsonParser.parseString(text).getAsJsonArray().get(0).getAsJsonObject()
						: com.google.gson.JsonParser.parseString(text).getAsJsonObject();
				// The message counts as sent when code equals "success", ignoring case.
				boolean ok = "success".equalsIgnoreCase(PickupExpressAPIDao.s(resp, "code"));
				res.add(ok ? "Y" : "N");
				res.add(DaoSupport.at(r, 0));
				res.add(PickupExpressAPIDao.s(resp, "code"));
				res.add(PickupExpressAPIDao.s(resp, "msgid"));
			} catch (Exception e) {
				// Clearing first drops any values added before the failure, so the row keeps the
				// same eight columns on both paths.
				res.clear();
				res.add("N");
				res.add(DaoSupport.at(r, 0));
				res.add("E999");
				res.add(e.getMessage());
			}
			// Appended on both paths, giving columns 4 to 7.
			res.add(template);
			res.add(content);
			res.add(tel);
			res.add(now);
			out.add(res);
		}
		return out;
	}
}
