/*
 * Reads and writes claims with their product and memo lines, and links claims and order lines both
 * ways: clmlist keeps the order's keys and orddtl keeps clmdt and clmseq. A new claim gets the
 * next number of its claim date from nextClmseq, inside the transaction that inserts it. Claims
 * are read through CLAIM_SELECT, with cell 0 renumbered by numbered, and orders through
 * ORDER_SELECT. claimAutoProcessing turns a claim's product lines into a return receipt and
 * replacement order lines, then marks the claim so it runs once.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Customer claims ("상담": returns, exchanges, re-shipments). A claim (clmlist) is keyed by brand,
 * claim date (clmdt, yyyyMMdd) and number (clmseq); its products are clmlistdtl (gubun 1 return,
 * 2 exchange, 3 shipment) and its C/S memos clmlistdtl2. A claim taken over from an order keeps
 * the order's upload date/round/line (oworddt, owordseq, owseq).
 *
 * Claim row: 0 No, 1 claim date, 2 purchase date (ordid), 3 courier, 4 mall, 5 receiver, 6 phone,
 * 7 reseller, 8 reseller phone, 9 invoice, 10 processing type, 11 shipped by (procdesc), 12 taken by,
 * 13 address, 14 product code, 15 product name, 16 quantity, 17 contents, 18 bank, 19 account,
 * 20 depositor, 21 amount, 22 packing, 23 delivery kind, 24 shipping fee, 25 return packing,
 * 26 return delivery kind, 27 return fee, 28 processing courier, 29 courier, 30 goods value,
 * 31 delivery fee, 32 packing fee, 33 claim date, 34 claim number, 35 return receipt of the automatic
 * processing (recvdt + recvseq), 36 its outbound order (orddt + ordseq + seq), 37 zip, 38-40 order
 * upload date/round/line, 41 automatic processing Y/N.
 */
public class ClaimDao {

	/**
	 * Every query is scoped by this company number.
	 */
	private static String cmp() {
		return DaoSupport.compno();
	}

	/**
	 * Cell 0 is a placeholder for the row number, and claim date and number repeat at 33 and 34 as
	 * keys. CONCAT yields NULL when any part is NULL, so cells 35 and 36 stay "" until all their
	 * parts are set; the parts are joined without a separator. The product name comes from prodmst
	 * for prodcd_1 only.
	 */
	private static final String CLAIM_SELECT = "SELECT '' AS no, c.clmdt, IFNULL(c.ordid,''), IFNULL(c.expcd,''), IFNULL(c.mallcd,''), IFNULL(c.rcvnam,''), "
			+ "IFNULL(c.clpno,''), IFNULL(c.resalnam,''), IFNULL(c.resaltel,''), IFNULL(c.resalinv,''), IFNULL(c.proctype,''), IFNULL(c.procdesc,''), "
			+ "IFNULL(c.clmuser,''), IFNULL(c.addr,''), IFNULL(c.prodcd_1,''), IFNULL(p.prodnm,''), IFNULL(c.qty_1,''), IFNULL(c.clmcontents,''), "
			+ "IFNULL(c.dirbnk,''), IFNULL(c.diracno,''), IFNULL(c.dirnam,''), IFNULL(c.diramt,''), IFNULL(c.suppaknm,''), IFNULL(c.suppnam,''), "
			+ "IFNULL(c.suppamt,''), IFNULL(c.retpaknm,''), IFNULL(c.retnam,''), IFNULL(c.retamt,''), IFNULL(c.expprocnm,''), IFNULL(c.rewdnam,''), "
			+ "IFNULL(c.rewdamt,''), IFNULL(c.rewdfare,''), IFNULL(c.rewdpakamt,''), c.clmdt, CAST(c.clmseq AS CHAR), IFNULL(CONCAT(c.recvdt, c.recvseq),''), "
			+ "IFNULL(CONCAT(c.outorddt, c.outordseq, c.outseq),''), IFNULL(c.pstno,''), IFNULL(c.oworddt,''), IFNULL(c.owordseq,''), IFNULL(c.owseq,''), IFNULL(c.autoyn,'N') "
			+ "FROM clmlist c LEFT JOIN prodmst p ON p.compno = c.compno AND p.prodcd = c.prodcd_1 ";

	/**
	 * Overwrites cell 0 with 1, 2, 3 and so on in query order, so the row lists must accept set.
	 */
	private static List<List<String>> numbered(List<List<String>> rows) {
		int no = 1;
		for (List<String> r : rows) r.set(0, String.valueOf(no++));
		return rows;
	}

	/** One claim (claim row layout); empty when unknown. */
	public List<String> getClaimInfo(int brandcd, String clmdt, String clmseq) throws Exception {
		// clmseq arrives as text and is converted. An unknown claim gives an empty row, which is
		// returned unchanged.
		List<String> r = DaoSupport.row(CLAIM_SELECT + "WHERE c.compno = ? AND c.brandcd = ? AND c.clmdt = ? AND c.clmseq = ?", cmp(), brandcd, clmdt,
				DaoSupport.toInt(clmseq));
		// A single claim is always numbered 1.
		if (!r.isEmpty()) r.set(0, "1");
		return r;
	}

