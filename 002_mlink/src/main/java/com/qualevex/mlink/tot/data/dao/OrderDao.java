/*
 * Reads and changes orddtl order lines for the order-book, purchase-order, e-count and
 * sales-ranking screens. It also reads couriers from expcode and merged pickup rows from
 * pickupexp. Every query is scoped by DaoSupport.compno(), and where a query has (? = -1 OR
 * o.brandcd = ?), a brandcd of -1 lifts the brand filter. Query methods return rows of strings in
 * fixed column orders that callers index by position, with NULLs turned into blanks or zeros in
 * SQL. Round and line numbers arrive as text and go through DaoSupport.toInt before binding, and
 * the writing methods that loop over rows run on the one connection handed in by DaoSupport.tx.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Uploaded orders (orddtl), keyed by brand, upload date (orddt, yyyyMMdd), round (ordseq) and
 * line (seq), plus the courier codes (expcode) and purchase orders made from them (ordauto).
 */
public class OrderDao {

	/**
	 * Order-book row: 0 line, 1 order time, 2 receiver, 3 zip, 4 address, 5 mobile, 6 phone,
	 * 7 quantity, 8 delivery fee, 9 credit, 10 option, 11 product code, 12 message, 13 packing,
	 * 14 delivery kind, 15 Sabangnet order no, 16 mall id, 17 orderer, 18 other message,
	 * 19 mall code, 20 order amount ("" when none was given; "0" marks the lines 재고확인 and 우편변경 leave
	 * alone), 21 e-count sent Y/N, 22 round, 23 allocation date (온라인할당),
	 * 24 shipped date (송장전송), 25 brand, 26 stock on hand.
	 */
	private static final String MANAGE_COLS = "CAST(o.seq AS CHAR), IFNULL(o.rorddt,''), IFNULL(o.rcvnam,''), IFNULL(o.pstno,''), IFNULL(o.addr,''), "
			+ "IFNULL(o.clpno,''), IFNULL(o.telno,''), CAST(IFNULL(o.qty,0) AS CHAR), IFNULL(o.shpfee,''), IFNULL(o.credit,''), IFNULL(o.optdesc,''), "
			+ "IFNULL(o.prodcd,''), IFNULL(o.messge,''), IFNULL(o.pkgclss,''), IFNULL(o.shipcls,''), IFNULL(o.sabordno,''), IFNULL(o.shopid,''), "
			+ "IFNULL(o.ordnm,''), IFNULL(o.etcmsg,''), IFNULL(o.mallcd,''), IFNULL(CAST(o.ordamt AS CHAR),''), IFNULL(o.ecountsendyn,'N'), "
			+ "CAST(o.ordseq AS CHAR), IFNULL(o.asigndt,''), IFNULL(o.suppdt,''), CAST(o.brandcd AS CHAR), "
			+ "CAST(IFNULL((SELECT SUM(s.qty) FROM warestock s WHERE s.compno = o.compno AND s.brandcd = o.brandcd AND s.prodcd = o.prodcd),0) AS CHAR) ";

	/**
	 * Returns order-book rows (MANAGE_COLS) of one upload date for rounds seq..eseq, and brandcd
	 * -1 takes every brand because the first brand placeholder is compared with -1. The upper
	 * bound is the larger of the two rounds, so seq "3" with eseq "1" gives BETWEEN 3 AND 3 rather
	 * than an empty range. The stock column sums every warestock location of the same company,
	 * brand and product, so a product with no stock rows shows "0".
	 */
	public List<List<String>> getOrderListForOrderManage(int brandcd, String orddt, String seq, String eseq) throws Exception {
		return DaoSupport.rows("SELECT " + MANAGE_COLS + "FROM orddtl o WHERE o.compno = ? AND (? = -1 OR o.brandcd = ?) AND o.orddt = ? "
				+ "AND o.ordseq BETWEEN ? AND ? ORDER BY o.ordseq, o.seq", DaoSupport.compno(), brandcd, brandcd, orddt, DaoSupport.toInt(seq),
				Math.max(DaoSupport.toInt(seq), DaoSupport.toInt(eseq)));
	}

