/*
 * Serves the receiving, stock and location-move screens with grid rows of text. Receipt masters
 * and lines are keyed by company, brand, date and number, and new numbers come from MAX()+1 inside
 * the same transaction as the insert that uses them. Stock in warestock changes only through
 * PickupDao.addStock. Racking a line with a received date adds it, and taking placements back
 * subtracts what had been added. recvWareUpdate adds placements that get their date later, and a
 * location move subtracts at the old rack and adds at the new one. The stock views sum these
 * tables per product in SQL.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Receipts in and out ("입출고") and stock views of the warehouse.
 *
 * A receipt (recvmst) is keyed by brand, date (recvdt) and number (recvseq); its lines (recvdtl)
 * carry the expected and the confirmed quantity, and the racks they were put on are recvware.
 * Putting goods on a rack with a real receiving date adds them to warestock. Location moves are
 * movemst/movedtl. Master grid row: 0 No, 1 kind, 2 date, 3 number, 4 description, 5 total
 * quantity, 6 received date, 7 total received, 8 checked by, 9 container no, 10 automatic.
 * Line row: 0 line, 1 product code, 2 image, 3 name, 4 spec, 5 quantity, 6 confirmed quantity,
 * 7 remark, 8 expected quantity, 9 picked quantity, 10 planned date, 11 received date,
 * 12 remark (order no), 13 "X" when the product code is unknown, 14 rack, 15 planned date (입고예정일).
 */
public class HousingDao {

	private static String cmp() {
		return DaoSupport.compno();
	}

	/**
	 * Compact date form used both to parse screen dates and to build the text dates compared
	 * against recvdt, movedt and the stock tables.
	 */
	private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

	/**
	 * Gives 12 columns: the master layout in the class comment plus the planned date at 11; the
	 * leading '' is replaced by numbered().
	 */
	private static String mstSelect() {
		return "SELECT '' AS no, IFNULL(m.gubun,''), m.recvdt, CAST(m.recvseq AS CHAR), IFNULL(m.recvdesc,''), CAST(IFNULL(m.totbefqty,0) AS CHAR), "
				+ "IFNULL(m.realdt,''), CAST(IFNULL(m.totaftqty,0) AS CHAR), IFNULL(m.confnam,''), IFNULL(m.contno,''), IFNULL(m.autochk,''), "
				+ "IFNULL(m.plandt,'') FROM recvmst m ";
	}

	/**
	 * Overwrites column 0 with 1, 2, 3 and so on in result order, working in place and returning
	 * the same list.
	 */
	private static List<List<String>> numbered(List<List<String>> rows) {
		int no = 1;
		for (List<String> r : rows) r.set(0, String.valueOf(no++));
		return rows;
	}

	/**
	 * Receipts of a brand between two dates, optionally of one kind (입고/출고/반품..., "전체" all)
	 * and searching the description (extra "1"), container no ("2") or checked by ("3").
	 */
	public List<List<String>> getRecvMstByOption(int brandcd, String from, String to, String gubun, String extra, String optStr) throws Exception {
		// The dates are compared as text, which keeps date order for the fixed yyyyMMdd form this
		// class builds.
		StringBuilder sql = new StringBuilder(mstSelect()).append("WHERE m.compno = ? AND m.brandcd = ? AND m.recvdt BETWEEN ? AND ? ");
		// Parameters are collected in the order the placeholders are appended, so each optional
		// filter adds its value right after its SQL.
		List<Object> params = new ArrayList<Object>();
		params.add(cmp());
		params.add(brandcd);
		params.add(from);
		params.add(to);
		// null, empty or the all value leaves out the kind filter.
		if (gubun != null && !gubun.isEmpty() && !gubun.equals("전체")) {
			sql.append("AND m.gubun = ? ");
			params.add(gubun);
		}
		if (optStr != null && !optStr.isEmpty()) {
			// extra "2" searches the container number, "3" the checked-by name, and anything else
			// the description.
			String col = "2".equals(extra) ? "m.contno" : "3".equals(extra) ? "m.confnam" : "m.recvdesc";
			sql.append("AND ").append(col).append(" LIKE ? ");
			params.add("%" + optStr + "%");
		}
		sql.append("ORDER BY m.recvdt, m.recvseq");
		return numbered(DaoSupport.rows(sql.toString(), params.toArray()));
	}

	/** One receipt as a master row; empty when unknown. */
	public List<String> getRecvMstInfo(int brandcd, String recvdt, String recvseq) throws Exception {
		List<String> r = DaoSupport.row(mstSelect() + "WHERE m.compno = ? AND m.brandcd = ? AND m.recvdt = ? AND m.recvseq = ?", cmp(), brandcd, recvdt,
				DaoSupport.toInt(recvseq));
		// A single receipt is always shown as row 1.
		if (!r.isEmpty()) r.set(0, "1");
		return r;
	}

	/**
	 * Lines whose product is missing from prodmst still appear, flagged "X"; the rack column is
	 * the first placement by necseq written as neccd1-neccd2-neccd3, or "" when the line has none,
	 * and remark is read into both 7 and 12.
	 */
	private static final String DTL_SELECT = "SELECT CAST(d.seq AS CHAR), d.prodcd, d.prodcd, IFNULL(p.prodnm,''), IFNULL(p.specdes,''), "
			+ "CAST(IFNULL(d.befqty,0) AS CHAR), CAST(IFNULL(d.aftqty,0) AS CHAR), IFNULL(d.remark,''), CAST(IFNULL(d.expectqty,0) AS CHAR), "
			+ "CAST(IFNULL(d.pickupqty,0) AS CHAR), IFNULL(d.plandt,''), IFNULL(m.realdt,''), IFNULL(d.remark,''), "
			+ "CASE WHEN p.prodcd IS NULL THEN 'X' ELSE '' END, "
			+ "IFNULL((SELECT CONCAT(w.neccd1,'-',w.neccd2,'-',w.neccd3) FROM recvware w WHERE w.compno = d.compno AND w.brandcd = d.brandcd "
			+ "  AND w.recvdt = d.recvdt AND w.recvseq = d.recvseq AND w.seq = d.seq ORDER BY w.necseq LIMIT 1),''), IFNULL(d.plandt,'') "
			+ "FROM recvdtl d JOIN recvmst m ON m.compno = d.compno AND m.brandcd = d.brandcd AND m.recvdt = d.recvdt AND m.recvseq = d.recvseq "
			+ "LEFT JOIN prodmst p ON p.compno = d.compno AND p.prodcd = d.prodcd ";

