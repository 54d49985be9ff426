/*
 * Reads and writes the per-user message charge account, lists templates and the send log, and
 * queues invoices for automatic sending, with every call scoped to the company number from
 * DaoSupport.compno(). A send is booked by updateMoneyKakaoInfo. The caller passes in the used
 * amount and balance it has already computed; the method stores them and appends a log row priced
 * at the account's current unit price. getKakaoAllListSelect reads those log rows back, newest
 * first. Every result is a list of strings, with numbers cast to text in SQL.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Kakao alimtalk / SMS charging: the prepaid balance of each user (alimcharge), the send log
 * (alimsendlog), message templates (smstemplate) and the automatic invoice-send queue
 * (tran_shopordlist).
 */
public class AlimTalkChargeDao {

	/**
	 * The column order here fixes the indexes described on getAlimTalkChargeList. IFNULL and CAST
	 * make every cell a non-null string.
	 */
	private static final String CHARGE_COLS = "SELECT compno, userid, IFNULL(contractno,''), CAST(IFNULL(usedamt,0) AS CHAR), "
			+ "CAST(IFNULL(balance,0) AS CHAR), CAST(IFNULL(unitprice,0) AS CHAR) FROM alimcharge ";

	/**
	 * The charge account of a user: 0 compno, 1 user id, 2 contract no, 3 amount used, 4 balance,
	 * 5 price of one message. A user without an account gets zeros.
	 */
	public List<String> getAlimTalkChargeList(String userid) throws Exception {
		List<String> r = DaoSupport.row(CHARGE_COLS + "WHERE compno = ? AND userid = ?", DaoSupport.compno(), userid);
		// The fallback row has the same six columns as CHARGE_COLS, so callers can read indexes 0
		// to 5 without checking for a missing account. For example, a user with no row gets
		// balance "0" and unit price "0".
		if (r.isEmpty()) {
			r = new ArrayList<String>();
			r.add(DaoSupport.compno());
			r.add(userid);
			r.add("");
			r.add("0");
			r.add("0");
			r.add("0");
		}
		return r;
	}

	/** The charge account of the logged-in user (same columns as getAlimTalkChargeList). */
	public List<String> getSmsChargeMstList() throws Exception {
		return getAlimTalkChargeList(DaoSupport.userId());
	}

	/** Message templates: 0 compno, 1 area of use, 2 template code, 3 content. */
	public List<List<String>> getSmsTemplateList() throws Exception {
		return DaoSupport.rows("SELECT compno, IFNULL(area,''), templatecd, IFNULL(content,'') FROM smstemplate WHERE compno = ? "
				+ "ORDER BY area, templatecd", DaoSupport.compno());
	}

	/**
	 * Books one sent message: stores the new used amount and balance of the user and logs the
	 * message (receiver, type, content).
	 */
	public void updateMoneyKakaoInfo(Object userid, int usedamt, int balance, String telno, String sendtype, String content)
			throws Exception {
		String uid = String.valueOf(userid);
		// The unit price is read before the update, so the log row records the price in force at
		// send time. A negative stored price is logged as 0.
		int price = Math.max(0, DaoSupport.intValue("SELECT IFNULL(unitprice,0) FROM alimcharge WHERE compno = ? AND userid = ?",
				DaoSupport.compno(), uid));
		DaoSupport.update("UPDATE alimcharge SET usedamt = ?, balance = ? WHERE compno = ? AND userid = ?", usedamt, balance,
				DaoSupport.compno(), uid);
		// INSERT ... SELECT without FROM always produces exactly one log row. The contract number
		// comes from a subquery and becomes "" when the user has no account, and date and time
		// come from the database clock.
		DaoSupport.update("INSERT INTO alimsendlog (compno, userid, contractno, telno, content, senddt, sendtm, sendtype, price) "
				+ "SELECT ?, ?, IFNULL((SELECT contractno FROM alimcharge WHERE compno = ? AND userid = ?),''), ?, ?, "
				+ "DATE_FORMAT(NOW(),'%Y-%m-%d'), DATE_FORMAT(NOW(),'%H:%i:%s'), ?, ?",
				DaoSupport.compno(), uid, DaoSupport.compno(), uid, telno, content, sendtype, price);
	}

	/**
	 * Sent messages of a user between two dates (yyyy-MM-dd), optionally filtered by receiver and
	 * content; type "A" lists everything. Rows: 0 contract no, 1 No, 2 receiver, 3 content,
	 * 4 date, 5 time, 6 type, 7 price.
	 */
	public List<List<String>> getKakaoAllListSelect(Object userid, String from, String to, String telno, String content, String type)
			throws Exception {
		StringBuilder sql = new StringBuilder("SELECT IFNULL(contractno,''), '' AS no, IFNULL(telno,''), IFNULL(content,''), IFNULL(senddt,''), "
				+ "IFNULL(sendtm,''), IFNULL(sendtype,''), CAST(IFNULL(price,0) AS CHAR) FROM alimsendlog WHERE compno = ? AND userid = ? ");
		List<Object> params = new ArrayList<Object>();
		params.add(DaoSupport.compno());
		params.add(String.valueOf(userid));
		// Type "A" skips the date range and both text filters, so every log row of the user is
		// returned.
		if (!"A".equals(type)) {
			sql.append("AND senddt BETWEEN ? AND ? ");
			params.add(from);
			params.add(to);
			// Receiver and content are matched as substrings; a null or empty value leaves that
			// filter out.
			if (telno != null && !telno.isEmpty()) {
				sql.append("AND telno LIKE ? ");
				params.add("%" + telno + "%");
			}
			if (content != null && !content.isEmpty()) {
				sql.append("AND content LIKE ? ");
				params.add("%" + content + "%");
			}
		}
		sql.append("ORDER BY senddt DESC, sendtm DESC");
		List<List<String>> rows = DaoSupport.rows(sql.toString(), params.toArray());
		// The No column is filled after sorting, so the newest message gets 1.
		int no = 1;
		for (List<String> r : rows) {
			r.set(1, String.valueOf(no++));
		}
		return rows;
	}

	/**
	 * Queues the invoice of an order line (upload date, round, line, receiver, sent date, product
	 * code) for automatic sending to the mall; returns the queued row count.
	 */
	public int setAutoSendInvoice(String orddt, String ordseq, String seq, String rcvnam, String sentdate, String prodcd) throws Exception {
		// Queuing the same order line again overwrites receiver, sent date and product and resets
		// sendyn to 'N', marking it unsent again. The ordseq and seq strings are converted with
		// DaoSupport.toInt.
		return DaoSupport.update("INSERT INTO tran_shopordlist (compno, orddt, ordseq, seq, rcvnam, sentdate, prodcd, sendyn, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, 'N', NOW()) ON DUPLICATE KEY UPDATE rcvnam = VALUES(rcvnam), sentdate = VALUES(sentdate), "
				+ "prodcd = VALUES(prodcd), sendyn = 'N'",
				DaoSupport.compno(), orddt, DaoSupport.toInt(ordseq), DaoSupport.toInt(seq), rcvnam, sentdate, prodcd);
	}
}