	/**
	 * As getOrderListForOrderManage, searching (OrderListManager's option combo) product code
	 * (opt 0), product name (1), receiver (2) or orderer (3).
	 */
	public List<List<String>> getOrderListForOrderManageByCondition(int brandcd, String orddt, String seq, String eseq, int opt,
			String optStr) throws Exception {
		// Index opt picks the searched column, and opt outside 0..3 falls back to product code.
		// The name search uses a correlated subquery on prodmst, so a line whose product has no
		// prodmst row cannot match it.
		String[] cols = { "o.prodcd", "(SELECT p.prodnm FROM prodmst p WHERE p.compno = o.compno AND p.prodcd = o.prodcd)", "o.rcvnam", "o.ordnm" };
		String col = opt >= 0 && opt < cols.length ? cols[opt] : "o.prodcd";
		String extra = "";
		// Parameters are added in the same order as the placeholders: company, brand twice, date,
		// the two rounds, then the search text.
		List<Object> params = new ArrayList<Object>();
		params.add(DaoSupport.compno());
		params.add(brandcd);
		params.add(brandcd);
		params.add(orddt);
		params.add(DaoSupport.toInt(seq));
		params.add(Math.max(DaoSupport.toInt(seq), DaoSupport.toInt(eseq)));
		// optStr is wrapped in % for a contains match, so a % or _ inside it acts as a LIKE
		// wildcard.
		params.add("%" + optStr + "%");
		return DaoSupport.rows("SELECT " + MANAGE_COLS + "FROM orddtl o WHERE o.compno = ? AND (? = -1 OR o.brandcd = ?) AND o.orddt = ? "
				+ "AND o.ordseq BETWEEN ? AND ? AND (" + col + " LIKE ?" + extra + ") ORDER BY o.ordseq, o.seq", params.toArray());
	}

	/**
	 * Orders of an upload date/round for the purchase-order and e-count screens (chksend "Y" only
	 * sent, "N" only unsent, else all): 0 line, 1 order time, 2 receiver, 3 zip, 4 address,
	 * 5 mobile, 6 phone, 7 quantity, 8 fee, 9 credit, 10 option, 11 product code,
	 * 12 message, 13 packing, 14 delivery kind, 15 Sabangnet order no, 16 mall id,
	 * 17 orderer, 18 other message, 19 mall code, 20 amount, 21 e-count sent Y/N (EcountStock's
	 * grid), 22 ordered Y/N, 23 product code. Rows are 24 entries wide: OrderManager flags a line for
	 * ordering by appending to it.
	 */
	public List<List<String>> getOrderListEcountSend(String orddt, String ordseq, String chksend, int brandcd) throws Exception {
		// The last column repeats the product code at 23 after completeyn at 22, which makes each
		// row 24 entries wide.
		StringBuilder sql = new StringBuilder("SELECT CAST(o.seq AS CHAR), IFNULL(o.rorddt,''), IFNULL(o.rcvnam,''), IFNULL(o.pstno,''), "
				+ "IFNULL(o.addr,''), IFNULL(o.clpno,''), IFNULL(o.telno,''), CAST(IFNULL(o.qty,0) AS CHAR), IFNULL(o.shpfee,''), "
				+ "IFNULL(o.credit,''), IFNULL(o.optdesc,''), IFNULL(o.prodcd,''), IFNULL(o.messge,''), IFNULL(o.pkgclss,''), "
				+ "IFNULL(o.shipcls,''), IFNULL(o.sabordno,''), IFNULL(o.shopid,''), IFNULL(o.ordnm,''), IFNULL(o.etcmsg,''), IFNULL(o.mallcd,''), "
				+ "CAST(IFNULL(o.ordamt,0) AS CHAR), IFNULL(o.ecountsendyn,'N'), IFNULL(o.completeyn,'N'), IFNULL(o.prodcd,'') "
				+ "FROM orddtl o WHERE o.compno = ? AND (? = -1 OR o.brandcd = ?) AND o.orddt = ? ");
		List<Object> params = new ArrayList<Object>();
		params.add(DaoSupport.compno());
		params.add(brandcd);
		params.add(brandcd);
		params.add(orddt);
		// A blank round or 전체 leaves the round filter out, so every round of the date is returned.
		if (ordseq != null && !ordseq.isEmpty() && !ordseq.equals("전체")) {
			sql.append("AND o.ordseq = ? ");
			params.add(DaoSupport.toInt(ordseq));
		}
		// A NULL ecountsendyn counts as "N", so chksend "N" also picks lines never flagged; any
		// other chksend value adds no filter.
		if ("Y".equals(chksend)) sql.append("AND IFNULL(o.ecountsendyn,'N') = 'Y' ");
		else if ("N".equals(chksend)) sql.append("AND IFNULL(o.ecountsendyn,'N') <> 'Y' ");
		sql.append("ORDER BY o.ordseq, o.seq");
		return DaoSupport.rows(sql.toString(), params.toArray());
	}