	/** Lines of a receipt. */
	public List<List<String>> getRecvDtl(int brandcd, String recvdt, String recvseq) throws Exception {
		return DaoSupport.rows(DTL_SELECT + "WHERE d.compno = ? AND d.brandcd = ? AND d.recvdt = ? AND d.recvseq = ? ORDER BY d.seq", cmp(), brandcd,
				recvdt, DaoSupport.toInt(recvseq));
	}

	/**
	 * Lines of a receipt as 입고관리's 이카운트 sheet reads them (with aftqty "N" also lines whose confirmed
	 * quantity is zero): 0 date, 1 receipt seq, 2-8 filled by the screen, 9 product code, 10 name,
	 * 11 spec, 12 confirmed quantity, 13-16 filled by the screen, 17 remark, 18 "", 19 brand code.
	 */
	public List<List<String>> getRecvDtl_AftqtyNozero(int brandcd, String recvdt, String recvseq, String gubun, String aftqty) throws Exception {
		// Unless aftqty is "N" (in any case), lines with a confirmed quantity of 0 or NULL are
		// left out; the '' columns hold the places the screen fills so that the indexes line up
		// with its sheet.
		return DaoSupport.rows("SELECT d.recvdt, CAST(d.recvseq AS CHAR), '', '', '', '', '', '', '', d.prodcd, IFNULL(p.prodnm,''), "
				+ "IFNULL(p.specdes,''), CAST(IFNULL(d.aftqty,0) AS CHAR), '', '', '', '', IFNULL(d.remark,''), '', CAST(d.brandcd AS CHAR) "
				+ "FROM recvdtl d LEFT JOIN prodmst p ON p.compno = d.compno AND p.prodcd = d.prodcd "
				+ "WHERE d.compno = ? AND d.brandcd = ? AND d.recvdt = ? AND d.recvseq = ? "
				+ ("N".equalsIgnoreCase(aftqty) ? "" : "AND IFNULL(d.aftqty,0) <> 0 ") + "ORDER BY d.seq", cmp(), brandcd, recvdt, DaoSupport.toInt(recvseq));
	}

	/**
	 * Numbers restart for each brand and date: the first receipt of a day gets 1 and each later
	 * one MAX+1; it runs on the transaction's connection so the insert that follows uses the same
	 * value.
	 */
	private static int nextRecvseq(Connection c, int brandcd, String recvdt) throws Exception {
		return DaoSupport.intValue(c, "SELECT IFNULL(MAX(recvseq),0) + 1 FROM recvmst WHERE compno = ? AND brandcd = ? AND recvdt = ?", cmp(), brandcd,
				recvdt);
	}

	/**
	 * Lines get seq 1, 2, 3 in list order; product codes are stored in upper case, the remark is
	 * place 12 when filled and otherwise 7, and a line without its own planned date takes the
	 * receipt's.
	 */
	private static void insertLines(Connection c, int brandcd, String recvdt, int recvseq, List<List<String>> rows, String plandt) throws Exception {
		int seq = 0;
		for (List<String> r : rows) {
			seq++;
			DaoSupport.update(c, "INSERT INTO recvdtl (compno, brandcd, recvdt, recvseq, seq, prodcd, befqty, aftqty, remark, expectqty, pickupqty, plandt) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(), brandcd, recvdt, recvseq, seq, DaoSupport.at(r, 1).toUpperCase(),
					DaoSupport.toInt(DaoSupport.at(r, 5)), DaoSupport.toInt(DaoSupport.at(r, 6)),
					DaoSupport.at(r, 12).isEmpty() ? DaoSupport.at(r, 7) : DaoSupport.at(r, 12), DaoSupport.toInt(DaoSupport.at(r, 8)),
					DaoSupport.toInt(DaoSupport.at(r, 9)), DaoSupport.at(r, 10).isEmpty() ? plandt : DaoSupport.at(r, 10));
		}
	}

