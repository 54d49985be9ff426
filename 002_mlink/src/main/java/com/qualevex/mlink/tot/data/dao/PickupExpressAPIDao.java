/*
 * Posts pickup registrations and invoice queries to courier web APIs as JSON, and applies the
 * screens' changes to pickupexp and orddtl rows. A send method gets credentials from expapi
 * through account and builds a JSON body from a positional row or PickupDto with request. It posts
 * through postJson and http, and s reads reply fields as blanks when they are absent. PickupDto
 * variants convert through PickupDao.toRow, then either write results back into the objects or
 * delegate to the list versions. Row updates build bind values with args in the order of the KEY
 * fragment and run them through each, so one call changes all its rows on one connection.
 */
package com.qualevex.mlink.tot.data.dao;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.swt.widgets.Shell;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Courier side of the allocation screens: changes of pickup rows (pickupexp, see PickupDao for the
 * row layout) and the pickup registration / invoice queries with the couriers (Hanjin, Chunil,
 * Kyungdong, Logen, Lotte). Each courier is called over HTTPS with the account stored for the
 * company in expapi (login id, password, API key, customer number).
 */
public class PickupExpressAPIDao {

	/**
	 * Endpoints for the courier calls; each sending method posts only to its own constant.
	 */
	static final String HANJIN_URL = "https://ebizapi.hanjin.com/api/v1/pickup";
	static final String HANJIN_INVOICE_URL = "https://ebizapi.hanjin.com/api/v1/invoice";
	static final String CHUNIL_URL = "https://api.chunil.co.kr/api/v1/reservation";
	static final String KYUNGDONG_URL = "https://api.kdexp.com/api/v1/reservation";
	static final String LOGEN_URL = "https://openapi.ilogen.com/api/v1/reservation";
	static final String LOTTE_URL = "https://api.lotteglogis.com/api/v1/reservation";
	static final String LOTTE_INVOICE_URL = "https://api.lotteglogis.com/api/v1/invoice";
	/**
	 * The geocoding address is URL-encoded and appended to this query prefix.
	 */
	static final String NAVER_GEOCODE_URL = "https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode?query=";

	/**
	 * Company number that scopes every query and update here; args reads it anew for each row.
	 */
	private static String cmp() {
		return DaoSupport.compno();
	}

	// ------------------------------------------------------------------ HTTP

	/** Courier account of the company: 0 login id, 1 password, 2 API key, 3 customer number (blanks when none). */
	static List<String> account(String expnm) throws Exception {
		// Reads the expapi row for this company and courier name, with IFNULL turning missing
		// columns into blanks. The list is then padded to four entries, so callers can read
		// indexes 0 to 3 even when fewer come back.
		List<String> r = DaoSupport.row("SELECT IFNULL(userid,''), IFNULL(userpw,''), IFNULL(apikey,''), IFNULL(custno,'') FROM expapi "
				+ "WHERE compno = ? AND expnm = ?", cmp(), expnm);
		while (r.size() < 4) r.add("");
		return r;
	}