	/** Purchase-order state of the lines of an upload date/round: 0 date, 1 round, 2 line, 3 ordered Y/N, 4 product code. */
	public List<List<String>> getCompleteyn(String orddt, String ordseq) throws Exception {
		return DaoSupport.rows("SELECT orddt, CAST(ordseq AS CHAR), CAST(seq AS CHAR), IFNULL(completeyn,'N'), IFNULL(prodcd,'') FROM orddtl "
				+ "WHERE compno = ? AND orddt = ? AND ordseq = ? ORDER BY seq", DaoSupport.compno(), orddt, DaoSupport.toInt(ordseq));
	}

	/** Purchase-order state of one line: 0 "Y" ordered or "N". */
	public List<String> isExistComplate(String seq, String ordseq, String orddt) throws Exception {
		// When no line matches, row gives an empty list, and that case reads as not ordered.
		List<String> r = DaoSupport.row("SELECT IFNULL(completeyn,'N') FROM orddtl WHERE compno = ? AND orddt = ? AND ordseq = ? AND seq = ?",
				DaoSupport.compno(), orddt, DaoSupport.toInt(ordseq), DaoSupport.toInt(seq));
		if (r.isEmpty()) r.add("N");
		return r;
	}

	/** Records a purchase order: 0 direct delivery (2) or via stock (1), 1 date, 2 product, 3 quantity, 4 user. */
	public void setOrderAutomation(List<String> list) throws Exception {
		// Only the quantity at index 3 is bound as a number through toInt; the other entries go in
		// as given, and insertdt comes from the database clock.
		DaoSupport.update("INSERT INTO ordauto (compno, directyn, orddt, prodcd, qty, userid, insertdt) VALUES (?, ?, ?, ?, ?, ?, NOW())",
				DaoSupport.compno(), DaoSupport.at(list, 0), DaoSupport.at(list, 1), DaoSupport.at(list, 2), DaoSupport.toInt(DaoSupport.at(list, 3)),
				DaoSupport.at(list, 4));
	}

	/** Marks an order line as ordered from the supplier. */
	public void setOrderAutoUpdate(String seq, String orddt, String ordseq) throws Exception {
		// Uses the same keys as isExistComplate, so that method reports "Y" for this line
		// afterwards.
		DaoSupport.update("UPDATE orddtl SET completeyn = 'Y' WHERE compno = ? AND orddt = ? AND ordseq = ? AND seq = ?", DaoSupport.compno(), orddt,
				DaoSupport.toInt(ordseq), DaoSupport.toInt(seq));
	}

	/** Couriers: 0 code, 1 name. */
	public List<List<String>> getExpressCodeList() throws Exception {
		// Couriers whose useyn is NULL count as in use, and the list is ordered by dspseq, then
		// code.
		return DaoSupport.rows("SELECT expcd, IFNULL(expnm,'') FROM expcode WHERE IFNULL(useyn,'Y') = 'Y' ORDER BY dspseq, expcd");
	}

	/**
	 * Returns the same couriers as getExpressCodeList, as PickupDto. The code is set both as dlvid
	 * and expcd and the name as dlvnm and expnm, so a screen reading either pair sees the same
	 * courier.
	 */
	public List<PickupDto> getExpressCodeList2() throws Exception {
		List<PickupDto> list = new ArrayList<PickupDto>();
		for (List<String> r : getExpressCodeList()) {
			PickupDto d = new PickupDto();
			d.setDlvid(r.get(0));
			d.setDlvnm(r.get(1));
			d.setExpcd(r.get(0));
			d.setExpnm(r.get(1));
			list.add(d);
		}
		return list;
	}