	/** Claims between two claim dates, numbers from..to (0 = no limit). */
	public List<List<String>> getClaimListByClmDt(int brandcd, String from, String to, String seqFrom, String seqTo) throws Exception {
		// seqFrom is a lower bound, and a seqTo of 0 removes the upper bound. For example, "3" and
		// "0" select numbers 3 and up, while "3" and "5" select 3 to 5.
		int s = DaoSupport.toInt(seqFrom);
		int e = DaoSupport.toInt(seqTo);
		return numbered(DaoSupport.rows(CLAIM_SELECT + "WHERE c.compno = ? AND c.brandcd = ? AND c.clmdt BETWEEN ? AND ? AND c.clmseq >= ? "
				+ "AND (? = 0 OR c.clmseq <= ?) ORDER BY c.clmdt, c.clmseq", cmp(), brandcd, from, to, s, e, e));
	}

	/**
	 * Claims between two claim dates searching receiver (opt 0), purchase date (1), product name (2),
	 * taken by (3) or processed by (4), and also address (opt2 0), phone (1) or receiver (2).
	 */
	public List<List<String>> getClaimListByOption(int brandcd, int opt, String optStr, String from, String to, int opt2, String optStr2)
			throws Exception {
		// Columns are picked from fixed arrays by index, never from caller text. An out-of-range
		// opt or opt2, or an empty search text, drops that condition.
		String[] cols = { "c.rcvnam", "c.orddt", "IFNULL(p.prodnm,'')", "c.clmuser", "c.suppuser" };
		String[] cols2 = { "c.addr", "c.clpno", "c.rcvnam" };
		StringBuilder sql = new StringBuilder(CLAIM_SELECT + "WHERE c.compno = ? AND c.brandcd = ? AND c.clmdt BETWEEN ? AND ? ");
		List<Object> params = new ArrayList<Object>();
		params.add(cmp());
		params.add(brandcd);
		params.add(from);
		params.add(to);
		if (optStr != null && !optStr.isEmpty() && opt >= 0 && opt < cols.length) {
			sql.append("AND ").append(cols[opt]).append(" LIKE ? ");
			params.add("%" + optStr + "%");
		}
		if (optStr2 != null && !optStr2.isEmpty() && opt2 >= 0 && opt2 < cols2.length) {
			sql.append("AND ").append(cols2[opt2]).append(" LIKE ? ");
			params.add("%" + optStr2 + "%");
		}
		sql.append("ORDER BY c.clmdt, c.clmseq");
		return numbered(DaoSupport.rows(sql.toString(), params.toArray()));
	}

	/** Claims whose purchase (order) date lies in one range and claim date in another. */
	public List<List<String>> getClaimListByOrdid(int brandcd, String rorddtFrom, String rorddtTo, String clmdtFrom, String clmdtTo) throws Exception {
		// Non-digits are stripped from ordid, and its first eight digits are compared with the
		// bounds as text. For example, ordid "AB-1234-5678" gives "12345678".
		return numbered(DaoSupport.rows(CLAIM_SELECT + "WHERE c.compno = ? AND c.brandcd = ? AND LEFT(REGEXP_REPLACE(c.ordid, '[^0-9]', ''), 8) BETWEEN ? AND ? AND c.clmdt BETWEEN ? AND ? "
				+ "ORDER BY c.clmdt, c.clmseq", cmp(), brandcd, rorddtFrom, rorddtTo, clmdtFrom, clmdtTo));
	}

	/** Products of a claim: 0 kind (1 return, 2 exchange, 3 shipment), 1 code, 2 name, 3 description, 4 price, 5 quantity, 6 business price. */
	public List<List<String>> getClaimListDtlInfo(int brandcd, String clmdt, String clmseq) throws Exception {
		// Lines come back in line-number order. Names come from prodmst, so a product missing
		// there shows an empty name.
		return DaoSupport.rows("SELECT IFNULL(d.gubun,''), IFNULL(d.prodcd,''), IFNULL(p.prodnm,''), IFNULL(d.proddesc,''), CAST(IFNULL(d.price,0) AS CHAR), "
				+ "CAST(IFNULL(d.qty,0) AS CHAR), CAST(IFNULL(d.bizprice,0) AS CHAR) FROM clmlistdtl d LEFT JOIN prodmst p ON p.compno = d.compno "
				+ "AND p.prodcd = d.prodcd WHERE d.compno = ? AND d.brandcd = ? AND d.clmdt = ? AND d.clmseq = ? ORDER BY d.seq",
				cmp(), brandcd, clmdt, DaoSupport.toInt(clmseq));
	}