	/**
	 * Sends one request and returns the reply body as UTF-8 text. Any status of 400 or more
	 * becomes an exception carrying the status, URL and body, so callers only ever receive
	 * successful bodies.
	 */
	static String http(String method, String url, String contentType, String body, String apikey) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// Waits at most 10 seconds to connect and 30 seconds for data; a timeout surfaces as an
		// exception from the calls below.
		con.setConnectTimeout(10000);
		con.setReadTimeout(30000);
		con.setRequestMethod(method);
		// The key goes as-is into the Authorization header with no scheme prefix; a null or empty
		// key sends no header.
		if (apikey != null && !apikey.isEmpty()) {
			con.setRequestProperty("Authorization", apikey);
		}
		// Only requests with a body turn on output and send a Content-Type. The body is written as
		// UTF-8 before the status is read.
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", contentType);
			OutputStream os = con.getOutputStream();
			os.write(body.getBytes(StandardCharsets.UTF_8));
			os.close();
		}
		int status = con.getResponseCode();
		// Error statuses are read from the error stream, which can be null, leaving the text
		// empty.
		InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Copies the stream in 8 KB chunks until read returns no more bytes.
		if (in != null) {
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) > 0) buf.write(b, 0, n);
			in.close();
		}
		String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
		if (status >= 400) {
			throw new Exception("HTTP " + status + " " + url + " " + text);
		}
		return text;
	}

	/**
	 * Posts the object as JSON and parses the reply. An empty body parses as {}, and any
	 * non-object reply such as an array gives an empty object, so s() then reads blanks.
	 */
	static JsonObject postJson(String url, JsonObject body, String apikey) throws Exception {
		String text = http("POST", url, "application/json; charset=UTF-8", body.toString(), apikey);
		JsonElement e = JsonParser.parseString(text.isEmpty() ? "{}" : text);
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	/**
	 * Null-tolerant field read: a null object, a missing key or a JSON null all give "", so
	 * callers can test results with isEmpty().
	 */
	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	/** Pickup request of one row for a courier: sender (company list of CompInfoDao) and receiver. */
	private static JsonObject request(String orddt, String ordseq, String seq, String rcvnam, String pstno, String addr, String clpno,
			String telno, String qty, String goods, String messge, String shpfee, List<String> comlist, List<String> acc) {
		// custNo and userId come from account indexes 3 and 0. The sender fields come from comlist
		// indexes 1, 3, 4, 5 and 13.
		JsonObject o = new JsonObject();
		o.addProperty("custNo", DaoSupport.at(acc, 3));
		o.addProperty("userId", DaoSupport.at(acc, 0));
		// The order number is the plain concatenation of date, round and line: "A", "2" and "15"
		// give "A215". getHanjinInvoiceNo and getPickupExpressCrawl build the same string to look
		// results up.
		o.addProperty("orderNo", orddt + ordseq + seq);
		o.addProperty("sendDate", orddt);
		o.addProperty("senderName", DaoSupport.at(comlist, 1));
		o.addProperty("senderZip", DaoSupport.at(comlist, 3));
		// The two address parts are joined by a space and trimmed, so a blank second part leaves
		// no trailing space and two blanks give "".
		o.addProperty("senderAddr", (DaoSupport.at(comlist, 4) + " " + DaoSupport.at(comlist, 5)).trim());
		o.addProperty("senderTel", DaoSupport.at(comlist, 13));
		o.addProperty("receiverName", rcvnam);
		o.addProperty("receiverZip", pstno);
		o.addProperty("receiverAddr", addr);
		o.addProperty("receiverMobile", clpno);
		o.addProperty("receiverTel", telno);
		o.addProperty("qty", qty);
		o.addProperty("goodsName", goods);
		o.addProperty("message", messge);
		o.addProperty("fee", shpfee);
		return o;
	}

	private static JsonObject request(List<String> r, List<String> comlist, List<String> acc) {
		// Maps row positions to the request: 0 date, 1 round, 2 line, 4 receiver, 5 zip, 6
		// address, 7 mobile, 8 phone, 12 goods, 13 message, 10 fee. The quantity is index 33 when
		// that is non-empty, otherwise index 9.
		return request(DaoSupport.at(r, 0), DaoSupport.at(r, 1), DaoSupport.at(r, 2), DaoSupport.at(r, 4), DaoSupport.at(r, 5),
				DaoSupport.at(r, 6), DaoSupport.at(r, 7), DaoSupport.at(r, 8), DaoSupport.at(r, 33).isEmpty() ? DaoSupport.at(r, 9)
						: DaoSupport.at(r, 33), DaoSupport.at(r, 12), DaoSupport.at(r, 13), DaoSupport.at(r, 10), comlist, acc);
	}

	private static JsonObject request(PickupDto d, List<String> comlist, List<String> acc) {
		// Goes through PickupDao.toRow so a PickupDto is sent with the same positions as a plain
		// row.
		return request(PickupDao.toRow(d), comlist, acc);
	}

	// ------------------------------------------------------------------ couriers

	/** Hanjin pickup registration: per row 0 "Y"/"N", 1 result code, 2 error, 3 upload date, 4 round, 5 line, 6 invoice. */
	public List<List<String>> sendPickupHanjinExpress(List<List<String>> rows, String orddt, List<String> comlist) throws Exception {
		// The account lookup runs once before the loop; if it fails, nothing is sent and the
		// exception leaves the method.
		List<String> acc = account("한진택배");
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			List<String> res = new ArrayList<String>();
			// Each row is posted separately and its failure is caught here. One bad row never
			// stops the rest, and every input row gets exactly one result, in input order.
			try {
				JsonObject resp = postJson(HANJIN_URL, request(r, comlist, acc), acc.get(2));
				// Success means resultCode "200" or result "OK" in any case. The HTTP status does
				// not decide it, since http has already thrown for 400 and above.
				boolean ok = "200".equals(s(resp, "resultCode")) || "OK".equalsIgnoreCase(s(resp, "result"));
				res.add(ok ? "Y" : "N");
				res.add(s(resp, "resultCode"));
				res.add(s(resp, "resultMessage"));
				res.add(DaoSupport.at(r, 0));
				res.add(DaoSupport.at(r, 1));
				res.add(DaoSupport.at(r, 2));
				res.add(s(resp, "invoiceNo"));
			} catch (Exception e) {
				// Clears any partial result so a failed row still has exactly seven entries, with
				// the exception message at index 2 and a blank invoice.
				res.clear();
				res.add("N");
				res.add("");
				res.add(e.getMessage());
				res.add(DaoSupport.at(r, 0));
				res.add(DaoSupport.at(r, 1));
				res.add(DaoSupport.at(r, 2));
				res.add("");
			}
			out.add(res);
		}
		return out;
	}

	/** Hanjin registration of PickupDto rows: param1 "Y"/"N", param3 the error, invno the invoice. */
	public List<PickupDto> sendPickupHanjinExpress2(List<PickupDto> rows, String orddt, List<String> comlist) throws Exception {
		List<PickupDto> out = new ArrayList<PickupDto>();
		List<List<String>> plain = new ArrayList<List<String>>();
		// Rows are converted up front, and result i is matched back to rows.get(i). This holds
		// because sendPickupHanjinExpress returns one result per row in order.
		for (PickupDto d : rows) plain.add(PickupDao.toRow(d));
		List<List<String>> res = sendPickupHanjinExpress(plain, orddt, comlist);
		for (int i = 0; i < rows.size(); i++) {
			PickupDto d = rows.get(i);
			// Changes the caller's objects in place. These fields take part in equals and
			// hashCode, so any hash-set deduplication has to happen before this call.
			d.setParam1(res.get(i).get(0));
			d.setParam3(res.get(i).get(2));
			d.setInvno(res.get(i).get(6));
			out.add(d);
		}
		return out;
	}

	/** Invoice numbers Hanjin has issued for pending pickups: 0 invoice, 1 state, 2 receiver, 3 our order no (date+round+line), 4 registered at, 5 reason. */
	public List<List<String>> getHanjinInvoiceNo() throws Exception {
		List<String> acc = account("한진택배");
		List<List<String>> out = new ArrayList<List<String>>();
		JsonObject req = new JsonObject();
		req.addProperty("custNo", acc.get(3));
		JsonArray orders = new JsonArray();
		// Pending means a courier name starting with the given prefix, no invoice yet and a send
		// date set: registered rows still waiting for an invoice.
		for (String no : DaoSupport.column("SELECT CONCAT(orddt, ordseq, seq) FROM pickupexp WHERE compno = ? AND expnm LIKE '한진%' "
				+ "AND IFNULL(invno,'') = '' AND IFNULL(expsenddt,'') <> ''", cmp())) {
			orders.add(no);
		}
		// With nothing pending, no request is made and the empty list is returned.
		if (orders.size() == 0) return out;
		req.add("orderNos", orders);
		JsonObject resp = postJson(HANJIN_INVOICE_URL, req, acc.get(2));
		JsonElement list = resp.get("list");
		// A missing or non-array list gives no rows. Each element has to be an object, otherwise
		// getAsJsonObject throws and the whole call fails.
		if (list != null && list.isJsonArray()) {
			for (JsonElement e : list.getAsJsonArray()) {
				JsonObject o = e.getAsJsonObject();
				List<String> r = new ArrayList<String>();
				r.add(s(o, "invoiceNo"));
				r.add(s(o, "status"));
				r.add(s(o, "receiverName"));
				r.add(s(o, "orderNo"));
				r.add(s(o, "registeredAt"));
				r.add(s(o, "reason"));
				out.add(r);
			}
		}
		return out;
	}

	/**
	 * Shared single-row call that returns three entries: 0 "invoice|OK" or "message|ERR", 1 fee, 2
	 * result code. Exceptions are caught and turned into the ERR form with blanks after it.
	 */
	private List<String> sendSimple(String url, String expnm, List<String> r, List<String> comlist, List<String> acc) {
		List<String> res = new ArrayList<String>();
		try {
			JsonObject resp = postJson(url, request(r, comlist, acc), acc.get(2));
			String inv = s(resp, "invoiceNo");
			// Success needs a non-empty invoice as well as a success code: resultCode "200" with
			// invoiceNo "" still yields "message|ERR".
			boolean ok = !inv.isEmpty() && ("200".equals(s(resp, "resultCode")) || "OK".equalsIgnoreCase(s(resp, "result")));
			res.add(ok ? inv + "|OK" : s(resp, "resultMessage") + "|ERR");
			res.add(s(resp, "fee"));
			res.add(s(resp, "resultCode"));
		} catch (Exception e) {
			res.add(e.getMessage() + "|ERR");
			res.add("");
			res.add("");
		}
		return res;
	}

	/** Chunil pickup registration: per row 0 "invoice|OK" or "message|ERR", 1 upload date, 2 round, 3 line. */
	public List<List<String>> sendPickupChunilExpress(List<List<String>> rows, String orddt, List<String> comlist) throws Exception {
		List<String> acc = account("천일택배");
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			List<String> res = new ArrayList<String>();
			// Keeps only entry 0 of the shared result; the fee and the code are dropped.
			res.add(sendSimple(CHUNIL_URL, "천일택배", r, comlist, acc).get(0));
			res.add(DaoSupport.at(r, 0));
			res.add(DaoSupport.at(r, 1));
			res.add(DaoSupport.at(r, 2));
			out.add(res);
		}
		return out;
	}

	/** Chunil registration of PickupDto rows: orddt becomes "invoice|OK" or "message|ERR". */
	public List<PickupDto> sendPickupChunilExpress2(List<PickupDto> rows, String orddt, List<String> comlist) throws Exception {
		List<String> acc = account("천일택배");
		for (PickupDto d : rows) {
			// orddt is overwritten with the status string, but toRow(d) is built before the setter
			// runs, so the request still carries the original date.
			d.setOrddt(sendSimple(CHUNIL_URL, "천일택배", PickupDao.toRow(d), comlist, acc).get(0));
		}
		return rows;
	}

	/** Logen registration of PickupDto rows: orddt becomes "invoice|OK" or "message|ERR". */
	public List<PickupDto> sendPickupLogenExpress(List<PickupDto> rows, String orddt, List<String> comlist) throws Exception {
		// Same flow as sendPickupChunilExpress2, using LOGEN_URL and its own account. Afterwards
		// orddt holds the status, not the date.
		List<String> acc = account("로젠택배");
		for (PickupDto d : rows) {
			d.setOrddt(sendSimple(LOGEN_URL, "로젠택배", PickupDao.toRow(d), comlist, acc).get(0));
		}
		return rows;
	}

	/** Kyungdong registration of one row: 0 upload date, 1 round, 2 line, 3 "Y"/"N", 4 error, 5 invoice, 6 fee. */
	public List<String> sendPickupKyungdongExpress33(List<String> r, String orddt, List<String> comlist) throws Exception {
		// The account is looked up on every call, so sendPickupKyungdongExpress2 does one lookup
		// per row.
		List<String> acc = account("경동택배");
		List<String> res = sendSimple(KYUNGDONG_URL, "경동택배", r, comlist, acc);
		// For "12345|OK" the parts are 12345 and OK, so ok is true and 12345 goes to index 5. For
		// "timeout|ERR" ok is false and "timeout" goes to index 4. A message containing its own
		// bar keeps only the text before the first bar.
		String[] parts = res.get(0).split("\\|");
		boolean ok = parts.length > 1 && parts[parts.length - 1].equals("OK");
		List<String> out = new ArrayList<String>();
		out.add(DaoSupport.at(r, 0));
		out.add(DaoSupport.at(r, 1));
		out.add(DaoSupport.at(r, 2));
		out.add(ok ? "Y" : "N");
		out.add(ok ? "" : parts[0]);
		out.add(ok ? parts[0] : "");
		// Index 6 is the fee entry of the shared result, blank on failure.
		out.add(res.get(1));
		return out;
	}

	/** Kyungdong registration of PickupDto rows: status_cd "200" with invno, or the error in status_msg. */
	public List<PickupDto> sendPickupKyungdongExpress2(List<PickupDto> rows, String orddt, List<String> comlist) throws Exception {
		for (PickupDto d : rows) {
			List<String> res = sendPickupKyungdongExpress33(PickupDao.toRow(d), orddt, comlist);
			// Maps the Y/N flag to "200" or "500". status_msg is blank on success and invno is
			// blank on failure.
			d.setStatus_cd("Y".equals(res.get(3)) ? "200" : "500");
			d.setStatus_msg(res.get(4));
			d.setInvno(res.get(5));
		}
		return rows;
	}

	/** Refined road addresses of the rows (Naver geocoding); the original address where none is found. */
	public List<String> getNaverAddress(List<List<String>> rows, Shell shell, String exp) throws Exception {
		// Indexes 0 and 2 of this account are sent as the key id and key headers; with a blank id,
		// geocode returns every address unchanged.
		List<String> acc = account("NAVER");
		List<String> out = new ArrayList<String>();
		for (List<String> r : rows) {
			// Reads the address at row index 6 and returns one address per row in order, so result
			// i belongs to row i.
			out.add(geocode(DaoSupport.at(r, 6), acc));
		}
		return out;
	}

	public List<PickupDto> getNaverAddress2(List<PickupDto> rows, Shell shell, String exp) throws Exception {
		List<String> acc = account("NAVER");
		for (PickupDto d : rows) {
			// Replaces each object's addr in place, passing the old value through DaoSupport.nz
			// first.
			d.setAddr(geocode(DaoSupport.nz(d.getAddr()), acc));
		}
		return rows;
	}

	private static String geocode(String addr, List<String> acc) {
		// Every failure path returns the input unchanged: a blank address, no key id, a non-200
		// status, no match, a blank road address or any exception.
		if (addr.isEmpty() || acc.get(0).isEmpty()) return addr;
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(NAVER_GEOCODE_URL + URLEncoder.encode(addr, "UTF-8")).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			con.setRequestProperty("X-NCP-APIGW-API-KEY-ID", acc.get(0));
			con.setRequestProperty("X-NCP-APIGW-API-KEY", acc.get(2));
			if (con.getResponseCode() != 200) return addr;
			InputStream in = con.getInputStream();
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			in.close();
			JsonArray list = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("addresses");
			if (list == null || list.size() == 0) return addr;
			// Only the first match is used, even when several addresses come back.
			String road = s(list.get(0).getAsJsonObject(), "roadAddress");
			return road.isEmpty() ? addr : road;
		} catch (Exception e) {
			return addr;
		}
	}

	/** Lotte pickup registration with the refined addresses: rows for setExpressSendDT (0 date, 1 round, 2 line, 3 courier code, 4 courier, 5 invoice). */
	public List<List<String>> sendPickupExpressCrawl(List<List<String>> rows, Shell shell, String exp, List<String> addr) throws Exception {
		// The account and the courier code and name are looked up once from exp. expcd entries 0
		// and 1 fill positions 3 and 4 of each success row.
		List<String> acc = account(exp);
		List<String> expcd = new OrderDao().getExpcd_Lott(exp);
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; i < rows.size(); i++) {
			// Works on a copy, so replacing index 6 does not change the caller's row.
			List<String> r = new ArrayList<String>(rows.get(i));
			// The refined address replaces index 6 only when a list is given, it has an entry for
			// this row, and the row has more than six entries. sendPickupExpressCrawl2 passes
			// null, so the stored addresses are sent.
			if (addr != null && i < addr.size() && r.size() > 6) r.set(6, addr.get(i));
			// Always posts to LOTTE_URL whatever exp names. The sender list comes from a new
			// CompInfoDao().getCompNoImage() call for every row.
			String[] res = sendSimple(LOTTE_URL, exp, r, new CompInfoDao().getCompNoImage(), acc).get(0).split("\\|");
			// Returns only successes, in the setExpressSendDT layout. Failed rows are left out, so
			// the result can be shorter than rows and its positions need not match them.
			if (res.length > 1 && res[res.length - 1].equals("OK")) {
				List<String> ok = new ArrayList<String>();
				ok.add(DaoSupport.at(r, 0));
				ok.add(DaoSupport.at(r, 1));
				ok.add(DaoSupport.at(r, 2));
				ok.add(expcd.get(0));
				ok.add(expcd.get(1));
				ok.add(res[0]);
				out.add(ok);
			}
		}
		return out;
	}

	public List<List<String>> sendPickupExpressCrawl2(List<PickupDto> rows, Shell shell, String exp) throws Exception {
		List<List<String>> plain = new ArrayList<List<String>>();
		for (PickupDto d : rows) plain.add(PickupDao.toRow(d));
		return sendPickupExpressCrawl(plain, shell, exp, null);
	}

	/** Invoice numbers of sent rows from the courier: 0 date, 1 round, 2 line, 3 invoice, 4 "Y" when issued. */
	public List<List<String>> getPickupExpressCrawl(List<List<String>> rows, Shell shell, String exp) throws Exception {
		List<String> acc = account(exp);
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			List<String> res = new ArrayList<String>();
			res.add(DaoSupport.at(r, 0));
			res.add(DaoSupport.at(r, 1));
			res.add(DaoSupport.at(r, 2));
			String inv = "";
			// Each row is queried separately. An exception is printed, and the row still gets a
			// result with a blank invoice and "N", so the output always has one entry per input
			// row.
			try {
				JsonObject q = new JsonObject();
				q.addProperty("custNo", acc.get(3));
				q.addProperty("orderNo", DaoSupport.at(r, 0) + DaoSupport.at(r, 1) + DaoSupport.at(r, 2));
				inv = s(postJson(LOTTE_INVOICE_URL, q, acc.get(2)), "invoiceNo");
			} catch (Exception e) {
				e.printStackTrace();
			}
			res.add(inv);
			res.add(inv.isEmpty() ? "N" : "Y");
			out.add(res);
		}
		return out;
	}

	public List<List<String>> getPickupExpressCrawl2(List<PickupDto> rows, Shell shell, String exp) throws Exception {
		List<List<String>> plain = new ArrayList<List<String>>();
		for (PickupDto d : rows) plain.add(PickupDao.toRow(d));
		return getPickupExpressCrawl(plain, shell, exp);
	}

	// ------------------------------------------------------------------ pickup row changes

	private static Object[] key(List<String> r) {
		// Key values in the order KEY binds them after company and brand: the date as text, then
		// round and line through DaoSupport.toInt.
		return new Object[] { DaoSupport.at(r, 0), DaoSupport.toInt(DaoSupport.at(r, 1)), DaoSupport.toInt(DaoSupport.at(r, 2)) };
	}

	/**
	 * The leading and trailing spaces let the fragment follow "WHERE" directly and be followed by
	 * "AND ...", as isSuppdtNotnull and removeGongyongFile do.
	 */
	private static final String KEY = " compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ? ";

	/**
	 * Builds bind values for SQL whose SET placeholders come first and KEY last: head values, then
	 * company, brand, date, round, line. A head of two values gives seven entries, with the key
	 * starting at index 2.
	 */
	private static Object[] args(Object[] head, int brandcd, List<String> r) {
		Object[] k = key(r);
		Object[] all = new Object[head.length + 5];
		System.arraycopy(head, 0, all, 0, head.length);
		all[head.length] = cmp();
		all[head.length + 1] = brandcd;
		all[head.length + 2] = k[0];
		all[head.length + 3] = k[1];
		all[head.length + 4] = k[2];
		return all;
	}

	/**
	 * One statement per row, run on the connection that each hands in.
	 */
	private interface RowUpdate {
		void apply(Connection c, List<String> row) throws Exception;
	}

	/**
	 * Runs all row updates inside DaoSupport.tx on one Connection. An exception on any row leaves
	 * the loop and propagates, so later rows are not applied.
	 */
	private static void each(final List<List<String>> rows, final RowUpdate u) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : rows) u.apply(c, r);
				return null;
			}
		});
	}

	/**
	 * Converts objects to positional rows with PickupDao.toRow; every *2 wrapper relies on it
	 * producing the indexes the row methods read.
	 */
	private static List<List<String>> rowsOf(List<PickupDto> dtos) {
		List<List<String>> rows = new ArrayList<List<String>>();
		for (PickupDto d : dtos) rows.add(PickupDao.toRow(d));
		return rows;
	}

	/** Stores the invoice number received for a row (0 date, 1 round, 2 line, 3 invoice) with the time received. */
	public void getPickupExpressInvnoUpdate(List<String> r, int brandcd) throws Exception {
		// A single statement outside each. exprecvdt comes from the database's NOW(), formatted as
		// year-month-day hours:minutes:seconds.
		DaoSupport.update("UPDATE pickupexp SET invno = ?, exprecvdt = DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s') WHERE" + KEY,
				args(new Object[] { DaoSupport.at(r, 3) }, brandcd, r));
	}

	/** As getPickupExpressInvnoUpdate for a PickupDto (upload date, round, line, invoice). */
	public void getPickupExpressInvnoUpdate(PickupDto d, int brandcd) throws Exception {
		// Builds the four-entry row the list version reads, passing each field through
		// DaoSupport.nz first.
		List<String> r = new ArrayList<String>();
		r.add(DaoSupport.nz(d.getOrddt()));
		r.add(DaoSupport.nz(d.getOrdseq()));
		r.add(DaoSupport.nz(d.getSeq()));
		r.add(DaoSupport.nz(d.getInvno()));
		getPickupExpressInvnoUpdate(r, brandcd);
	}

	/** Marks rows as sent to the courier (0 date, 1 round, 2 line, 3 courier code, 4 courier, 5 invoice when known). */
	public void setExpressSendDT(List<List<String>> rows) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Matches without brandcd, so rows of every brand that share company, date, round
				// and line are updated. A blank invoice at index 5 keeps the stored invno through
				// the IF, while "123" replaces it.
				DaoSupport.update(c, "UPDATE pickupexp SET expcd = ?, expnm = ?, invno = IF(? = '', invno, ?), "
						+ "expsenddt = DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s') WHERE compno = ? AND orddt = ? AND ordseq = ? AND seq = ?",
						DaoSupport.at(r, 3), DaoSupport.at(r, 4), DaoSupport.at(r, 5), DaoSupport.at(r, 5), cmp(), DaoSupport.at(r, 0),
						DaoSupport.toInt(DaoSupport.at(r, 1)), DaoSupport.toInt(DaoSupport.at(r, 2)));
			}
		});
	}

	/** As setExpressSendDT for one brand, also storing the invoice. */
	public void setExpressSendDTAndInvoiceUpdate(List<List<String>> rows, final Object brandcd) throws Exception {
		// brandcd may be any object; it is turned into text and then into an int with
		// DaoSupport.toInt.
		final int brand = DaoSupport.toInt(String.valueOf(brandcd));
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Unlike setExpressSendDT, the invoice is always written, so a blank index 5
				// clears a stored invoice.
				DaoSupport.update(c, "UPDATE pickupexp SET expcd = ?, expnm = ?, invno = ?, expsenddt = DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s') WHERE" + KEY,
						args(new Object[] { DaoSupport.at(r, 3), DaoSupport.at(r, 4), DaoSupport.at(r, 5) }, brand, r));
			}
		});
	}

	/** Stores the courier's error for rows that failed (0 date, 1 round, 2 line, ..., last the message). */
	public void setExpressErrorUpdate(List<List<String>> rows, final Object brandcd) throws Exception {
		final int brand = DaoSupport.toInt(String.valueOf(brandcd));
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// The error is the row's last entry whatever its length: a row of five entries
				// stores index 4.
				DaoSupport.update(c, "UPDATE pickupexp SET etc = ? WHERE" + KEY, args(new Object[] { DaoSupport.at(r, r.size() - 1) }, brand, r));
			}
		});
	}

	/** Sets courier and invoice (row 38 and 39) of pickup rows. */
	public void setExpressNInvoiceUpdate(final String expnm, List<List<String>> rows) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// The courier name comes from the argument for every row, and only the invoice is
				// read from the row, at index 39. As in setExpressSendDT, the match ignores brand.
				DaoSupport.update(c, "UPDATE pickupexp SET expnm = ?, invno = ? WHERE compno = ? AND orddt = ? AND ordseq = ? AND seq = ?", expnm,
						DaoSupport.at(r, 39), cmp(), DaoSupport.at(r, 0), DaoSupport.toInt(DaoSupport.at(r, 1)), DaoSupport.toInt(DaoSupport.at(r, 2)));
			}
		});
	}

	public void setExpressNInvoiceUpdate2(String expnm, List<PickupDto> rows) throws Exception {
		setExpressNInvoiceUpdate(expnm, rowsOf(rows));
	}

	/** Moves rows to another courier tab (courier name): the tab (expfile) and sub-tab (expcd) PickupExpressMove gives them. */
	public void setMoveList(List<List<String>> rows, final String expnm, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Five copies of expnm fill the five placeholders before the key. expfile gets the
				// fixed combined-file name when expnm is one of the four listed names, otherwise
				// expnm itself. expcd is expnm, except that one listed name is stored under
				// another fixed name.
				DaoSupport.update(c, "UPDATE pickupexp SET expnm = ?, expfile = IF(? IN ('대신택배','택배비초과','롯데(3500원미만)','천일택배'), '합동택배', ?), "
						+ "expcd = IF(? = '롯데(3500원미만)', '롯데택배', ?) WHERE" + KEY, args(new Object[] { expnm, expnm, expnm, expnm, expnm }, brandcd, r));
			}
		});
	}

	public void setMoveList2(List<PickupDto> rows, String expnm, int brandcd) throws Exception {
		setMoveList(rowsOf(rows), expnm, brandcd);
	}

	/** Saves the delivery fee (row 10) of rows whose fee was changed. */
	public void setExpressPrice(List<List<String>> rows, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Index 10 goes to shpfee and index 37 to expcostnm, both stored as given.
				DaoSupport.update(c, "UPDATE pickupexp SET shpfee = ?, expcostnm = ? WHERE" + KEY,
						args(new Object[] { DaoSupport.at(r, 10), DaoSupport.at(r, 37) }, brandcd, r));
			}
		});
	}

	public void setExpressPrice2(List<PickupDto> rows, int brandcd) throws Exception {
		setExpressPrice(rowsOf(rows), brandcd);
	}

	/** Saves a Daesin combined-packing row (delivered goods 12, quantity 9, order quantity 33, box count 25). */
	public void setDaesinHapPojang(List<String> r, int brandcd) throws Exception {
		// Also sets flagset to 'Y'. Index 12 is the goods, 9 the quantity, 33 the order quantity
		// and 25 the box count.
		DaoSupport.update("UPDATE pickupexp SET expprodnm = ?, qty = ?, picqty = ?, boxcnt = ?, flagset = 'Y' WHERE" + KEY,
				args(new Object[] { DaoSupport.at(r, 12), DaoSupport.at(r, 9), DaoSupport.at(r, 33), DaoSupport.at(r, 25) }, brandcd, r));
	}

	public void setDaesinHapPojang2(PickupDto d, int brandcd) throws Exception {
		setDaesinHapPojang(PickupDao.toRow(d), brandcd);
	}

	/** Saves the delivery kind (row 15) and courier file (row 26) of rows. */
	public void setDeliveryMethod(List<List<String>> rows, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Index 15 goes to shipcls and index 26 to expfile.
				DaoSupport.update(c, "UPDATE pickupexp SET shipcls = ?, expfile = ? WHERE" + KEY,
						args(new Object[] { DaoSupport.at(r, 15), DaoSupport.at(r, 26) }, brandcd, r));
			}
		});
	}

	public void setDeliveryMethod2(List<PickupDto> rows, int brandcd) throws Exception {
		setDeliveryMethod(rowsOf(rows), brandcd);
	}

	/** Clears the merge of rows (they ship on their own again). */
	public void setOrderMoveseq(List<List<String>> rows, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Only pickupexp is cleared here; orddtl keeps whatever move target
				// setOrderMoveseqUpdate wrote there.
				DaoSupport.update(c, "UPDATE pickupexp SET moveorddt = NULL, moveordseq = NULL, moveseq = NULL WHERE" + KEY, args(new Object[0], brandcd, r));
			}
		});
	}

	public void setOrderMoveseq2(List<PickupDto> rows, int brandcd) throws Exception {
		setOrderMoveseq(rowsOf(rows), brandcd);
	}

	/** Records that rows were merged into the target row (they ship with it). */
	public void setOrderMoveseqUpdate(List<List<String>> rows, final List<String> target, final Object brandcd) throws Exception {
		final int brand = DaoSupport.toInt(String.valueOf(brandcd));
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Both tables get the same target within one each run, with orddtl written first.
				// The target's round and line are converted with DaoSupport.toInt.
				DaoSupport.update(c, "UPDATE orddtl SET moveorddt = ?, moveordseq = ?, moveseq = ? WHERE" + KEY,
						args(new Object[] { DaoSupport.at(target, 0), DaoSupport.toInt(DaoSupport.at(target, 1)), DaoSupport.toInt(DaoSupport.at(target, 2)) },
								brand, r));
				DaoSupport.update(c, "UPDATE pickupexp SET moveorddt = ?, moveordseq = ?, moveseq = ? WHERE" + KEY,
						args(new Object[] { DaoSupport.at(target, 0), DaoSupport.toInt(DaoSupport.at(target, 1)), DaoSupport.toInt(DaoSupport.at(target, 2)) },
								brand, r));
			}
		});
	}

	public void setOrderMoveseqUpdate2(List<PickupDto> rows, PickupDto target, Object brandcd) throws Exception {
		setOrderMoveseqUpdate(rowsOf(rows), PickupDao.toRow(target), brandcd);
	}

	/** Sets the order quantity (row 33) of the row that absorbed merged rows. */
	public void pickupQtyUpdate(List<String> r, int sum, Object brandcd) throws Exception {
		// The sum is stored as its decimal text: merged quantities 3 and 2 passed as 5 give "5".
		DaoSupport.update("UPDATE pickupexp SET picqty = ? WHERE" + KEY, args(new Object[] { String.valueOf(sum) }, DaoSupport.toInt(String.valueOf(brandcd)), r));
	}

	public void pickupQtyUpdate2(PickupDto d, int sum, Object brandcd) throws Exception {
		pickupQtyUpdate(PickupDao.toRow(d), sum, brandcd);
	}

	/**
	 * Deletes pickup rows. A row that other rows were merged into (합치기: setOrderMoveseqUpdate names it
	 * as their move target) stays, with the merged quantity.
	 */
	public void deletePickupList(List<List<String>> rows, final Object brandcd) throws Exception {
		final int brand = DaoSupport.toInt(String.valueOf(brandcd));
		// Despite its name, this list gathers the rows that will be deleted.
		List<List<String>> merged = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			// Counts pickup rows that name this row as their move target. A count of 0 or 1 lets
			// the row be deleted, while 2 or more keeps it. These counts run before, and outside,
			// the transaction of the deletes.
			if (DaoSupport.intValue("SELECT COUNT(*) FROM pickupexp WHERE compno = ? AND brandcd = ? AND moveorddt = ? AND moveordseq = ? AND moveseq = ?",
					args(new Object[0], brand, r)) <= 1) merged.add(r);
		}
		each(merged, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				DaoSupport.update(c, "DELETE FROM pickupexp WHERE" + KEY, args(new Object[0], brand, r));
			}
		});
	}

	public void deletePickupList2(List<PickupDto> rows, int brandcd) throws Exception {
		deletePickupList(rowsOf(rows), brandcd);
	}

	/** True when the row is already shipped (has a shipping date). */
	public boolean isSuppdtNotnull(List<String> r, int brandcd) throws Exception {
		// A blank shipping date counts like null, so only a non-empty suppdt makes this true.
		return DaoSupport.exists("SELECT seq FROM pickupexp WHERE" + KEY + "AND IFNULL(suppdt,'') <> ''", args(new Object[0], brandcd, r));
	}

	public boolean isSuppdtNotnull(PickupDto d, int brandcd) throws Exception {
		return isSuppdtNotnull(PickupDao.toRow(d), brandcd);
	}

	/** Clears the shipping date of rows taken out of the allocation and their order lines. */
	public void setSuppdtUpdate(List<List<String>> rows, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Changes only orddtl lines that match the key, clearing the shipping date and
				// assignment fields and setting asignyn to 'N'. pickupexp is left unchanged.
				DaoSupport.update(c, "UPDATE orddtl SET suppdt = NULL, asignyn = 'N', asigndt = NULL, asignseq = NULL WHERE" + KEY,
						args(new Object[0], brandcd, r));
			}
		});
	}

	public void setSuppdtUpdate2(List<PickupDto> rows, int brandcd) throws Exception {
		setSuppdtUpdate(rowsOf(rows), brandcd);
	}

	/** Puts rows into the shared courier file ("공용"). */
	public void InsertGongyongFile(List<List<String>> rows, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// Overwrites expfile whatever it held before.
				DaoSupport.update(c, "UPDATE pickupexp SET expfile = '공용' WHERE" + KEY, args(new Object[0], brandcd, r));
			}
		});
	}

	public void InsertGongyongFile2(List<PickupDto> rows, int brandcd) throws Exception {
		InsertGongyongFile(rowsOf(rows), brandcd);
	}

	/** Takes rows out of the shared courier file. */
	public void removeGongyongFile(List<List<String>> rows, final int brandcd) throws Exception {
		each(rows, new RowUpdate() {
			public void apply(Connection c, List<String> r) throws Exception {
				// The extra condition clears expfile only for rows currently in the shared file;
				// rows in any other file keep their value.
				DaoSupport.update(c, "UPDATE pickupexp SET expfile = '' WHERE" + KEY + "AND expfile = '공용'", args(new Object[0], brandcd, r));
			}
		});
	}

	public void removeGongyongFile2(List<PickupDto> rows, int brandcd) throws Exception {
		removeGongyongFile(rowsOf(rows), brandcd);
	}

	/** Highest line number of an upload date/round among orders and pickup rows. */
	public int getPickupListMaxSeq(String orddt, String ordseq) throws Exception {
		// Takes the larger of the highest line in pickupexp and in orddtl for the same date and
		// round, each 0 when none exist. Maxima of 5 and 7 give 7, and two empty tables give 0.
		return Math.max(
				DaoSupport.intValue("SELECT IFNULL(MAX(seq),0) FROM pickupexp WHERE compno = ? AND orddt = ? AND ordseq = ?", cmp(), orddt,
						DaoSupport.toInt(ordseq)),
				DaoSupport.intValue("SELECT IFNULL(MAX(seq),0) FROM orddtl WHERE compno = ? AND orddt = ? AND ordseq = ?", cmp(), orddt,
						DaoSupport.toInt(ordseq)));
	}
}