	/** A courier by name: 0 code, 1 name (blanks when unknown). */
	public List<String> getExpcd_Lott(String expnm) throws Exception {
		// expnm is matched against both the name and expgroup, and of several matches the one with
		// the lowest dspseq wins. The result is padded to two entries so callers can read index 0
		// and 1 even when nothing matched.
		List<String> r = DaoSupport.row("SELECT expcd, IFNULL(expnm,'') FROM expcode WHERE expnm = ? OR expgroup = ? ORDER BY dspseq LIMIT 1",
				expnm, expnm);
		while (r.size() < 2) r.add("");
		return r;
	}

	/** Pickup rows (PickupDao.PICK_COLS) merged into the row upload date/round/line of an allocation. */
	public List<List<String>> getMoveSeqList(String orddt, String ordseq, String seq, String lineSeq, int brandcd) throws Exception {
		// Finds pickup rows whose move fields point at this order line. When seq is empty, lineSeq
		// names the line instead.
		return DaoSupport.rows("SELECT " + PickupDao.pickSelect("") + " FROM pickupexp WHERE compno = ? AND brandcd = ? AND moveorddt = ? "
				+ "AND moveordseq = ? AND moveseq = ? ORDER BY orddt, ordseq, seq", DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq),
				DaoSupport.toInt(seq.isEmpty() ? lineSeq : seq));
	}

	public List<PickupDto> getMoveSeqList2(String orddt, String ordseq, String seq, String lineSeq, int brandcd) throws Exception {
		return PickupDao.toDtos(getMoveSeqList(orddt, ordseq, seq, lineSeq, brandcd));
	}

	/** True when orders are allocated under the allocation date/round. */
	public boolean isExistOrddtl(int brandcd, String asigndt, String asignseq) throws Exception {
		return DaoSupport.exists("SELECT seq FROM orddtl WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? LIMIT 1",
				DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/**
	 * Matches a leading 0 and one or two more digits, then 3 or 4 digits, then 4 digits, each
	 * group optionally joined by a hyphen. For example 02-123-4567 and 01012345678 match, but
	 * 1234-5678 does not.
	 */
	private static final Pattern PHONE = Pattern.compile("^0\\d{1,2}-?\\d{3,4}-?\\d{4}$");

	/** True when the text is a Korean phone number such as 010-1234-5678 or 0212345678. */
	public boolean isPhonenumber(String value) {
		// Surrounding spaces are trimmed before matching, and null gives false.
		return value != null && PHONE.matcher(value.trim()).matches();
	}

	/** Deletes order lines (order-book rows, line at 0, round at 22) of an upload date; returns the count. */
	public int processDeleteOrder(final int brandcd, final String orddt, final List<List<String>> rows) throws Exception {
		// Deletes each row by its round (column 22) and line (column 0) on the connection c from
		// DaoSupport.tx. n sums the affected counts, so a row that is already gone adds 0.
		return DaoSupport.tx(new DaoSupport.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (List<String> r : rows) {
					n += DaoSupport.update(c, "DELETE FROM orddtl WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?",
							DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(DaoSupport.at(r, 22)), DaoSupport.toInt(DaoSupport.at(r, 0)));
				}
				return n;
			}
		});
	}

	/**
	 * Copies order lines (order-book rows) to another upload date/round, numbering them after its last line; a
	 * blank order amount stays blank.
	 */
	public void insertOrderList1(final int brandcd, final String orddt, final String ordseq, final List<List<String>> rows) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				int next = DaoSupport.intValue(c, "SELECT IFNULL(MAX(seq),0) FROM orddtl WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ?",
						DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq));
				for (List<String> r : rows) {
					next++;
					// Columns 1..19 of the order-book row go in as text and the quantity (7) as a
					// number, while allocation, shipping and e-count fields are not copied. A
					// blank amount is stored as NULL so it reads back blank rather than 0.
					DaoSupport.update(c, "INSERT INTO orddtl (compno, brandcd, orddt, ordseq, seq, rorddt, rcvnam, pstno, addr, clpno, telno, qty, shpfee, "
							+ "credit, optdesc, prodcd, messge, pkgclss, shipcls, sabordno, shopid, ordnm, etcmsg, mallcd, ordamt, insertdt) "
							+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
							DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq), next, DaoSupport.at(r, 1), DaoSupport.at(r, 2),
							DaoSupport.at(r, 3), DaoSupport.at(r, 4), DaoSupport.at(r, 5), DaoSupport.at(r, 6), DaoSupport.toInt(DaoSupport.at(r, 7)),
							DaoSupport.at(r, 8), DaoSupport.at(r, 9), DaoSupport.at(r, 10), DaoSupport.at(r, 11), DaoSupport.at(r, 12),
							DaoSupport.at(r, 13), DaoSupport.at(r, 14), DaoSupport.at(r, 15), DaoSupport.at(r, 16), DaoSupport.at(r, 17),
							DaoSupport.at(r, 18), DaoSupport.at(r, 19), DaoSupport.at(r, 20).trim().isEmpty() ? null : DaoSupport.toInt(DaoSupport.at(r, 20)));
				}
				return null;
			}
		});
	}

	/** Marks order lines (order-book rows) of an upload date/round as receiving-unconfirmed ("입고미확정"). */
	public void updateOrd(final int brandcd, final String orddt, final String ordseq, final List<List<String>> rows) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : rows) {
					// A given round applies to every row. A blank round or 전체 takes each row's own
					// round from column 22.
					String round = ordseq == null || ordseq.isEmpty() || ordseq.equals("전체") ? DaoSupport.at(r, 22) : ordseq;
					DaoSupport.update(c, "UPDATE orddtl SET workstat = '입고미확정' WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?",
							DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(round), DaoSupport.toInt(DaoSupport.at(r, 0)));
				}
				return null;
			}
		});
	}

	/**
	 * Sales per product in a period (order upload dates yyyyMMdd) by product code (opt 0) or name
	 * (opt 1); gubun "1" also shows the stock ("0" otherwise: SalesRankItem sums it): 0 No,
	 * 1 product code, 2 "" (delete), 3 image, 4 name, 5 spec, 6 quantity, 7 amount, 8 stock.
	 */
	public List<List<String>> getSalesRankItemList(String from, String to, int opt, String optStr, String gubun, int brandcd) throws Exception {
		// gubun is bound first because its placeholder in the CASE comes before the WHERE ones.
		// Product code also fills column 3, and column 2 stays empty. Lines whose product has no
		// prodmst row still count, with blank name and spec, but a name search (opt 1) cannot
		// match them.
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS no, o.prodcd, '', o.prodcd, IFNULL(p.prodnm,''), IFNULL(p.specdes,''), "
				+ "CAST(SUM(IFNULL(o.qty,0)) AS CHAR), CAST(SUM(IFNULL(o.ordamt,0)) AS CHAR), "
				+ "CASE WHEN ? = '1' THEN CAST(IFNULL((SELECT SUM(s.qty) FROM warestock s WHERE s.compno = o.compno AND s.brandcd = o.brandcd "
				+ "  AND s.prodcd = o.prodcd),0) AS CHAR) ELSE '0' END "
				+ "FROM orddtl o LEFT JOIN prodmst p ON p.compno = o.compno AND p.prodcd = o.prodcd "
				+ "WHERE o.compno = ? AND (? = -1 OR o.brandcd = ?) AND o.orddt BETWEEN ? AND ? AND " + (opt == 1 ? "p.prodnm" : "o.prodcd")
				+ " LIKE ? GROUP BY o.compno, o.brandcd, o.prodcd, p.prodnm, p.specdes ORDER BY SUM(IFNULL(o.qty,0)) DESC",
				gubun, DaoSupport.compno(), brandcd, brandcd, from, to, "%" + (optStr == null ? "" : optStr) + "%");
		// The No. column is filled after the query with 1, 2, 3 and so on, following the
		// descending-quantity order.
		int no = 1;
		for (List<String> r : rows) {
			r.set(0, String.valueOf(no++));
		}
		return rows;
	}
}