	/** Products of a claim for the spreadsheet: 0 claim date, 1 number, then the columns of getClaimListDtlInfo. */
	public List<List<String>> getClaimListDtlExcel(int brandcd, String clmdt, String clmseq) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		// The claim keys are prefixed as given, so every row repeats the same date and number.
		for (List<String> r : getClaimListDtlInfo(brandcd, clmdt, clmseq)) {
			List<String> row = new ArrayList<String>();
			row.add(clmdt);
			row.add(clmseq);
			row.addAll(r);
			out.add(row);
		}
		return out;
	}

	/** C/S memos of a claim: 0 date, 1 by, 2 content. */
	public List<List<String>> getClaimListDtl2Info(int brandcd, String clmdt, String clmseq) throws Exception {
		// Memos come back in entry order.
		return DaoSupport.rows("SELECT IFNULL(memodt,''), IFNULL(memouser,''), IFNULL(content,'') FROM clmlistdtl2 WHERE compno = ? AND brandcd = ? "
				+ "AND clmdt = ? AND clmseq = ? ORDER BY seq", cmp(), brandcd, clmdt, DaoSupport.toInt(clmseq));
	}

	/**
	 * Returns one more than the highest number of the brand on that date, or 1 for the first
	 * claim. It runs on the inserting connection, so a later call in the same transaction sees the
	 * row just inserted.
	 */
	private static int nextClmseq(Connection c, int brandcd, String clmdt) throws Exception {
		return DaoSupport.intValue(c, "SELECT IFNULL(MAX(clmseq),0) + 1 FROM clmlist WHERE compno = ? AND brandcd = ? AND clmdt = ?", cmp(), brandcd,
				clmdt);
	}

	private static void insertProducts(Connection c, int brandcd, String clmdt, int clmseq, List<List<String>> content) throws Exception {
		// Line numbers restart at 1 in list order; a null list inserts nothing.
		int seq = 0;
		for (List<String> r : content == null ? new ArrayList<List<String>>() : content) {
			seq++;
			// Cell 2, the product name, is skipped because names come from prodmst when reading.
			DaoSupport.update(c, "INSERT INTO clmlistdtl (compno, brandcd, clmdt, clmseq, seq, gubun, prodcd, proddesc, price, qty, bizprice) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(), brandcd, clmdt, clmseq, seq, DaoSupport.at(r, 0), DaoSupport.at(r, 1),
					DaoSupport.at(r, 3), DaoSupport.toInt(DaoSupport.at(r, 4)), DaoSupport.toInt(DaoSupport.at(r, 5)),
					DaoSupport.toInt(DaoSupport.at(r, 6)));
		}
	}

	/**
	 * Memo lines are numbered the same way; cells 0 to 2 are date, author and text.
	 */
	private static void insertMemos(Connection c, int brandcd, String clmdt, int clmseq, List<List<String>> content) throws Exception {
		int seq = 0;
		for (List<String> r : content == null ? new ArrayList<List<String>>() : content) {
			seq++;
			DaoSupport.update(c, "INSERT INTO clmlistdtl2 (compno, brandcd, clmdt, clmseq, seq, memodt, memouser, content) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					cmp(), brandcd, clmdt, clmseq, seq, DaoSupport.at(r, 0), DaoSupport.at(r, 1), DaoSupport.at(r, 2));
		}
	}

	private int insertClaim(final int brandcd, final String[] v, final List<List<String>> content, final List<List<String>> content2,
			final String oworddt, final String owordseq, final String owseq, final String pstno) throws Exception {
		return DaoSupport.tx(new DaoSupport.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				// The claim date is today by the application's clock, not the database's.
				String clmdt = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"));
				int clmseq = nextClmseq(c, brandcd, clmdt);
				String orddt = "";
				// Only a claim taken from an order copies the order line's purchase time rorddt;
				// otherwise orddt stays "".
				if (oworddt != null && !oworddt.isEmpty()) {
					orddt = DaoSupport.value(c, "SELECT IFNULL(rorddt,'') FROM orddtl WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?",
							cmp(), brandcd, oworddt, DaoSupport.toInt(owordseq), DaoSupport.toInt(owseq));
				}
				// prodcd_1 and qty_1 mirror cells 1 and 5 of the first product row, which
				// CLAIM_SELECT shows in the claim list. With no products, both are "".
				String prodcd = content != null && !content.isEmpty() ? DaoSupport.at(content.get(0), 1) : "";
				String qty = content != null && !content.isEmpty() ? DaoSupport.at(content.get(0), 5) : "";
				// v holds the 28 claim fields in the order of the column list, from proctype at
				// v[0] to rewdpakamt at v[27]. A shorter array throws before any row is written.
				DaoSupport.update(c, "INSERT INTO clmlist (compno, brandcd, clmdt, clmseq, proctype, ordid, expcd, mallcd, rcvnam, clpno, resalnam, resaltel, "
						+ "resalinv, procdesc, clmuser, addr, clmcontents, dirbnk, diracno, dirnam, diramt, suppaknm, suppnam, suppamt, retpaknm, retnam, "
						+ "retamt, expprocnm, rewdnam, rewdamt, rewdfare, rewdpakamt, oworddt, owordseq, owseq, pstno, orddt, prodcd_1, qty_1, insertid, insertdt) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
						cmp(), brandcd, clmdt, clmseq, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14],
						v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], DaoSupport.nz(oworddt),
						DaoSupport.nz(owordseq), DaoSupport.nz(owseq), DaoSupport.nz(pstno), orddt, prodcd, qty, DaoSupport.userId());
				insertProducts(c, brandcd, clmdt, clmseq, content);
				insertMemos(c, brandcd, clmdt, clmseq, content2);
				// The order line gets the claim's keys back, so it points at the claim it raised.
				if (oworddt != null && !oworddt.isEmpty()) {
					DaoSupport.update(c, "UPDATE orddtl SET clmdt = ?, clmseq = ? WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?",
							clmdt, clmseq, cmp(), brandcd, oworddt, DaoSupport.toInt(owordseq), DaoSupport.toInt(owseq));
				}
				return clmseq;
			}
		});
	}

	/**
	 * New claim from the claim dialog: processing type, order id, courier, mall, receiver, phone,
	 * reseller, reseller phone, invoice, note, taken by, address, contents, bank, account,
	 * depositor, amount, packing, delivery kind, fee, return packing, return delivery kind, return
	 * fee, processing courier, courier, goods value, delivery fee, packing fee, products, memos,
	 * the order it comes from (date, round, line) and the zip.
	 */
	public void processClaimInfoFromUser(int brandcd, String proctype, String ordid, String expcd, String mallcd, String rcvnam, String clpno,
			String resalnam, String resaltel, String resalinv, String procdesc, String clmuser, String addr, String clmcontents, String dirbnk,
			String diracno, String dirnam, String diramt, String suppaknm, String suppnam, String suppamt, String retpaknm, String retnam,
			String retamt, String expprocnm, String rewdnam, String rewdamt, String rewdfare, String rewdpakamt, List<List<String>> content,
			List<List<String>> content2, String oworddt, String owordseq, String owseq, String pstno) throws Exception {
		// The argument order here defines v's layout in insertClaim, so adding a field means
		// changing both lists and the SQL.
		insertClaim(brandcd, new String[] { proctype, ordid, expcd, mallcd, rcvnam, clpno, resalnam, resaltel, resalinv, procdesc, clmuser, addr,
				clmcontents, dirbnk, diracno, dirnam, diramt, suppaknm, suppnam, suppamt, retpaknm, retnam, retamt, expprocnm, rewdnam, rewdamt,
				rewdfare, rewdpakamt }, content, content2, oworddt, owordseq, owseq, pstno);
	}

	/** As processClaimInfoFromUser, from the claim processing screen. */
	public void processClaimInfoFromUser2(int brandcd, String proctype, String ordid, String expcd, String mallcd, String rcvnam, String clpno,
			String resalnam, String resaltel, String resalinv, String procdesc, String clmuser, String addr, String clmcontents, String dirbnk,
			String diracno, String dirnam, String diramt, String suppaknm, String suppnam, String suppamt, String retpaknm, String retnam,
			String retamt, String expprocnm, String rewdnam, String rewdamt, String rewdfare, String rewdpakamt, List<List<String>> content,
			List<List<String>> content2, String oworddt, String owordseq, String owseq, String pstno) throws Exception {
		// A separate entry point for the processing screen that passes everything through
		// unchanged.
		processClaimInfoFromUser(brandcd, proctype, ordid, expcd, mallcd, rcvnam, clpno, resalnam, resaltel, resalinv, procdesc, clmuser, addr,
				clmcontents, dirbnk, diracno, dirnam, diramt, suppaknm, suppnam, suppamt, retpaknm, retnam, retamt, expprocnm, rewdnam, rewdamt,
				rewdfare, rewdpakamt, content, content2, oworddt, owordseq, owseq, pstno);
	}

	/** New claim not taken from an order; returns its number. */
	public int processClaimInfoFromUser3(int brandcd, String proctype, String ordid, String expcd, String mallcd, String rcvnam, String clpno,
			String resalnam, String resaltel, String resalinv, String procdesc, String clmuser, String addr, String clmcontents, String dirbnk,
			String diracno, String dirnam, String diramt, String suppaknm, String suppnam, String suppamt, String retpaknm, String retnam,
			String retamt, String expprocnm, String rewdnam, String rewdamt, String rewdfare, String rewdpakamt, List<List<String>> content,
			List<List<String>> content2, String pstno) throws Exception {
		// Null order keys skip the purchase-time lookup and the back-link. The new claim number is
		// returned.
		return insertClaim(brandcd, new String[] { proctype, ordid, expcd, mallcd, rcvnam, clpno, resalnam, resaltel, resalinv, procdesc, clmuser,
				addr, clmcontents, dirbnk, diracno, dirnam, diramt, suppaknm, suppnam, suppamt, retpaknm, retnam, retamt, expprocnm, rewdnam, rewdamt,
				rewdfare, rewdpakamt }, content, content2, null, null, null, pstno);
	}

	/** Saves the intake part of a claim. */
	public void updateClaimFromReceive(int brandcd, String clmdt, String clmseq, String proctype, String ordid, String expcd, String mallcd,
			String rcvnam, String clpno, String resalnam, String resaltel, String resalinv, String procdesc, String clmuser, String addr, String prodcd,
			String qty, String clmcontents, String dirbnk, String diracno, String dirnam, String diramt, String pstno) throws Exception {
		// Here prodcd_1 and qty_1 come from the caller, not from the product lines, so they can
		// differ from clmlistdtl.
		DaoSupport.update("UPDATE clmlist SET proctype = ?, ordid = ?, expcd = ?, mallcd = ?, rcvnam = ?, clpno = ?, resalnam = ?, resaltel = ?, resalinv = ?, "
				+ "procdesc = ?, clmuser = ?, addr = ?, prodcd_1 = ?, qty_1 = ?, clmcontents = ?, dirbnk = ?, diracno = ?, dirnam = ?, diramt = ?, pstno = ?, "
				+ "modifyid = ?, modifydt = NOW() WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?",
				proctype, ordid, expcd, mallcd, rcvnam, clpno, resalnam, resaltel, resalinv, procdesc, clmuser, addr, prodcd, qty, clmcontents, dirbnk,
				diracno, dirnam, diramt, pstno, DaoSupport.userId(), cmp(), brandcd, clmdt, DaoSupport.toInt(clmseq));
	}

	/** Saves the processing part of a claim. */
	public void updateClaimFromSolve(int brandcd, String clmdt, String clmseq, String suppaknm, String suppnam, String suppamt, String retpaknm,
			String retnam, String retamt, String expprocnm, String rewdnam, String rewdamt, String rewdfare, String rewdpakamt) throws Exception {
		// The current user is written both as processor (suppuser, which getClaimListByOption
		// searches with opt 4) and as modifier.
		DaoSupport.update("UPDATE clmlist SET suppaknm = ?, suppnam = ?, suppamt = ?, retpaknm = ?, retnam = ?, retamt = ?, expprocnm = ?, rewdnam = ?, "
				+ "rewdamt = ?, rewdfare = ?, rewdpakamt = ?, suppuser = ?, modifyid = ?, modifydt = NOW() WHERE compno = ? AND brandcd = ? AND clmdt = ? "
				+ "AND clmseq = ?", suppaknm, suppnam, suppamt, retpaknm, retnam, retamt, expprocnm, rewdnam, rewdamt, rewdfare, rewdpakamt,
				DaoSupport.userId(), DaoSupport.userId(), cmp(), brandcd, clmdt, DaoSupport.toInt(clmseq));
	}

	/** Links a claim to the order line it is about. */
	public void updateOrderClaim(int brandcd, String clmdt, String clmseq, String oworddt, String owordseq, String owseq) throws Exception {
		// The two links are written by separate statements outside a transaction. clmlist stores
		// the order keys as given, while orddtl gets the claim number converted to int.
		DaoSupport.update("UPDATE clmlist SET oworddt = ?, owordseq = ?, owseq = ? WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?",
				oworddt, owordseq, owseq, cmp(), brandcd, clmdt, DaoSupport.toInt(clmseq));
		DaoSupport.update("UPDATE orddtl SET clmdt = ?, clmseq = ? WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?", clmdt,
				DaoSupport.toInt(clmseq), cmp(), brandcd, oworddt, DaoSupport.toInt(owordseq), DaoSupport.toInt(owseq));
	}

	/** Replaces the products of a claim (rows as getClaimListDtlInfo). */
	public void insertClmlistDtlFromUser(final int brandcd, final String clmdt, final String clmseq, final List<List<String>> content) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// Delete and insert run in one transaction, so product lines are renumbered from 1
				// on each save.
				DaoSupport.update(c, "DELETE FROM clmlistdtl WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?", cmp(), brandcd, clmdt,
						DaoSupport.toInt(clmseq));
				insertProducts(c, brandcd, clmdt, DaoSupport.toInt(clmseq), content);
				return null;
			}
		});
	}

	/** Replaces the C/S memos of a claim (rows as getClaimListDtl2Info). */
	public void insertClmlistDtl22FromUser(final int brandcd, final String clmdt, final String clmseq, final List<List<String>> content) throws Exception {
		// The same delete-then-insert as for products, renumbering memos from 1.
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				DaoSupport.update(c, "DELETE FROM clmlistdtl2 WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?", cmp(), brandcd, clmdt,
						DaoSupport.toInt(clmseq));
				insertMemos(c, brandcd, clmdt, DaoSupport.toInt(clmseq), content);
				return null;
			}
		});
	}

	/**
	 * table comes only from the fixed names the callers below pass. The two arrays are paired by
	 * index and the shorter one decides the count; for example, three dates and two numbers delete
	 * two claims.
	 */
	private static void deleteFrom(final String table, final int brandcd, final String[] clmdts, final int[] clmseqs) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (int i = 0; i < clmdts.length && i < clmseqs.length; i++) {
					DaoSupport.update(c, "DELETE FROM " + table + " WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?", cmp(), brandcd,
							clmdts[i], clmseqs[i]);
				}
				return null;
			}
		});
	}

	/**
	 * Removes the header only; products, memos and order links have their own delete methods.
	 */
	public void deleteClmlist(int brandcd, String[] clmdts, int[] clmseqs) throws Exception {
		deleteFrom("clmlist", brandcd, clmdts, clmseqs);
	}

	public void deleteProdFromClimListDtl(int brandcd, String[] clmdts, int[] clmseqs) throws Exception {
		deleteFrom("clmlistdtl", brandcd, clmdts, clmseqs);
	}

	/**
	 * Single-claim form, building one-element arrays for deleteFrom.
	 */
	public void deleteProdFromClimListDtl(int brandcd, String clmdt, String clmseq) throws Exception {
		deleteFrom("clmlistdtl", brandcd, new String[] { clmdt }, new int[] { DaoSupport.toInt(clmseq) });
	}

	public void deleteProdFromClimListDtl2(int brandcd, String[] clmdts, int[] clmseqs) throws Exception {
		deleteFrom("clmlistdtl2", brandcd, clmdts, clmseqs);
	}

	public void deleteProdFromClimListDtl2(int brandcd, String clmdt, String clmseq) throws Exception {
		deleteFrom("clmlistdtl2", brandcd, new String[] { clmdt }, new int[] { DaoSupport.toInt(clmseq) });
	}

	/** Unlinks orders from the deleted claims. */
	public void deleteOrderClimList(final int brandcd, final String[] clmdts, final int[] clmseqs) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (int i = 0; i < clmdts.length && i < clmseqs.length; i++) {
					// Clears the claim keys on every order line that points at each claim.
					DaoSupport.update(c, "UPDATE orddtl SET clmdt = NULL, clmseq = NULL WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?", cmp(),
							brandcd, clmdts[i], clmseqs[i]);
				}
				return null;
			}
		});
	}

	/** Unlinks one order line from its claim. */
	public void deleteOrderClimList(int brandcd, String oworddt, String owordseq, String owseq) throws Exception {
		// Clears only the named line; the claim itself keeps its order keys.
		DaoSupport.update("UPDATE orddtl SET clmdt = NULL, clmseq = NULL WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?", cmp(),
				brandcd, oworddt, DaoSupport.toInt(owordseq), DaoSupport.toInt(owseq));
	}

	/**
	 * Cell 9 is the unit price: ordamt divided by qty and rounded (for example, 30000 over 3 gives
	 * 10000), or ordamt itself when qty is 0 or null. prodcd fills cells 6 and 7, and telno fills
	 * cells 4 and 14. The invoice join takes only addseq 0.
	 */
	private static final String ORDER_SELECT = "SELECT IFNULL(o.rorddt,''), IFNULL(o.rcvnam,''), IFNULL(o.addr,''), IFNULL(o.clpno,''), IFNULL(o.telno,''), "
			+ "CAST(IFNULL(o.qty,0) AS CHAR), IFNULL(o.prodcd,''), IFNULL(o.prodcd,''), IFNULL(p.prodnm,''), "
			+ "CAST(CASE WHEN IFNULL(o.qty,0) > 0 THEN ROUND(IFNULL(o.ordamt,0) / o.qty) ELSE IFNULL(o.ordamt,0) END AS CHAR), IFNULL(o.shopid,''), "
			+ "IFNULL(x.expnm,''), IFNULL(o.ordnm,''), IFNULL(x.invno,''), IFNULL(o.telno,''), IFNULL(o.clmdt,''), IFNULL(CAST(o.clmseq AS CHAR),''), "
			+ "o.orddt, CAST(o.ordseq AS CHAR), CAST(o.seq AS CHAR), IFNULL(o.pstno,'') FROM orddtl o "
			+ "LEFT JOIN prodmst p ON p.compno = o.compno AND p.prodcd = o.prodcd "
			+ "LEFT JOIN pickupexp x ON x.compno = o.compno AND x.brandcd = o.brandcd AND x.orddt = o.orddt AND x.ordseq = o.ordseq AND x.seq = o.seq "
			+ "AND x.addseq = 0 ";

	/**
	 * Orders for the claim screen, by order time range, searching product code (opt 0), product
	 * name (1), receiver (2) or orderer (3). Row: 0 order time, 1 receiver, 2 address, 3 mobile,
	 * 4 phone, 5 quantity, 6 product, 7 image, 8 name, 9 unit price, 10 mall id, 11 courier,
	 * 12 orderer, 13 invoice, 14 orderer phone, 15 claim date, 16 claim number, 17 upload date,
	 * 18 round, 19 line, 20 zip.
	 */
	public List<List<String>> getOrderListForClaimSolveManager(int brandcd, String from, String to, int opt, String optStr) throws Exception {
		String[] cols = { "o.prodcd", "p.prodnm", "o.rcvnam", "o.ordnm" };
		// An unknown opt searches the receiver. IFNULL lets empty search text match lines whose
		// column is null, and a null optStr becomes an empty pattern.
		String col = opt >= 0 && opt < cols.length ? cols[opt] : "o.rcvnam";
		return DaoSupport.rows(ORDER_SELECT + "WHERE o.compno = ? AND o.brandcd = ? AND o.rorddt BETWEEN ? AND ? AND IFNULL(" + col + ",'') LIKE ? "
				+ "ORDER BY o.orddt, o.ordseq, o.seq", cmp(), brandcd, from, to, "%" + (optStr == null ? "" : optStr) + "%");
	}

	/** One order line for the claim screen (same columns). */
	public List<List<String>> getOrderListForClaimSolveManager2(int brandcd, String orddt, String ordseq, String seq) throws Exception {
		// Same columns, matched by the order line's full key, so the list holds one row or none.
		return DaoSupport.rows(ORDER_SELECT + "WHERE o.compno = ? AND o.brandcd = ? AND o.orddt = ? AND o.ordseq = ? AND o.seq = ?", cmp(), brandcd, orddt,
				DaoSupport.toInt(ordseq), DaoSupport.toInt(seq));
	}

	/**
	 * The orders behind Sabangnet claims (rows of SabangNetDao.getSabangNetClaimList: Sabangnet
	 * order no at 9), one row an order found: 0 Sabangnet order no, 1 purchase date, 2 courier,
	 * 3 invoice.
	 */
	public List<List<String>> getOrderDlvid_InvnoForClaimManager(int brandcd, List<List<String>> rows) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			// Looked up by the order's sabordno against cell 9. LIMIT 1 keeps a single row when
			// several lines or invoices match.
			List<String> row = DaoSupport.row("SELECT o.sabordno, IFNULL(o.rorddt,''), IFNULL(x.expnm,''), IFNULL(x.invno,'') FROM orddtl o LEFT JOIN pickupexp x "
					+ "ON x.compno = o.compno AND x.brandcd = o.brandcd AND x.orddt = o.orddt AND x.ordseq = o.ordseq AND x.seq = o.seq WHERE o.compno = ? "
					+ "AND o.brandcd = ? AND o.sabordno = ? LIMIT 1", cmp(), brandcd, DaoSupport.at(r, 9));
			// Claims without a matching order are dropped, so the result can be shorter than rows
			// and its indexes need not line up with them. Cell 0 carries the order number to match
			// on.
			if (!row.isEmpty()) out.add(row);
		}
		return out;
	}

	/** Sabangnet claim numbers already taken in, for claims registered between two dates. */
	public List<String> getSabangNetClaimIdxs(int brandcd, String from, String to) throws Exception {
		// Lists only claims with a non-empty sabangidx, the value written by
		// insertClaimFromSabangNet.
		return DaoSupport.column("SELECT sabangidx FROM clmlist WHERE compno = ? AND brandcd = ? AND IFNULL(sabangidx,'') <> '' AND clmdt BETWEEN ? AND ?",
				cmp(), brandcd, from, to);
	}

	/**
	 * Takes in Sabangnet claims (rows of SabangNetDao.getSabangNetClaimList with the order's
	 * purchase date, courier and invoice at 11-13), each under its Sabangnet claim date.
	 */
	public void insertClaimFromSabangNet(final int brandcd, final List<List<String>> rows) throws Exception {
		// All rows share one DaoSupport.tx call.
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : rows) {
					// The claim date is the first eight digits of cell 0. Fewer than eight digits
					// throw StringIndexOutOfBoundsException inside the transaction.
					String clmdt = DaoSupport.at(r, 0).replaceAll("\\D", "").substring(0, 8);
					// Each insert comes before the next number query on the same connection, so
					// rows with the same date get consecutive numbers.
					int clmseq = nextClmseq(c, brandcd, clmdt);
					// Cells map as follows: 8 claim number, 1 mall, 2 receiver, 3 phone, 5
					// address, 6 product, 7 quantity, 4 processing type, 10 contents, 11 into both
					// orddt and ordid, 12 courier, 13 invoice.
					DaoSupport.update(c, "INSERT INTO clmlist (compno, brandcd, clmdt, clmseq, sabangidx, mallcd, rcvnam, clpno, addr, prodcd_1, "
							+ "qty_1, proctype, clmcontents, orddt, ordid, expcd, resalinv, clmuser, insertid, insertdt) "
							+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '사방넷', ?, NOW())", cmp(), brandcd, clmdt, clmseq,
							DaoSupport.at(r, 8), DaoSupport.at(r, 1), DaoSupport.at(r, 2), DaoSupport.at(r, 3), DaoSupport.at(r, 5),
							DaoSupport.at(r, 6), DaoSupport.at(r, 7), DaoSupport.at(r, 4), DaoSupport.at(r, 10), DaoSupport.at(r, 11),
							DaoSupport.at(r, 11), DaoSupport.at(r, 12), DaoSupport.at(r, 13), DaoSupport.userId());
					// One product line is made per claim, in insertProducts' cell layout: kind
					// "1", the code from cell 6, the quantity from cell 7, and prices 0.
					List<List<String>> prod = new ArrayList<List<String>>();
					List<String> p = new ArrayList<String>();
					p.add("1");
					p.add(DaoSupport.at(r, 6));
					p.add("");
					p.add("");
					p.add("0");
					p.add(DaoSupport.at(r, 7));
					p.add("0");
					prod.add(p);
					insertProducts(c, brandcd, clmdt, clmseq, prod);
				}
				return null;
			}
		});
	}

	/**
	 * Automatic processing of a claim: a return (processing type in/out 회수) books the returned
	 * products back into stock through a return receipt, a shipment (발송) creates an order line
	 * for the replacement; the claim is marked processed by the user and keeps the receipt's and the
	 * first order line's keys (claim row 35 and 36).
	 */
	public void claimAutoProcessing(final int brandcd, final String clmdt, final String clmseq, final Object userid) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// Cells 1 to 4 (receiver, address, phone, zip) become the address of any
				// replacement order line.
				List<String> claim = DaoSupport.row(c, "SELECT IFNULL(proctype,''), IFNULL(rcvnam,''), IFNULL(addr,''), IFNULL(clpno,''), IFNULL(pstno,''), "
						+ "IFNULL(autoyn,'N') FROM clmlist WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?", cmp(), brandcd, clmdt,
						DaoSupport.toInt(clmseq));
				// A missing claim, or one already marked autoyn 'Y', is left alone, so processing
				// happens once per claim.
				if (claim.isEmpty() || "Y".equals(claim.get(5))) return null;
				// Receipt and order lines are dated today by the application's clock.
				String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"));
				// Products are read in line order, which fixes the order of receipt lines and
				// which replacement line is kept as the first.
				List<List<String>> prods = DaoSupport.rows(c, "SELECT IFNULL(gubun,''), prodcd, IFNULL(qty,0) FROM clmlistdtl WHERE compno = ? AND brandcd = ? "
						+ "AND clmdt = ? AND clmseq = ? ORDER BY seq", cmp(), brandcd, clmdt, DaoSupport.toInt(clmseq));
				int recvseq = 0;
				int recvline = 0;
				int outseq = 0;
				// The branch is decided per product line by its kind: 1 and 2 add a receipt line,
				// and 2 and 3 add an order line, so an exchange does both. For example, kinds 1,
				// 3, 2 give two receipt lines and two order lines.
				for (List<String> p : prods) {
					// The quantity comes from clmlistdtl, where IFNULL turns a missing quantity
					// into 0.
					int qty = DaoSupport.toInt(p.get(2));
					if (p.get(0).equals("1") || p.get(0).equals("2")) {
						// The receipt header is created only with the first returned product, so a
						// claim with only kind 3 lines creates none and recvseq stays 0.
						if (recvseq == 0) {
							recvseq = DaoSupport.intValue(c, "SELECT IFNULL(MAX(recvseq),0) + 1 FROM recvmst WHERE compno = ? AND brandcd = ? AND recvdt = ?",
									cmp(), brandcd, today);
							// The receipt number is the brand's next one for today. recvdesc
							// carries the claim's date and number, and autochk is 'Y'.
							DaoSupport.update(c, "INSERT INTO recvmst (compno, brandcd, recvdt, recvseq, gubun, recvdesc, autochk, insertid, insertdt) "
									+ "VALUES (?, ?, ?, ?, '반품', ?, 'Y', ?, NOW())", cmp(), brandcd, today, recvseq, "상담 " + clmdt + "-" + clmseq,
									String.valueOf(userid));
						}
						// Receipt lines are numbered from 1 within this receipt. The quantity goes
						// into befqty, with aftqty 0.
						DaoSupport.update(c, "INSERT INTO recvdtl (compno, brandcd, recvdt, recvseq, seq, prodcd, befqty, aftqty, remark) "
								+ "VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?)", cmp(), brandcd, today, recvseq, ++recvline, p.get(1), qty, clmdt + "-" + clmseq);
					}
					if (p.get(0).equals("2") || p.get(0).equals("3")) {
						// All replacement lines use round 9 of today. Each takes the next line
						// number on that round, so the numbering continues after lines from other
						// claims processed today.
						int seq = DaoSupport.intValue(c, "SELECT IFNULL(MAX(seq),0) + 1 FROM orddtl WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = 9",
								cmp(), brandcd, today);
						// rorddt is set to the database's current time, and etcmsg names the
						// claim. The line carries the claim's keys just as a manually linked order
						// does.
						DaoSupport.update(c, "INSERT INTO orddtl (compno, brandcd, orddt, ordseq, seq, rorddt, rcvnam, addr, clpno, pstno, qty, prodcd, etcmsg, "
								+ "clmdt, clmseq, insertdt) VALUES (?, ?, ?, 9, ?, DATE_FORMAT(NOW(),'%Y-%m-%d %H:%i:%s'), ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
								cmp(), brandcd, today, seq, claim.get(1), claim.get(2), claim.get(3), claim.get(4), qty, p.get(1), "상담 " + clmdt + "-" + clmseq,
								clmdt, DaoSupport.toInt(clmseq));
						// Only the first order line's number is kept on the claim.
						if (outseq == 0) outseq = seq;
					}
				}
				// Receipt and order keys are stored as NULL when nothing was created, which makes
				// cells 35 and 36 of CLAIM_SELECT show "".
				DaoSupport.update(c, "UPDATE clmlist SET autoyn = 'Y', autouser = ?, autodt = NOW(), recvdt = ?, recvseq = ?, outorddt = ?, outordseq = ?, "
						+ "outseq = ? WHERE compno = ? AND brandcd = ? AND clmdt = ? AND clmseq = ?", String.valueOf(userid), recvseq > 0 ? today : null,
						recvseq > 0 ? recvseq : null, outseq > 0 ? today : null, outseq > 0 ? 9 : null, outseq > 0 ? outseq : null, cmp(), brandcd, clmdt,
						DaoSupport.toInt(clmseq));
				return null;
			}
		});
	}
}
