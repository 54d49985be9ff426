/*
 * Talks to the Sabangnet API for product registration, invoice sending, question answers and claim
 * reads, and records the outcomes in the database. Every request goes through call, which reads
 * the company's account row, form-encodes it with the JSON payload and parses the reply into a
 * JsonObject. The send methods post one item per request and turn each reply or exception into a
 * result row instead of stopping the batch. processSabangNetProductLog stores product results, so
 * it is run on the output of sendProductListToSabangNet.
 */
package com.qualevex.mlink.tot.data.dao;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.swt.widgets.Shell;

import java.net.URLEncoder;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Sabangnet link: products are registered on Sabangnet (send log gubun S in sendlog), invoice
 * numbers of shipped orders and answers to questions are sent to it, and claims are read from
 * it. Requests go to the Sabangnet API with the company's expapi row 'SABANGNET' (login id, API key).
 */
public class SabangNetDao {

	static final String SABANG_URL = "https://r.sabangnet.co.kr/RTL_API/";

	/**
	 * Short alias for the current company number bound in every query here.
	 */
	private static String cmp() {
		return DaoSupport.compno();
	}

	private static JsonObject call(String api, JsonArray data) throws Exception {
		// Uses positions 0 and 2 of the SABANGNET account row; the form field names in the body
		// are sent exactly as written.
		List<String> acc = PickupExpressAPIDao.account("SABANGNET");
		String body = "send_compayny_id=" + URLEncoder.encode(acc.get(0), "UTF-8") + "&send_auth_key=" + URLEncoder.encode(acc.get(2), "UTF-8")
				+ "&data=" + URLEncoder.encode(data.toString(), "UTF-8");
		String text = PickupExpressAPIDao.http("POST", SABANG_URL + api, "application/x-www-form-urlencoded; charset=UTF-8", body, null);
		// An empty reply is parsed as {}, and a reply that parses to anything but an object
		// becomes an empty object, so callers see missing keys instead of a cast error; text that
		// is not valid JSON still throws from the parser.
		JsonElement e = com.google.gson.JsonParser.parseString(text.isEmpty() ? "{}" : text);
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	/**
	 * The product code is selected twice, for the code and image columns, and five blank literals
	 * fill the extra-image, search-word and info columns. The last column inverts useyn: a product
	 * in use reads "N" (not sold out), otherwise "Y". The open WHERE with a trailing space lets
	 * callers append further AND clauses.
	 */
	private static final String PRODUCT_SELECT = "SELECT '' AS no, p.prodcd, p.prodcd, IFNULL(p.prodnm,''), IFNULL(p.specdes,''), CAST(IFNULL(p.price,0) AS CHAR), "
			+ "CAST(IFNULL(p.woncost,0) AS CHAR), IFNULL(p.memo,''), CAST(IFNULL(p.boxqty,0) AS CHAR), IFNULL(p.optdesc,''), IFNULL(p.img,''), "
			+ "'', '', '', '', '', IF(IFNULL(p.useyn,'Y') = 'Y', 'N', 'Y') FROM prodmst p WHERE p.compno = ? AND p.brandcd = ? ";

	/**
	 * Replaces the blank first column with 1, 2, 3… in query order.
	 */
	private static List<List<String>> numbered(List<List<String>> rows) {
		int no = 1;
		for (List<String> r : rows) r.set(0, String.valueOf(no++));
		return rows;
	}

	/**
	 * Products of a brand never sent to Sabangnet, in SBNetProdcut's grid columns: 0 No, 1 code, 2 image,
	 * 3 name, 4 spec, 5 price, 6 tag price, 7 detail, 8 EA, 9 option, 10 main image, 11-15 extra images,
	 * search words, basic / attribute info (blank here), 16 sold out Y/N.
	 */
	public List<List<String>> getProdcutListSendToSabangNet(int brandcd) throws Exception {
		// A product is listed only while no sendlog row of kind S exists for its code, whatever
		// its result, so one failed send moves it to the retry list.
		return numbered(DaoSupport.rows(PRODUCT_SELECT + "AND NOT EXISTS (SELECT 1 FROM sendlog l WHERE l.compno = p.compno AND l.gubun = 'S' "
				+ "AND l.keycd = p.prodcd) ORDER BY p.prodcd", cmp(), brandcd));
	}

	/** Products of a brand whose last Sabangnet send failed (same columns). */
	public List<List<String>> getProdcutListSendToSabangNetAgain(int brandcd) throws Exception {
		// Takes the S log row with the highest logseq per product and lists the product only when
		// that latest row failed; a later success hides it again.
		return numbered(DaoSupport.rows(PRODUCT_SELECT + "AND EXISTS (SELECT 1 FROM sendlog l WHERE l.compno = p.compno AND l.gubun = 'S' AND l.keycd = p.prodcd "
				+ "AND l.resultyn = 'N' AND l.logseq = (SELECT MAX(x.logseq) FROM sendlog x WHERE x.compno = l.compno AND x.gubun = 'S' AND x.keycd = l.keycd)) "
				+ "ORDER BY p.prodcd", cmp(), brandcd));
	}

	/**
	 * Registers products on Sabangnet (grid rows without the image column, as SBNetProdcut sends them:
	 * 1 code, 2 name, 3 spec, 4 price, 5 tag price, 6 detail): per row 0 "SUCCESS"/"FAIL", 1 message,
	 * 2 product code, 3 error code.
	 */
	public List<List<String>> sendProductListToSabangNet(List<List<String>> rows, boolean again, Shell shell) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			// Each row goes out as a one-item array, so there is one request per product; this
			// layout lacks the image column, so the name is at 2 and the code at 1.
			JsonObject item = new JsonObject();
			item.addProperty("GOODS_NM", DaoSupport.at(r, 2));
			item.addProperty("COMPAYNY_GOODS_CD", DaoSupport.at(r, 1));
			item.addProperty("GOODS_SPEC", DaoSupport.at(r, 3));
			item.addProperty("GOODS_PRICE", DaoSupport.at(r, 4));
			item.addProperty("GOODS_CONSUMER_PRICE", DaoSupport.at(r, 5));
			item.addProperty("GOODS_REMARKS", DaoSupport.at(r, 6));
			JsonArray data = new JsonArray();
			data.add(item);
			List<String> res = new ArrayList<String>();
			try {
				JsonObject resp = call("xml_goods_info.html", data);
				// Success is a case-insensitive match on RESULT; any other value, including a
				// missing key, counts as FAIL with the reply's MSG and CODE.
				boolean ok = "SUCCESS".equalsIgnoreCase(PickupExpressAPIDao.s(resp, "RESULT"));
				res.add(ok ? "SUCCESS" : "FAIL");
				res.add(PickupExpressAPIDao.s(resp, "MSG"));
				res.add(DaoSupport.at(r, 1));
				res.add(PickupExpressAPIDao.s(resp, "CODE"));
			} catch (Exception e) {
				// clear drops any entries added before the exception so the error row keeps the
				// same four-column shape, with "ERR" as error code.
				res.clear();
				res.add("FAIL");
				res.add(e.getMessage());
				res.add(DaoSupport.at(r, 1));
				res.add("ERR");
			}
			out.add(res);
		}
		return out;
	}

	/** Logs the product sends (sendlog gubun S) and stores the Sabangnet code of the products registered. */
	public void processSabangNetProductLog(final List<List<String>> results) throws Exception {
		// All log inserts and code updates use the connection c handed in by DaoSupport.tx, not a
		// separate connection per statement.
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : results) {
					boolean ok = "SUCCESS".equals(DaoSupport.at(r, 0));
					// Every result, success or failure, adds a log row; errmsg takes position 1
					// and errcd position 3 of the result row.
					DaoSupport.update(c, "INSERT INTO sendlog (compno, gubun, keycd, resultyn, errcd, errmsg, insertdt) VALUES (?, 'S', ?, ?, ?, ?, NOW())", cmp(),
							DaoSupport.at(r, 2), ok ? "Y" : "N", DaoSupport.at(r, 3), DaoSupport.at(r, 1));
					if (ok) {
						// sabangcd is set to the product's own code only while it is still blank,
						// so a code stored earlier is never overwritten.
						DaoSupport.update(c, "UPDATE prodmst SET sabangcd = prodcd WHERE compno = ? AND prodcd = ? AND IFNULL(sabangcd,'') = ''", cmp(),
								DaoSupport.at(r, 2));
					}
				}
				return null;
			}
		});
	}

	/**
	 * Sends the invoice numbers of pickup rows (PickupDao layout: Sabangnet order no 16, courier
	 * 38, invoice 39) to Sabangnet: per row 0 "성공" or "실패: message", 1 Sabangnet order no,
	 * 2 invoice. Sent rows are marked (sabsendyn).
	 */
	public List<List<String>> sendPickupExpressSabangNet(List<List<String>> rows, Shell shell) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			String sabordno = DaoSupport.at(r, 16);
			String invno = DaoSupport.at(r, 39);
			List<String> res = new ArrayList<String>();
			// A row missing the Sabangnet order number or the invoice is reported as failed
			// without any request.
			if (sabordno.isEmpty() || invno.isEmpty()) {
				res.add("실패: 사방넷주문번호 또는 송장번호 없음");
			} else {
				try {
					JsonObject item = new JsonObject();
					item.addProperty("SABANGNET_IDX", sabordno);
					// The courier code comes from position 27 and its name from position 38.
					item.addProperty("TAK_CODE", DaoSupport.at(r, 27));
					item.addProperty("TAK_NAME", DaoSupport.at(r, 38));
					item.addProperty("TAK_INVOICE", invno);
					JsonArray data = new JsonArray();
					data.add(item);
					JsonObject resp = call("xml_order_invoice_input.html", data);
					boolean ok = "SUCCESS".equalsIgnoreCase(PickupExpressAPIDao.s(resp, "RESULT"));
					res.add(ok ? "성공" : "실패: " + PickupExpressAPIDao.s(resp, "MSG"));
					if (ok) {
						// The pickup row is keyed by order date at 0, order sequence at 1 and line
						// at 2. Only a successful send marks it, so failed rows can be sent again.
						DaoSupport.update("UPDATE pickupexp SET sabsendyn = 'Y', sabsenddt = NOW() WHERE compno = ? AND orddt = ? AND ordseq = ? AND seq = ?", cmp(),
								DaoSupport.at(r, 0), DaoSupport.toInt(DaoSupport.at(r, 1)), DaoSupport.toInt(DaoSupport.at(r, 2)));
					}
				} catch (Exception e) {
					res.add("실패: " + e.getMessage());
				}
			}
			// Order number and invoice are appended after the status in every branch, so each
			// result row has exactly three columns.
			res.add(sabordno);
			res.add(invno);
			out.add(res);
		}
		return out;
	}

	public List<List<String>> sendPickupExpressSabangNet2(List<PickupDto> rows, Shell shell) throws Exception {
		List<List<String>> plain = new ArrayList<List<String>>();
		// Converts each DTO with PickupDao.toRow and sends through the list version, so both entry
		// points return the same result layout.
		for (PickupDto d : rows) plain.add(PickupDao.toRow(d));
		return sendPickupExpressSabangNet(plain, shell);
	}

	/**
	 * Sends answers to Sabangnet questions (question rows: 1 answer text, 19 Sabangnet number):
	 * per row 0 "성공" or "실패: message", 1 Sabangnet number.
	 */
	public List<List<String>> sendQnaListToSabangNet(List<List<String>> rows) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			List<String> res = new ArrayList<String>();
			try {
				JsonObject item = new JsonObject();
				item.addProperty("NUM", DaoSupport.at(r, 19));
				item.addProperty("CS_RE_CONTENT", DaoSupport.at(r, 1));
				JsonArray data = new JsonArray();
				data.add(item);
				JsonObject resp = call("xml_cs_ans.html", data);
				// Any reply other than SUCCESS, or any exception, becomes a failed status; the
				// Sabangnet number is appended after it in both cases.
				res.add("SUCCESS".equalsIgnoreCase(PickupExpressAPIDao.s(resp, "RESULT")) ? "성공" : "실패: " + PickupExpressAPIDao.s(resp, "MSG"));
			} catch (Exception e) {
				res.add("실패: " + e.getMessage());
			}
			res.add(DaoSupport.at(r, 19));
			out.add(res);
		}
		return out;
	}

	/**
	 * Claims registered on Sabangnet between two dates (yyyyMMdd), in the order of the claim list's
	 * columns: 0 claim date, 1 mall, 2 receiver, 3 phone, 4 claim kind, 5 address, 6 product code,
	 * 7 quantity, 8 claim no, 9 Sabangnet order no, 10 reason.
	 */
	public List<List<String>> getSabangNetClaimList(String from, String to) throws Exception {
		JsonObject q = new JsonObject();
		q.addProperty("CLM_ST_DATE", from);
		q.addProperty("CLM_ED_DATE", to);
		JsonArray data = new JsonArray();
		data.add(q);
		JsonObject resp = call("xml_clm_info.html", data);
		// Unlike the send methods, a failed reply here throws with the reply's MSG, so the caller
		// gets no partial list.
		if (!"SUCCESS".equalsIgnoreCase(PickupExpressAPIDao.s(resp, "RESULT"))) throw new Exception("실패: " + PickupExpressAPIDao.s(resp, "MSG"));
		List<List<String>> out = new ArrayList<List<String>>();
		JsonElement list = resp.get("DATA");
		// A reply without a DATA array yields an empty list.
		if (list != null && list.isJsonArray()) {
			for (JsonElement e : list.getAsJsonArray()) {
				JsonObject o = e.getAsJsonObject();
				List<String> r = new ArrayList<String>();
				// Keys are read in this fixed order to match the claim list's columns, one cell
				// per key, using PickupExpressAPIDao.s for each value.
				for (String k : new String[] { "CLAME_DATE", "MALL_ID", "RECEIVE_NAME", "RECEIVE_TEL", "CLAME_STATUS_GUBUN", "RECEIVE_ADDR",
						"COMPAYNY_GOODS_CD", "SALE_CNT", "IDX", "ORDER_IDX", "CLAME_CONTENT" }) {
					r.add(PickupExpressAPIDao.s(o, k));
				}
				out.add(r);
			}
		}
		return out;
	}
}