	/** Stores a new receipt with its lines. */
	public void processRecvInsert(final int brandcd, final List<List<String>> rows, final String recvdt, final String gubun, final String recvdesc,
			final int totbef, final int totaft, final String confnam, final String contno, final String realdt, final String plandt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// The number is fixed inside the transaction, then the master and the lines are
				// inserted, so a failure on any line also rolls back the master.
				int recvseq = nextRecvseq(c, brandcd, recvdt);
				DaoSupport.update(c, "INSERT INTO recvmst (compno, brandcd, recvdt, recvseq, gubun, recvdesc, totbefqty, totaftqty, confnam, contno, realdt, "
						+ "plandt, autochk, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', ?, NOW())", cmp(), brandcd, recvdt, recvseq,
						gubun, recvdesc, totbef, totaft, confnam, contno, realdt, plandt, DaoSupport.userId());
				insertLines(c, brandcd, recvdt, recvseq, rows, plandt);
				return null;
			}
		});
	}

	/**
	 * Adds one line from the receiving dialog: seq -1 first creates the receipt. saveList is the
	 * line (line row layout). Returns the receipt number.
	 */
	public int insertRecvManager(final int brandcd, final List<List<String>> saveList, final String recvdt, final String gubun, final String recvdesc,
			final int totbef, final int totaft, final String confnam, final String contno, final String realdt, final String plandt, final int seq)
			throws Exception {
		return DaoSupport.tx(new DaoSupport.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int recvseq = seq;
				// seq -1 means there is no receipt yet, so a new number is taken and the master
				// inserted; otherwise only the description, totals and received date are
				// refreshed.
				if (seq == -1) {
					recvseq = nextRecvseq(c, brandcd, recvdt);
					DaoSupport.update(c, "INSERT INTO recvmst (compno, brandcd, recvdt, recvseq, gubun, recvdesc, totbefqty, totaftqty, confnam, contno, "
							+ "realdt, plandt, autochk, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', ?, NOW())", cmp(), brandcd, recvdt,
							recvseq, gubun, recvdesc, totbef, totaft, confnam, contno, realdt, plandt, DaoSupport.userId());
				} else {
					DaoSupport.update(c, "UPDATE recvmst SET recvdesc = ?, totbefqty = ?, totaftqty = ?, realdt = ? WHERE compno = ? AND brandcd = ? "
							+ "AND recvdt = ? AND recvseq = ?", recvdesc, totbef, totaft, realdt, cmp(), brandcd, recvdt, recvseq);
				}
				int next = DaoSupport.intValue(c, "SELECT IFNULL(MAX(seq),0) FROM recvdtl WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?",
						cmp(), brandcd, recvdt, recvseq);
				for (List<String> r : saveList) {
					next++;
					DaoSupport.update(c, "INSERT INTO recvdtl (compno, brandcd, recvdt, recvseq, seq, prodcd, befqty, aftqty, remark, expectqty, pickupqty, "
							+ "plandt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(), brandcd, recvdt, recvseq, next, DaoSupport.at(r, 1).toUpperCase(),
							DaoSupport.toInt(DaoSupport.at(r, 5)), DaoSupport.toInt(DaoSupport.at(r, 6)), DaoSupport.at(r, 7),
							DaoSupport.toInt(DaoSupport.at(r, 8)), DaoSupport.toInt(DaoSupport.at(r, 9)), plandt);
					// The assigned seq is written back into the caller's row at place 0, so the
					// screen can address the line by number afterwards.
					r.set(0, String.valueOf(next));
				}
				return recvseq;
			}
		});
	}

	/** Saves a receipt and replaces its lines. */
	public void processRecvUpdate(final int brandcd, final List<List<String>> rows, final String recvdt, final int recvseq, final String gubun,
			final String recvdesc, final int totbef, final int totaft, final String confnam, final String contno, final String realdt,
			final String plandt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				DaoSupport.update(c, "UPDATE recvmst SET gubun = ?, recvdesc = ?, totbefqty = ?, totaftqty = ?, confnam = ?, contno = ?, realdt = ?, plandt = ?, "
						+ "modifyid = ?, modifydt = NOW() WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?", gubun, recvdesc, totbef, totaft,
						confnam, contno, realdt, plandt, DaoSupport.userId(), cmp(), brandcd, recvdt, recvseq);
				// Lines are matched by the seq at place 0; a row whose seq matches no stored line,
				// such as a new grid row, is inserted after the current maximum.
				for (List<String> r : rows) {
					int seq = DaoSupport.toInt(DaoSupport.at(r, 0));
					int n = DaoSupport.update(c, "UPDATE recvdtl SET prodcd = ?, befqty = ?, aftqty = ?, remark = ? WHERE compno = ? AND brandcd = ? "
							+ "AND recvdt = ? AND recvseq = ? AND seq = ?", DaoSupport.at(r, 1).toUpperCase(), DaoSupport.toInt(DaoSupport.at(r, 5)),
							DaoSupport.toInt(DaoSupport.at(r, 6)), DaoSupport.at(r, 12).isEmpty() ? DaoSupport.at(r, 7) : DaoSupport.at(r, 12), cmp(),
							brandcd, recvdt, recvseq, seq);
					// update returns the number of changed rows, so 0 means no stored line had
					// this seq.
					if (n == 0) {
						int next = DaoSupport.intValue(c, "SELECT IFNULL(MAX(seq),0) + 1 FROM recvdtl WHERE compno = ? AND brandcd = ? AND recvdt = ? "
								+ "AND recvseq = ?", cmp(), brandcd, recvdt, recvseq);
						DaoSupport.update(c, "INSERT INTO recvdtl (compno, brandcd, recvdt, recvseq, seq, prodcd, befqty, aftqty, remark, plandt) "
								+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(), brandcd, recvdt, recvseq, next, DaoSupport.at(r, 1).toUpperCase(),
								DaoSupport.toInt(DaoSupport.at(r, 5)), DaoSupport.toInt(DaoSupport.at(r, 6)), DaoSupport.at(r, 12), plandt);
					}
				}
				return null;
			}
		});
	}

	/** Deletes a receipt and its lines. */
	public void processRecvDelete(final int brandcd, final String recvdt, final int recvseq, String autochk, String gubun) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				DaoSupport.update(c, "DELETE FROM recvdtl WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?", cmp(), brandcd, recvdt, recvseq);
				DaoSupport.update(c, "DELETE FROM recvmst WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?", cmp(), brandcd, recvdt, recvseq);
				return null;
			}
		});
	}

	/** Takes back the racking of placements (stock added by them is removed again) and deletes them. */
	private static void removeWare(Connection c, int brandcd, String recvdt, int recvseq, Integer seq) throws Exception {
		// A null seq covers every line of the receipt, otherwise only that line; the same where
		// text and parameters serve both the select and the delete.
		String where = "WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?" + (seq == null ? "" : " AND seq = ?");
		Object[] params = seq == null ? new Object[] { cmp(), brandcd, recvdt, recvseq } : new Object[] { cmp(), brandcd, recvdt, recvseq, seq };
		for (List<String> r : DaoSupport.rows(c, "SELECT warecd, neccd1, neccd2, neccd3, prodcd, qty, IFNULL(realdt,'') FROM recvware " + where, params)) {
			// Only placements with a received date were added to stock, so only those are
			// subtracted; a placement of 5 with a date takes 5 off its rack.
			if (!r.get(6).isEmpty()) {
				PickupDao.addStock(c, brandcd, DaoSupport.toInt(r.get(0)), r.get(1), r.get(2), r.get(3), r.get(4), -DaoSupport.toInt(r.get(5)));
			}
		}
		// The placements are deleted after their stock is taken back, in the same transaction.
		DaoSupport.update(c, "DELETE FROM recvware " + where, params);
	}

	/** Removes all rack placements of a receipt. */
	public void deleteRecvWare(final String recvdt, final int recvseq, final int brandcd) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				removeWare(c, brandcd, recvdt, recvseq, null);
				return null;
			}
		});
	}

	/** Removes the rack placements of one line (row 0 = line) of a receipt. */
	public void deleteRecvWare(final List<String> row, final String recvdt, final int recvseq, final int brandcd, int warecd) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				int seq = DaoSupport.toInt(DaoSupport.at(row, 0));
				removeWare(c, brandcd, recvdt, recvseq, seq);
				return null;
			}
		});
	}

	/** Puts one line (saveList: line row) on racks; with a received date the goods go into stock. */
	public void recvWareInsert(final List<WarehouseDto> wares, final List<String> saveList, final String recvdt, final int recvseq, final int brandcd,
			int warecd, String befqty, final String realdt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// The line's existing placements are taken back first, so saving again replaces
				// them instead of adding the stock twice.
				int seq = DaoSupport.toInt(DaoSupport.at(saveList, 0));
				String prodcd = DaoSupport.at(saveList, 1).toUpperCase();
				removeWare(c, brandcd, recvdt, recvseq, seq);
				int necseq = 0;
				for (WarehouseDto w : wares) {
					int qty = DaoSupport.toInt(w.getQty());
					// Racks with quantity 0 are skipped and necseq counts only stored placements,
					// so quantities 3, 0, 2 become necseq 1 and 2.
					if (qty == 0) continue;
					necseq++;
					// A null realdt is stored as "", which marks the placement as not yet received
					// for removeWare and recvWareUpdate.
					DaoSupport.update(c, "INSERT INTO recvware (compno, brandcd, recvdt, recvseq, seq, necseq, prodcd, warecd, neccd1, neccd2, neccd3, qty, "
							+ "realdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(), brandcd, recvdt, recvseq, seq, necseq, prodcd, w.getWarecd(),
							DaoSupport.nz(w.getNeccd1()), DaoSupport.nz(w.getNeccd2()), DaoSupport.nz(w.getNeccd3()), qty, realdt == null ? "" : realdt);
					// Stock is added only when there is a received date; otherwise recvWareUpdate
					// adds it later.
					if (realdt != null && !realdt.isEmpty()) {
						PickupDao.addStock(c, brandcd, w.getWarecd(), DaoSupport.nz(w.getNeccd1()), DaoSupport.nz(w.getNeccd2()),
								DaoSupport.nz(w.getNeccd3()), prodcd, qty);
					}
				}
				return null;
			}
		});
	}

	/** Sets the received date of a receipt's placements still without one and puts those goods into stock. */
	public void recvWareUpdate(List<List<String>> rows, final String recvdt, final int recvseq, final int brandcd, final String realdt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// Stock for undated placements is added before they get the date, because this
				// select finds them by the empty date; doing the two steps in the other order
				// would add nothing.
				for (List<String> r : DaoSupport.rows(c, "SELECT warecd, neccd1, neccd2, neccd3, prodcd, qty FROM recvware WHERE compno = ? AND brandcd = ? "
						+ "AND recvdt = ? AND recvseq = ? AND IFNULL(realdt,'') = ''", cmp(), brandcd, recvdt, recvseq)) {
					PickupDao.addStock(c, brandcd, DaoSupport.toInt(r.get(0)), r.get(1), r.get(2), r.get(3), r.get(4), DaoSupport.toInt(r.get(5)));
				}
				DaoSupport.update(c, "UPDATE recvware SET realdt = ? WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ? AND IFNULL(realdt,'') = ''",
						realdt, cmp(), brandcd, recvdt, recvseq);
				// The master gets the same received date, which the line grid shows at place 11.
				DaoSupport.update(c, "UPDATE recvmst SET realdt = ? WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?", realdt, cmp(), brandcd,
						recvdt, recvseq);
				return null;
			}
		});
	}

	/** Saves the quantities of one line and the receipt's totals. */
	public void updateRecvDtlQty(String befqty, String realqty, String recvdt, int recvseq, List<String> row, int brandcd, String totbef,
			String totaft) throws Exception {
		// The line is addressed by the seq at row place 0, and the quantity and total texts are
		// stored as numbers through toInt.
		DaoSupport.update("UPDATE recvdtl SET befqty = ?, aftqty = ? WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ? AND seq = ?",
				DaoSupport.toInt(befqty), DaoSupport.toInt(realqty), cmp(), brandcd, recvdt, recvseq, DaoSupport.toInt(DaoSupport.at(row, 0)));
		DaoSupport.update("UPDATE recvmst SET totbefqty = ?, totaftqty = ? WHERE compno = ? AND brandcd = ? AND recvdt = ? AND recvseq = ?",
				DaoSupport.toInt(totbef), DaoSupport.toInt(totaft), cmp(), brandcd, recvdt, recvseq);
	}

	/** Receipt lines of a product in the three days up to the date (yyyyMMdd). */
	public int get3DayInventoryCnt(Object date, String prodcd) throws Exception {
		// The date arrives as any object and is parsed from its text as yyyyMMdd; going back 2
		// days and including the day itself covers three days, and the result counts lines, not
		// quantity.
		LocalDate d = LocalDate.parse(String.valueOf(date), YMD);
		return DaoSupport.intValue("SELECT COUNT(*) FROM recvdtl WHERE compno = ? AND prodcd = ? AND recvdt BETWEEN ? AND ?", cmp(), prodcd,
				d.minusDays(2).format(YMD), d.format(YMD));
	}

	// ------------------------------------------------------------------ stock views

	private static final String STOCK_TOTAL = "IFNULL((SELECT SUM(s.qty) FROM warestock s WHERE s.compno = p.compno AND s.brandcd = p.brandcd "
			+ "AND s.prodcd = p.prodcd),0)";

	/**
	 * Stock per product: 0 No, 1 code, 2 "" (delete), 3 image, 4 name, 5 spec, 6 base stock,
	 * 7 received, 8 shipped, 9 warehouse stock, 10 port stock, 11 arriving in 3 days,
	 * 12 returns unconfirmed, 13 total, 14-18 spare racks 1-5 (WarehouseProductList's hidden columns).
	 */
	private List<List<String>> stockRows(int brandcd, String where, Object... extra) throws Exception {
		// The company and brand come first, then the caller's values for the extra where text, in
		// the order of their placeholders in the SQL.
		Object[] params = new Object[extra.length + 2];
		params[0] = cmp();
		params[1] = brandcd;
		System.arraycopy(extra, 0, params, 2, extra.length);
		// Per product: base stock from the brand's latest basestkmst date, received from dated
		// placements, shipped from suppware, warehouse stock and total both the warestock sum,
		// port stock a fixed "0". Arriving is the expected quantity of undated receipts planned
		// from today up to three days ahead, and returns are unconfirmed clmlistdtl quantities of
		// kind "1". Five trailing '' fill the hidden columns.
		return numbered(DaoSupport.rows("SELECT '' AS no, p.prodcd, '', p.prodcd, IFNULL(p.prodnm,''), IFNULL(p.specdes,''), "
				+ "CAST(IFNULL((SELECT SUM(d.realqty) FROM basestkdtl d WHERE d.compno = p.compno AND d.brandcd = p.brandcd AND d.prodcd = p.prodcd "
				+ "  AND d.stkdt = (SELECT MAX(m.stkdt) FROM basestkmst m WHERE m.compno = p.compno AND m.brandcd = p.brandcd)),0) AS CHAR), "
				+ "CAST(IFNULL((SELECT SUM(v.qty) FROM recvware v WHERE v.compno = p.compno AND v.brandcd = p.brandcd AND v.prodcd = p.prodcd "
				+ "  AND IFNULL(v.realdt,'') <> ''),0) AS CHAR), "
				+ "CAST(IFNULL((SELECT SUM(u.qty) FROM suppware u WHERE u.compno = p.compno AND u.brandcd = p.brandcd AND u.prodcd = p.prodcd),0) AS CHAR), "
				+ "CAST(" + STOCK_TOTAL + " AS CHAR), "
				+ "'0', "
				+ "CAST(IFNULL((SELECT SUM(d.befqty) FROM recvdtl d JOIN recvmst m ON m.compno = d.compno AND m.brandcd = d.brandcd AND m.recvdt = d.recvdt "
				+ "  AND m.recvseq = d.recvseq WHERE d.compno = p.compno AND d.brandcd = p.brandcd AND d.prodcd = p.prodcd AND IFNULL(m.realdt,'') = '' "
				+ "  AND IFNULL(m.plandt,'') BETWEEN DATE_FORMAT(NOW(),'%Y%m%d') AND DATE_FORMAT(NOW() + INTERVAL 3 DAY,'%Y%m%d')),0) AS CHAR), "
				+ "CAST(IFNULL((SELECT SUM(c.qty) FROM clmlistdtl c WHERE c.compno = p.compno AND c.brandcd = p.brandcd AND c.prodcd = p.prodcd "
				+ "  AND c.gubun = '1' AND IFNULL(c.confirmyn,'N') <> 'Y'),0) AS CHAR), "
				+ "CAST(" + STOCK_TOTAL + " AS CHAR), '', '', '', '', '' "
				+ "FROM prodmst p WHERE p.compno = ? AND p.brandcd = ? " + where + " ORDER BY p.prodcd", params));
	}

	/**
	 * Stock per product of every brand by code (opt 0) or name (opt 1), as 발주관리's 자동발주 reads it:
	 * the stock rows without the delete column (1 code, 7 shipped, 8 warehouse stock).
	 */
	public List<List<String>> getWarehouseProductList(int opt, String name) throws Exception {
		List<List<String>> rows = new ArrayList<List<String>>();
		// Runs the per-brand query for every brand that has products, so the rows come grouped by
		// brand and then by product code.
		for (String brandcd : DaoSupport.column("SELECT DISTINCT CAST(brandcd AS CHAR) FROM prodmst WHERE compno = ?", cmp())) {
			for (List<String> r : getWarehouseProductList1(opt, name, DaoSupport.toInt(brandcd))) {
				// Dropping the delete column shifts the layout so that 7 is shipped and 8 is
				// warehouse stock.
				r.remove(2);
				rows.add(r);
			}
		}
		return rows;
	}

	/** Stock per product of a brand by code (opt 0) or name (opt 1). */
	public List<List<String>> getWarehouseProductList1(int opt, String name, int brandcd) throws Exception {
		// opt 1 searches the name and any other value the code; a null name becomes "%%" and
		// matches every product.
		return stockRows(brandcd, "AND " + (opt == 1 ? "p.prodnm" : "p.prodcd") + " LIKE ?", "%" + (name == null ? "" : name) + "%");
	}

	/** Safety stock of each stock row (product code at 1), in the same order. */
	public List<String> getSafetyStock(List<List<String>> rows, int brandcd) throws Exception {
		List<String> out = new ArrayList<String>();
		for (List<String> r : rows) {
			// One query per row, with the results in the same order as the rows.
			out.add(String.valueOf(DaoSupport.intValue("SELECT IFNULL(safeqty,0) FROM prodmst WHERE compno = ? AND prodcd = ?", cmp(), DaoSupport.at(r, 1))));
		}
		return out;
	}

	/** Drops empty rack locations of a brand from the stock. */
	public void refreshWarehouseProductList(int brandcd) throws Exception {
		// brandcd -1 clears empty locations of every brand; the value is bound twice for the two
		// placeholders.
		DaoSupport.update("DELETE FROM warestock WHERE compno = ? AND (? = -1 OR brandcd = ?) AND IFNULL(qty,0) = 0", cmp(), brandcd, brandcd);
	}

	/**
	 * Stock per product for a period (yyyyMMdd) from a base count date: 0 No, 1 code, 2 image,
	 * 3 name, 4 spec, 5 base stock, 6 received, 7 shipped, 8 warehouse stock, 9 port stock,
	 * 10 arriving in 3 days, 11 returns unconfirmed, 12 total.
	 */
	public List<List<String>> getWarePeriodProdList(String baseDate, String sDate, String eDate, int opt, String name, int brandcd) throws Exception {
		// Base stock is read at the given base date only, while received and shipped are summed
		// over sDate to eDate. Warehouse and total are both base + received - shipped, so 10 + 5 -
		// 3 gives 12; port, arriving and returns are fixed at "0".
		String sql = "SELECT '' AS no, x.prodcd, x.prodcd, x.prodnm, x.specdes, CAST(x.b AS CHAR), CAST(x.r AS CHAR), CAST(x.s AS CHAR), "
				+ "CAST(x.b + x.r - x.s AS CHAR), '0', '0', '0', CAST(x.b + x.r - x.s AS CHAR) FROM (SELECT p.prodcd, IFNULL(p.prodnm,'') AS prodnm, "
				+ "IFNULL(p.specdes,'') AS specdes, "
				+ "IFNULL((SELECT SUM(d.realqty) FROM basestkdtl d WHERE d.compno = p.compno AND d.brandcd = p.brandcd AND d.prodcd = p.prodcd "
				+ "  AND d.stkdt = ?),0) AS b, "
				+ "IFNULL((SELECT SUM(v.qty) FROM recvware v WHERE v.compno = p.compno AND v.brandcd = p.brandcd AND v.prodcd = p.prodcd "
				+ "  AND v.realdt BETWEEN ? AND ?),0) AS r, "
				+ "IFNULL((SELECT SUM(u.qty) FROM suppware u WHERE u.compno = p.compno AND u.brandcd = p.brandcd AND u.prodcd = p.prodcd "
				+ "  AND u.suppdt BETWEEN ? AND ?),0) AS s "
				+ "FROM prodmst p WHERE p.compno = ? AND p.brandcd = ? AND " + (opt == 1 ? "p.prodnm" : "p.prodcd") + " LIKE ?) x ORDER BY x.prodcd";
		// The values follow the placeholders: base date, receiving period, shipping period,
		// company, brand and search pattern.
		return numbered(DaoSupport.rows(sql, baseDate, sDate, eDate, sDate, eDate, cmp(), brandcd, "%" + (name == null ? "" : name) + "%"));
	}

	/** Day by day movement of a product (dates yyyyMMdd): 0 No, 1 date, 2 base stock, 3 received, 4 shipped, 5 stock. */
	public List<List<String>> getInventoryDetail(String prodcd, String sDate, String eDate, int brandcd) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		LocalDate from = LocalDate.parse(sDate, YMD);
		LocalDate to = LocalDate.parse(eDate, YMD);
		// The starting stock is the latest count on or before sDate; with no count the sum is
		// empty and the start is 0.
		int stock = DaoSupport.intValue("SELECT IFNULL(SUM(d.realqty),0) FROM basestkdtl d WHERE d.compno = ? AND d.brandcd = ? AND d.prodcd = ? "
				+ "AND d.stkdt = (SELECT MAX(m.stkdt) FROM basestkmst m WHERE m.compno = d.compno AND m.brandcd = d.brandcd AND m.stkdt <= ?)",
				cmp(), brandcd, prodcd, sDate);
		int no = 1;
		// Walks every day from sDate to eDate inclusive, with two queries per day.
		for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
			String day = d.format(YMD);
			int recv = DaoSupport.intValue("SELECT IFNULL(SUM(qty),0) FROM recvware WHERE compno = ? AND brandcd = ? AND prodcd = ? AND realdt = ?",
					cmp(), brandcd, prodcd, day);
			int sale = DaoSupport.intValue("SELECT IFNULL(SUM(qty),0) FROM suppware WHERE compno = ? AND brandcd = ? AND prodcd = ? AND suppdt = ?",
					cmp(), brandcd, prodcd, day);
			// Days without movement are skipped except the first, so the grid always opens with
			// the starting stock; a start of 10 followed by a day with 5 in and 3 out shows 10, 5,
			// 3, 12.
			if (recv == 0 && sale == 0 && d.isAfter(from)) continue;
			List<String> r = new ArrayList<String>();
			r.add(String.valueOf(no++));
			r.add(day);
			r.add(String.valueOf(stock));
			r.add(String.valueOf(recv));
			r.add(String.valueOf(sale));
			// The stock carries over, so each shown row's base equals the stock of the row before
			// it.
			stock = stock + recv - sale;
			r.add(String.valueOf(stock));
			out.add(r);
		}
		return out;
	}

	/** First day (yyyy-MM-dd) of the 120-day window ending on the date (yyyyMMdd). */
	public String getOverStockListDate(String date) throws Exception {
		// Going back 119 days and counting the end day gives 120 days; LocalDate.toString returns
		// the dashed ISO form.
		return LocalDate.parse(date, YMD).minusDays(119).toString();
	}

	/**
	 * Products with more stock than the last 120 days' sales justify: 0 No, 1 code, 2 name,
	 * 3 registered at, 4 sold in 120 days, 5 average per day, 6-8 average x 20/40/60 days,
	 * 9 stock, 10-12 stock over 20/40/60 days of sales.
	 */
	public List<List<String>> getOverStockList(String date) throws Exception {
		LocalDate end = LocalDate.parse(date, YMD);
		// The same 120-day window as getOverStockListDate, written as yyyyMMdd to compare with
		// suppware dates.
		String from = end.minusDays(119).format(YMD);
		// The daily average is sold / 120 rounded to 2 places; the need for 20, 40 or 60 days is
		// average x days rounded, and the surplus is stock minus need. A product is kept when its
		// 20-day surplus is positive: 240 sold gives 2 a day and a 20-day need of 40, so a stock
		// of 100 leaves 60. The sums cover all brands of the company.
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS no, x.prodcd, x.prodnm, x.regdt, CAST(x.q AS CHAR), CAST(ROUND(x.q / 120, 2) AS CHAR), "
				+ "CAST(ROUND(x.q / 120 * 20) AS CHAR), CAST(ROUND(x.q / 120 * 40) AS CHAR), CAST(ROUND(x.q / 120 * 60) AS CHAR), CAST(x.w AS CHAR), "
				+ "CAST(x.w - ROUND(x.q / 120 * 20) AS CHAR), CAST(x.w - ROUND(x.q / 120 * 40) AS CHAR), CAST(x.w - ROUND(x.q / 120 * 60) AS CHAR) "
				+ "FROM (SELECT p.prodcd, IFNULL(p.prodnm,'') AS prodnm, IFNULL(DATE_FORMAT(p.insertdt,'%Y-%m-%d %H:%i'),'') AS regdt, "
				+ "IFNULL((SELECT SUM(u.qty) FROM suppware u WHERE u.compno = p.compno AND u.prodcd = p.prodcd AND u.suppdt BETWEEN ? AND ?),0) AS q, "
				+ "IFNULL((SELECT SUM(s.qty) FROM warestock s WHERE s.compno = p.compno AND s.prodcd = p.prodcd),0) AS w "
				+ "FROM prodmst p WHERE p.compno = ?) x WHERE x.w - ROUND(x.q / 120 * 20) > 0 ORDER BY x.prodcd",
				from, date, cmp());
		return numbered(rows);
	}

	// ------------------------------------------------------------------ location moves

	private static MoveWareDto toMove(List<String> r) {
		// Maps MOVE_SELECT's 17 columns by position; the image is the product code, and the
		// numeric parts go through toInt.
		MoveWareDto d = new MoveWareDto();
		d.setBrandcd(DaoSupport.toInt(r.get(0)));
		d.setMovedt(r.get(1));
		d.setMoveseq(DaoSupport.toInt(r.get(2)));
		d.setSeq(DaoSupport.toInt(r.get(3)));
		d.setProdcd(r.get(4));
		d.setImg(r.get(4));
		d.setProdnm(r.get(5));
		d.setOld_warecd(DaoSupport.toInt(r.get(6)));
		d.setOld_warenm(r.get(7));
		d.setOld_neccd1(r.get(8));
		d.setOld_neccd2(DaoSupport.toInt(r.get(9)));
		d.setOld_neccd3(DaoSupport.toInt(r.get(10)));
		d.setNew_warecd(DaoSupport.toInt(r.get(11)));
		d.setNew_warenm(r.get(12));
		d.setNew_neccd1(r.get(13));
		d.setNew_neccd2(DaoSupport.toInt(r.get(14)));
		d.setNew_neccd3(DaoSupport.toInt(r.get(15)));
		d.setQty(DaoSupport.toInt(r.get(16)));
		return d;
	}

	/**
	 * Rack parts 2 and 3 read as "0" when NULL, so toMove gets numbers, and warehouse names are ""
	 * when the code has no warehouse row.
	 */
	private static final String MOVE_SELECT = "SELECT CAST(d.brandcd AS CHAR), d.movedt, CAST(d.moveseq AS CHAR), CAST(d.seq AS CHAR), d.prodcd, "
			+ "IFNULL(p.prodnm,''), CAST(d.old_warecd AS CHAR), IFNULL(ow.warenm,''), IFNULL(d.old_neccd1,''), IFNULL(d.old_neccd2,'0'), "
			+ "IFNULL(d.old_neccd3,'0'), CAST(d.new_warecd AS CHAR), IFNULL(nw.warenm,''), IFNULL(d.new_neccd1,''), IFNULL(d.new_neccd2,'0'), "
			+ "IFNULL(d.new_neccd3,'0'), CAST(IFNULL(d.qty,0) AS CHAR) FROM movedtl d "
			+ "LEFT JOIN prodmst p ON p.compno = d.compno AND p.prodcd = d.prodcd "
			+ "LEFT JOIN warehouse ow ON ow.compno = d.compno AND ow.warecd = d.old_warecd "
			+ "LEFT JOIN warehouse nw ON nw.compno = d.compno AND nw.warecd = d.new_warecd ";

	/** Moves of a brand between two dates (first line of each move), searching product code (opt 0) or name (opt 1). */
	public List<MoveWareDto> getMoveMstByOption(int brandcd, String from, String to, int opt, String optStr) throws Exception {
		List<MoveWareDto> list = new ArrayList<MoveWareDto>();
		int no = 1;
		// One row per move, taken from its lowest-seq line, so the search text is tested against
		// that line's product only.
		for (List<String> r : DaoSupport.rows(MOVE_SELECT + "WHERE d.compno = ? AND d.brandcd = ? AND d.movedt BETWEEN ? AND ? AND d.seq = "
				+ "(SELECT MIN(x.seq) FROM movedtl x WHERE x.compno = d.compno AND x.brandcd = d.brandcd AND x.movedt = d.movedt AND x.moveseq = d.moveseq) "
				+ "AND " + (opt == 1 ? "IFNULL(p.prodnm,'')" : "d.prodcd") + " LIKE ? ORDER BY d.movedt, d.moveseq",
				cmp(), brandcd, from, to, "%" + (optStr == null ? "" : optStr) + "%")) {
			MoveWareDto d = toMove(r);
			d.setRownum(no++);
			// The company number from the session is converted to a number for the DTO.
			d.setCompno(DaoSupport.toInt(cmp()));
			// The first line's quantity is replaced by the move's total over all its lines, at the
			// cost of one extra query per move.
			d.setQty(DaoSupport.intValue("SELECT IFNULL(SUM(qty),0) FROM movedtl WHERE compno = ? AND brandcd = ? AND movedt = ? AND moveseq = ?", cmp(),
					brandcd, d.getMovedt(), d.getMoveseq()));
			list.add(d);
		}
		return list;
	}

	/** Lines of one move. */
	public List<MoveWareDto> getMoveDtl(int brandcd, Object movedt, Object moveseq) throws Exception {
		List<MoveWareDto> list = new ArrayList<MoveWareDto>();
		int no = 1;
		for (List<String> r : DaoSupport.rows(MOVE_SELECT + "WHERE d.compno = ? AND d.brandcd = ? AND d.movedt = ? AND d.moveseq = ? ORDER BY d.seq",
				cmp(), brandcd, String.valueOf(movedt), DaoSupport.toInt(String.valueOf(moveseq)))) {
			MoveWareDto d = toMove(r);
			d.setRownum(no++);
			d.setCompno(DaoSupport.toInt(cmp()));
			list.add(d);
		}
		return list;
	}

	/** Creates the move header for new lines (moveseq 0) and numbers the lines; returns them. */
	public List<MoveWareDto> setLocationMoveMst(final List<MoveWareDto> list) throws Exception {
		// Empty lists and lists already numbered (a first moveseq above 0) come back unchanged;
		// only the first item decides this.
		if (list == null || list.isEmpty() || list.get(0).getMoveseq() > 0) {
			return list;
		}
		return DaoSupport.tx(new DaoSupport.Work<List<MoveWareDto>>() {
			public List<MoveWareDto> run(Connection c) throws Exception {
				MoveWareDto first = list.get(0);
				// A missing move date defaults to today.
				String movedt = first.getMovedt() == null || first.getMovedt().isEmpty() ? LocalDate.now().format(YMD) : first.getMovedt();
				// Move numbers restart for each brand and date, like receipt numbers.
				int moveseq = DaoSupport.intValue(c, "SELECT IFNULL(MAX(moveseq),0) + 1 FROM movemst WHERE compno = ? AND brandcd = ? AND movedt = ?", cmp(),
						first.getBrandcd(), movedt);
				// The move master stores only the first line's product.
				DaoSupport.update(c, "INSERT INTO movemst (compno, brandcd, movedt, moveseq, prodcd, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, NOW())",
						cmp(), first.getBrandcd(), movedt, moveseq, first.getProdcd(), DaoSupport.userId());
				int seq = 0;
				// Lines get seq 1 to n in list order and items with brand 0 take the first item's
				// brand; the list is changed in place and returned.
				for (MoveWareDto d : list) {
					d.setMovedt(movedt);
					d.setMoveseq(moveseq);
					d.setSeq(++seq);
					if (d.getBrandcd() == 0) d.setBrandcd(first.getBrandcd());
				}
				return list;
			}
		});
	}

	/** Stores the move lines and moves the stock from the old to the new location. */
	public void setLocationMoveDtl(final List<MoveWareDto> list) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (MoveWareDto d : list) {
					// Lines with quantity 0 are neither stored nor moved.
					if (d.getQty() == 0) continue;
					int n = DaoSupport.update(c, "INSERT IGNORE INTO movedtl (compno, brandcd, movedt, moveseq, seq, prodcd, old_warecd, old_neccd1, old_neccd2, "
							+ "old_neccd3, new_warecd, new_neccd1, new_neccd2, new_neccd3, qty) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cmp(),
							d.getBrandcd(), d.getMovedt(), d.getMoveseq(), d.getSeq(), d.getProdcd(), d.getOld_warecd(), DaoSupport.nz(d.getOld_neccd1()),
							String.valueOf(d.getOld_neccd2()), String.valueOf(d.getOld_neccd3()), d.getNew_warecd(), DaoSupport.nz(d.getNew_neccd1()),
							String.valueOf(d.getNew_neccd2()), String.valueOf(d.getNew_neccd3()), d.getQty());
					// INSERT IGNORE reports 0 rows for a line already stored under the same key,
					// and the stock is then left alone, so saving a move twice moves the stock
					// only once.
					if (n == 0) continue;
					// Subtracts at the old location and adds at the new one in the same
					// transaction, so moving 4 takes 4 off the old rack and puts 4 on the new.
					PickupDao.addStock(c, d.getBrandcd(), d.getOld_warecd(), DaoSupport.nz(d.getOld_neccd1()), String.valueOf(d.getOld_neccd2()),
							String.valueOf(d.getOld_neccd3()), d.getProdcd(), -d.getQty());
					PickupDao.addStock(c, d.getBrandcd(), d.getNew_warecd(), DaoSupport.nz(d.getNew_neccd1()), String.valueOf(d.getNew_neccd2()),
							String.valueOf(d.getNew_neccd3()), d.getProdcd(), d.getQty());
				}
				return null;
			}
		});
	}
}
