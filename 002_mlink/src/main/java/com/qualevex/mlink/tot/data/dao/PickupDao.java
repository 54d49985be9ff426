/*
 * Moves orders from orddtl into courier pickup rows in pickupexp, and from there into shipping
 * lines (suppdtl) and stock takes (suppware) that change warestock. The usual sequence is to read
 * candidates with getExpPickupList(String), store them with setPickupExp and mark the orders with
 * setAsignOrddtl. Later, getExpSupplyList copies unshipped pickup rows to suppdtl and stamps them,
 * and setSuppwareInsert takes stock per location. The reset and clear methods undo these steps,
 * and addStock is the one place here where warestock quantities change. PICK_COLS, pickSelect,
 * toDto and toRow tie row positions to pickupexp columns and PickupDto properties, so they must
 * keep the same order.
 */
package com.qualevex.mlink.tot.data.dao;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Courier allocation ("할당") of orders and shipping confirmation ("출고확정").
 *
 * orddtl holds the uploaded orders (upload date orddt, round ordseq, line seq). Creating an
 * allocation copies the chosen orders into pickupexp under an allocation date and round
 * (asigndt, asignseq) and marks the orders as allocated. A pickup row, as the allocation screens
 * show it, has these columns (PICK_COLS): 0 upload date, 1 round, 2 No., 3 order time,
 * 4 receiver, 5 zip, 6 address, 7 mobile, 8 phone, 9 quantity, 10 delivery fee, 11 credit,
 * 12 delivered goods, 13 message, 14 packing, 15 delivery kind, 16 Sabangnet order no, 17 mall id,
 * 18 orderer, 19 other message, 20 mall code, 21 order amount, 22 product code, 23 option,
 * 24 bundle name, 25 box count, 26 courier file, 27 courier code, 28 set flag, 29 main product,
 * 30 bundle quantity, 31 product name, 32 spec, 33 order quantity, 34 rack bundle name,
 * 35 option product, 36 ships with others, 37 fee name, 38 courier, 39 invoice no, 40 note,
 * 41 invoice sent at, 42 invoice received at, 43 rack, 44 floor, 45 cell, 46 flag,
 * 47 shipped date, 48 shipped quantity, 49 delivery area check.
 * Shipping confirmation writes suppdtl (lines) and suppware (stock taken from the racks) and
 * takes the quantity off warestock.
 */
public class PickupDao {

	/** Column of pickupexp for each position of a pickup row. */
	static final String[] PICK_COLS = { "orddt", "ordseq", "seq", "rorddt", "rcvnam", "pstno", "addr", "clpno", "telno", "qty",
			"shpfee", "credit", "expprodnm", "messge", "pkgclss", "shipcls", "sabordno", "shopid", "ordnm", "etcmsg", "mallcd", "ordamt",
			"prodcd", "optdesc", "expbundnm", "boxcnt", "expfile", "expcd", "flagset", "prodcdm", "expinvqty", "prodnm", "specdes",
			"picqty", "racknm", "optprodcd", "expinner", "expcostnm", "expnm", "invno", "etc", "expsenddt", "exprecvdt", "neccd1",
			"neccd2", "neccd3", "flag", "suppdt", "qty2", "param3" };

	/**
	 * Builds the SELECT list in PICK_COLS order with NULLs as blanks. alias is prepended verbatim,
	 * so "p." gives IFNULL(p.orddt,''), and the callers here pass "".
	 */
	static String pickSelect(String alias) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < PICK_COLS.length; i++) {
			if (i > 0) sb.append(", ");
			sb.append("IFNULL(").append(alias).append(PICK_COLS[i]).append(",'')");
		}
		return sb.toString();
	}

	/**
	 * Upper-cases the first letter to form accessor names, so rcvnam becomes Rcvnam and the setter
	 * setRcvnam.
	 */
	private static String cap(String s) {
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/** A pickup row as a PickupDto (same fields as the column names). */
	static PickupDto toDto(List<String> row) {
		PickupDto dto = new PickupDto();
		// Walks the shorter of PICK_COLS and the row, calling setX by reflection. A column with no
		// matching String setter is skipped silently, which leaves that DTO field unset.
		for (int i = 0; i < PICK_COLS.length && i < row.size(); i++) {
			try {
				Method m = PickupDto.class.getMethod("set" + cap(PICK_COLS[i]), String.class);
				m.invoke(dto, row.get(i));
			} catch (Exception e) {
				// every pickup column has a String setter
			}
		}
		return dto;
	}

	/** A PickupDto as a pickup row. */
	static List<String> toRow(PickupDto dto) {
		List<String> row = new ArrayList<String>();
		// Reads each getter in PICK_COLS order, so the row always has all 50 positions; a null
		// value or a failed lookup yields "".
		for (String c : PICK_COLS) {
			String v = "";
			try {
				Object o = PickupDto.class.getMethod("get" + cap(c)).invoke(dto);
				v = o == null ? "" : String.valueOf(o);
			} catch (Exception e) {
				// every pickup column has a getter
			}
			row.add(v);
		}
		return row;
	}

	/**
	 * Converts row by row with toDto, keeping the input order.
	 */
	static List<PickupDto> toDtos(List<List<String>> rows) {
		List<PickupDto> list = new ArrayList<PickupDto>();
		for (List<String> r : rows) {
			list.add(toDto(r));
		}
		return list;
	}

	// ------------------------------------------------------------------ allocation

	/**
	 * Orders to allocate. orderStr holds comma-separated entries of company (5), brand (5), upload
	 * date (8), round (2), first line (5), last line (5). Rows: 0 upload date, 1 round, 2 line,
	 * 3 zip, 4 address, 5 phone, 6 mobile, 7 quantity, 8 unit price, 9 order time, 10 receiver,
	 * 11 delivery fee, 12 credit, 13 option, 14 message, 15 packing, 16 delivery kind,
	 * 17 Sabangnet order no, 18 mall id, 19 orderer, 20 product code, 21 product name, 22 spec,
	 * 23 other message, 24 courier group, 25 courier, 26 mall code, 27 order amount, 28 courier
	 * file, 29 box count, 30 bundle name, 31 bundle quantity, 32 main product, 33 set flag,
	 * 34 rack bundle name, 35 option product, 36 ships with others, 37 fee name, 38 rack,
	 * 39 floor, 40 flag (3 = left out), 41 cell.
	 */
	public List<List<String>> getExpPickupList(String orderStr) throws Exception {
		List<List<String>> result = new ArrayList<List<String>>();
		if (orderStr == null) return result;
		for (String entry : orderStr.split(",")) {
			entry = entry.trim();
			if (entry.length() < 30) continue;
			int brandcd = Integer.parseInt(entry.substring(5, 10));
			String orddt = entry.substring(10, 18);
			int ordseq = Integer.parseInt(entry.substring(18, 20));
			int from = Integer.parseInt(entry.substring(20, 25));
			int to = Integer.parseInt(entry.substring(25, 30));
			// The unit price (8) is the amount divided by the quantity, rounded, so 30000 over 3
			// pieces gives 10000; with quantity 0 the whole amount stands. A blank delivery fee
			// reads as "0", and the courier group (24) falls back to the courier name. Flag 40 is
			// "3" for lines already allocated. Rows are appended entry by entry.
			result.addAll(DaoSupport.rows("SELECT o.orddt, CAST(o.ordseq AS CHAR), CAST(o.seq AS CHAR), IFNULL(o.pstno,''), IFNULL(o.addr,''), "
					+ "IFNULL(o.telno,''), IFNULL(o.clpno,''), CAST(IFNULL(o.qty,0) AS CHAR), "
					+ "CAST(CASE WHEN IFNULL(o.qty,0) > 0 THEN ROUND(IFNULL(o.ordamt,0) / o.qty) ELSE IFNULL(o.ordamt,0) END AS CHAR), "
					+ "IFNULL(o.rorddt,''), IFNULL(o.rcvnam,''), IFNULL(NULLIF(o.shpfee,''),'0'), IFNULL(o.credit,''), IFNULL(o.optdesc,''), "
					+ "IFNULL(o.messge,''), IFNULL(o.pkgclss,''), IFNULL(o.shipcls,''), IFNULL(o.sabordno,''), IFNULL(o.shopid,''), "
					+ "IFNULL(o.ordnm,''), IFNULL(o.prodcd,''), IFNULL(p.prodnm,''), IFNULL(p.specdes,''), IFNULL(o.etcmsg,''), "
					+ "IFNULL(e.expgroup, IFNULL(e.expnm,'')), IFNULL(e.expnm,''), IFNULL(o.mallcd,''), CAST(IFNULL(o.ordamt,0) AS CHAR), "
					+ "IFNULL(p.expfile,''), CAST(IFNULL(p.boxqty,0) AS CHAR), IFNULL(p.expbundnm,''), CAST(IFNULL(p.expinvqty,0) AS CHAR), "
					+ "IFNULL(p.prodcdm,''), IFNULL(p.prodgubun,''), IFNULL(p.racknm,''), IFNULL(p.optprodcd,''), IFNULL(p.expinner,''), "
					+ "IFNULL(p.expcostnm,''), IFNULL(r.neccd1,''), IFNULL(r.neccd2,''), "
					+ "CASE WHEN IFNULL(o.asignyn,'N') = 'Y' THEN '3' ELSE '' END, IFNULL(r.neccd3,'') "
					+ "FROM orddtl o LEFT JOIN prodmst p ON p.compno = o.compno AND p.prodcd = o.prodcd "
					+ "LEFT JOIN expcode e ON e.expcd = p.expcd "
					+ "LEFT JOIN prodrack r ON r.compno = o.compno AND r.prodcd = o.prodcd "
					+ "WHERE o.compno = ? AND o.brandcd = ? AND o.orddt = ? AND o.ordseq = ? AND o.seq BETWEEN ? AND ? ORDER BY o.seq",
					DaoSupport.compno(), brandcd, orddt, ordseq, from, to));
		}
		return result;
	}

	/** Pickup rows (PICK_COLS) of orders of a brand by upload date and rounds from..to. */
	public List<List<String>> getExpPickupList(int brandcd, String orddt, String ordseq, String eseq) throws Exception {
		int from = DaoSupport.toInt(ordseq);
		int to = DaoSupport.toInt(eseq);
		// A last round below the first is raised to it, so rounds 3..1 read round 3 alone. Within
		// a line, hand-added rows (addseq above 0) sort after the allocated one.
		if (to < from) to = from;
		return DaoSupport.rows("SELECT " + pickSelect("") + " FROM pickupexp WHERE compno = ? AND brandcd = ? AND orddt = ? "
				+ "AND ordseq BETWEEN ? AND ? ORDER BY orddt, ordseq, seq, addseq", DaoSupport.compno(), brandcd, orddt, from, to);
	}

	/**
	 * Stores the allocation rows (getExpPickupList(String) layout) under an allocation date and round;
	 * expfile is the courier group (24, as the allocation dialog sets it) that 할당관리 puts in its tabs.
	 */
	public void setPickupExp(final int brandcd, final String asigndt, final String asignseq, final List<List<String>> rows) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : rows) {
					// Rows flagged "3" were already allocated, so they are not stored again.
					if ("3".equals(DaoSupport.at(r, 40))) continue;
					// Values are picked by index because the allocation row order differs from
					// pickupexp's; for example, mobile 6 goes to clpno and phone 5 to telno.
					// expprodnm is the product name plus the option when one is set. Quantity 7
					// fills both qty and picqty, courier 25 fills both expcd and expnm, and rack
					// 38, floor 39 and cell 41 fill neccd1..3. addseq is 0 for every allocated
					// row.
					DaoSupport.update(c, "INSERT INTO pickupexp (compno, brandcd, asigndt, asignseq, orddt, ordseq, seq, addseq, rorddt, rcvnam, pstno, "
							+ "addr, clpno, telno, qty, shpfee, credit, expprodnm, messge, pkgclss, shipcls, sabordno, shopid, ordnm, etcmsg, mallcd, "
							+ "ordamt, prodcd, optdesc, expbundnm, boxcnt, expfile, expcd, flagset, prodcdm, expinvqty, prodnm, specdes, picqty, "
							+ "racknm, optprodcd, expinner, expcostnm, expnm, neccd1, neccd2, neccd3, insertdt) "
							+ "VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
							+ "?, ?, ?, ?, ?, ?, ?, ?, NOW())",
							DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq), DaoSupport.at(r, 0), DaoSupport.toInt(DaoSupport.at(r, 1)),
							DaoSupport.toInt(DaoSupport.at(r, 2)), DaoSupport.at(r, 9), DaoSupport.at(r, 10), DaoSupport.at(r, 3), DaoSupport.at(r, 4),
							DaoSupport.at(r, 6), DaoSupport.at(r, 5), DaoSupport.at(r, 7), DaoSupport.at(r, 11), DaoSupport.at(r, 12),
							DaoSupport.at(r, 21) + (DaoSupport.at(r, 13).isEmpty() ? "" : " " + DaoSupport.at(r, 13)), DaoSupport.at(r, 14),
							DaoSupport.at(r, 15), DaoSupport.at(r, 16), DaoSupport.at(r, 17), DaoSupport.at(r, 18), DaoSupport.at(r, 19),
							DaoSupport.at(r, 23), DaoSupport.at(r, 26), DaoSupport.at(r, 27), DaoSupport.at(r, 20), DaoSupport.at(r, 13),
							DaoSupport.at(r, 30), DaoSupport.at(r, 29), DaoSupport.at(r, 24), DaoSupport.at(r, 25), DaoSupport.at(r, 33),
							DaoSupport.at(r, 32), DaoSupport.at(r, 31), DaoSupport.at(r, 21), DaoSupport.at(r, 22), DaoSupport.at(r, 7),
							DaoSupport.at(r, 34), DaoSupport.at(r, 35), DaoSupport.at(r, 36), DaoSupport.at(r, 37), DaoSupport.at(r, 25),
							DaoSupport.at(r, 38), DaoSupport.at(r, 39), DaoSupport.at(r, 41));
				}
				return null;
			}
		});
	}

	/** Marks the allocated orders of one upload date/round (rows as in getExpPickupList(String)). */
	public void setAsignOrddtl(final int brandcd, final String orddt, final String ordseq, String eseq, final String asigndt,
			final String asignseq, final List<List<String>> rows) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (List<String> r : rows) {
					// Only rows of this upload date and round are marked, so a caller holding rows
					// of several rounds calls this once per round. Rounds are compared after
					// toInt.
					if (!orddt.equals(DaoSupport.at(r, 0)) || DaoSupport.toInt(ordseq) != DaoSupport.toInt(DaoSupport.at(r, 1))) continue;
					// Flag "3" rows keep the allocation they already have.
					if ("3".equals(DaoSupport.at(r, 40))) continue;
					DaoSupport.update(c, "UPDATE orddtl SET asignyn = 'Y', asigndt = ?, asignseq = ? WHERE compno = ? AND brandcd = ? AND orddt = ? "
							+ "AND ordseq = ? AND seq = ?", asigndt, DaoSupport.toInt(asignseq), DaoSupport.compno(), brandcd, orddt,
							DaoSupport.toInt(ordseq), DaoSupport.toInt(DaoSupport.at(r, 2)));
				}
				return null;
			}
		});
	}

	/** Removes the allocation mark of the orders of an allocation date/round. */
	public void clearAsignOrddtl(int brandcd, String asigndt, String asignseq) throws Exception {
		// Undoes setAsignOrddtl for every order of this allocation, whichever upload date the
		// order came from.
		DaoSupport.update("UPDATE orddtl SET asignyn = 'N', asigndt = NULL, asignseq = NULL WHERE compno = ? AND brandcd = ? AND asigndt = ? "
				+ "AND asignseq = ?", DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/** Deletes the pickup rows of an allocation date/round. */
	public void ExpPickUpListReset(int brandcd, String asigndt, String asignseq) throws Exception {
		// Matches on the allocation keys only, so hand-added rows go too. This delete does not
		// test suppdt itself; isCanExpPickUpListReset is the check for shipped rows.
		DaoSupport.update("DELETE FROM pickupexp WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ?", DaoSupport.compno(),
				brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/** True when some row of the allocation is already shipped (then it may not be reset). */
	public boolean isCanExpPickUpListReset(int brandcd, String asigndt, String asignseq) throws Exception {
		// A row counts as shipped once getExpSupplyList has stamped a suppdt on it.
		return DaoSupport.exists("SELECT seq FROM pickupexp WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? "
				+ "AND IFNULL(suppdt,'') <> '' LIMIT 1", DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/** True when the allocation date/round has pickup rows. */
	public boolean isPickupExp(int brandcd, String asigndt, String asignseq) throws Exception {
		// Any row counts, shipped or not, including hand-added ones.
		return DaoSupport.exists("SELECT seq FROM pickupexp WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? LIMIT 1",
				DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/** True when some row of the allocation already has a courier and invoice. */
	public boolean isExistExpress(int brandcd, String asigndt, String asignseq) throws Exception {
		// Only a non-blank invno counts; a courier name alone does not.
		return DaoSupport.exists("SELECT seq FROM pickupexp WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? "
				+ "AND IFNULL(invno,'') <> '' LIMIT 1", DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/** Pickup rows (PICK_COLS) of an allocation date/round. */
	public List<List<String>> getExpPickupListView(int brandcd, String asigndt, String asignseq) throws Exception {
		// Ordered by courier name first, so the rows of one courier sit together.
		return DaoSupport.rows("SELECT " + pickSelect("") + " FROM pickupexp WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? "
				+ "ORDER BY expnm, orddt, ordseq, seq, addseq", DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
	}

	/**
	 * Returns the same rows as getExpPickupListView, converted through toDto.
	 */
	public List<PickupDto> getExpPickupListView2(int brandcd, String asigndt, String asignseq) throws Exception {
		return toDtos(getExpPickupListView(brandcd, asigndt, asignseq));
	}

	/** Courier file, courier and fee name set on a product: 0 file, 1 courier, 2 fee name (blanks when unknown). */
	public List<String> ExpFileList(String prodcd) throws Exception {
		// The left join keeps the product's file and fee name when its courier code has no expcode
		// row. A product that is not found gives three blanks.
		List<String> r = DaoSupport.row("SELECT IFNULL(p.expfile,''), IFNULL(e.expnm,''), IFNULL(p.expcostnm,'') FROM prodmst p "
				+ "LEFT JOIN expcode e ON e.expcd = p.expcd WHERE p.compno = ? AND p.prodcd = ?", DaoSupport.compno(), prodcd);
		while (r.size() < 3) r.add("");
		return r;
	}

	/**
	 * Adds one pickup row by hand (upload date, line, round, order time, receiver, product, name,
	 * zip, address, phone, quantity, fee, credit, message, orderer, amount, courier file, courier,
	 * other message, invoice, courier name, fee name, delivery kind, brand). Returns the row count.
	 */
	public int PickupListInsert(String orddt, String seq, String ordseq, String rorddt, String rcvnam, String prodcd, String prodnm,
			String pstno, String addr, String telno, String qty, String shpfee, String credit, String messge, String ordnm, String ordamt,
			String expfile, String expcd, String etcmsg, String invno, String expnm, String expcostnm, String shipcls, int brandcd)
			throws Exception {
		// addseq numbers extra rows for the same order line after the highest existing one, so the
		// allocated row (0) and earlier extras keep their keys. With addseq 0 and 1 present, the
		// new row gets 2.
		int addseq = DaoSupport.intValue("SELECT IFNULL(MAX(addseq),0) + 1 FROM pickupexp WHERE compno = ? AND brandcd = ? AND orddt = ? "
				+ "AND ordseq = ? AND seq = ?", DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq), DaoSupport.toInt(seq));
		// The new row joins the latest allocation date already used for this upload date/round,
		// and the highest allocation round within that date.
		String asigndt = DaoSupport.value("SELECT IFNULL(MAX(asigndt),'') FROM pickupexp WHERE compno = ? AND brandcd = ? AND orddt = ? "
				+ "AND ordseq = ?", DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq));
		int asignseq = DaoSupport.intValue("SELECT IFNULL(MAX(asignseq),0) FROM pickupexp WHERE compno = ? AND brandcd = ? AND orddt = ? "
				+ "AND ordseq = ? AND IFNULL(asigndt,'') = ?", DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq), asigndt);
		// With no allocation yet, the upload date is used as the allocation date and the round is
		// 0. telno fills both phone columns, qty both qty and picqty, and prodnm both name
		// columns. The three reads and the insert are separate calls, not one DaoSupport.tx unit.
		return DaoSupport.update("INSERT INTO pickupexp (compno, brandcd, asigndt, asignseq, orddt, ordseq, seq, addseq, rorddt, rcvnam, prodcd, "
				+ "prodnm, expprodnm, pstno, addr, telno, clpno, qty, picqty, shpfee, credit, messge, ordnm, ordamt, expfile, expcd, etcmsg, invno, "
				+ "expnm, expcostnm, shipcls, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
				DaoSupport.compno(), brandcd, asigndt.isEmpty() ? orddt : asigndt, asignseq, orddt, DaoSupport.toInt(ordseq),
				DaoSupport.toInt(seq), addseq, rorddt, rcvnam, prodcd, prodnm, prodnm, pstno, addr, telno, telno, qty, qty, shpfee, credit,
				messge, ordnm, ordamt, expfile, expcd, etcmsg, invno, expnm, expcostnm, shipcls);
	}

	/** Saves the edited invoice fields of one pickup row. */
	public void ExpCodeNExpnmUpdate(String seq, String ordseq, String rcvnam, String prodcd, String prodnm, String invno, String expnm,
			String orddt, String addr, String telno, String qty, String shpfee, String credit, String messge, String sabordno, String ordnm,
			String ordamt, String expcd, String etcmsg, String pstno, int brandcd, String qty2) throws Exception {
		// Matches every row of the order line, including hand-added addseq rows, so they all
		// receive the same values. Quantities are written as the given text.
		DaoSupport.update("UPDATE pickupexp SET rcvnam = ?, prodcd = ?, prodnm = ?, invno = ?, expnm = ?, addr = ?, telno = ?, qty = ?, shpfee = ?, "
				+ "credit = ?, messge = ?, sabordno = ?, ordnm = ?, ordamt = ?, expcd = ?, etcmsg = ?, pstno = ?, qty2 = ? "
				+ "WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?",
				rcvnam, prodcd, prodnm, invno, expnm, addr, telno, qty, shpfee, credit, messge, sabordno, ordnm, ordamt, expcd, etcmsg, pstno,
				qty2, DaoSupport.compno(), brandcd, orddt, DaoSupport.toInt(ordseq), DaoSupport.toInt(seq));
	}

	/** Delivery fees charged so far to one receiver in an upload date/round. */
	public int getSumExpress(String orddt, String ordseq, Object rcvnam) throws Exception {
		// Blank fees count as 0 in the sum, and no brand filter applies. rcvnam goes through
		// String.valueOf, so a null is looked up as the text "null".
		return DaoSupport.intValue("SELECT IFNULL(SUM(CAST(IFNULL(NULLIF(shpfee,''),'0') AS SIGNED)),0) FROM pickupexp WHERE compno = ? "
				+ "AND orddt = ? AND ordseq = ? AND rcvnam = ?", DaoSupport.compno(), orddt, DaoSupport.toInt(ordseq), String.valueOf(rcvnam));
	}

	/**
	 * True when an address lies in an area of the given kind (expaddr: 1 island fee, 2 remote
	 * area, 3 cargo only); addr1/addr2 are the first words of the address, str an extra keyword.
	 */
	public Boolean getAddrCnt(String addr1, String addr2, String gubun, String str) throws Exception {
		// An empty addr2 or str skips its test. An expaddr row with an empty addr2 covers all of
		// addr1, and one with an empty keyword matches any str. Otherwise str must contain the
		// row's keyword, so keyword "X" matches str "aXb".
		return DaoSupport.intValue("SELECT COUNT(*) FROM expaddr WHERE gubun = ? AND addr1 = ? AND (? = '' OR addr2 = ? OR addr2 = '') "
				+ "AND (? = '' OR keyword = '' OR ? LIKE CONCAT('%', keyword, '%'))", gubun, addr1, addr2, addr2, str, str) > 0;
	}

	/** The extra delivery fee of an area (0 when none). */
	public int getAddrShpFee(String addr1, String addr2, String gubun, String str) throws Exception {
		// Uses the same matching as getAddrCnt. When several rows match, the highest fee is taken,
		// and no match gives 0.
		return DaoSupport.intValue("SELECT IFNULL(MAX(shpfee),0) FROM expaddr WHERE gubun = ? AND addr1 = ? AND (? = '' OR addr2 = ? OR addr2 = '') "
				+ "AND (? = '' OR keyword = '' OR ? LIKE CONCAT('%', keyword, '%'))", gubun, addr1, addr2, addr2, str, str);
	}

	// ------------------------------------------------------------------ rack picking list

	/**
	 * Picking list by rack for the orders in orderStr (see getExpPickupList(String)), courier
	 * orders (printOptionOA "O"), allocations ("A") and/or direct deliveries (printOptionDir "Y"
	 * or 직송; "N" or 택배 the others), as PickupRackListDialog prints them on the rack map:
	 * 0 rack, 1 floor, 2 cell, 3 product code, 4 name, 5 spec, 6 quantity, 7 orders. Products with
	 * no rack location (prodrack) have no place on the map and are left out.
	 */
	public List<List<String>> getRackProductList(String printOptionOA, String printOptionDir, String orderStr) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (String entry : orderStr == null ? new String[0] : orderStr.split(",")) {
			entry = entry.trim();
			// Uses the same entry layout as getExpPickupList(String). The inner join on prodrack
			// and the neccd1 test drop lines without a rack, and each rack, floor, cell and
			// product yields one row that sums the quantity and counts the order lines.
			if (entry.length() < 30) continue;
			StringBuilder sql = new StringBuilder("SELECT IFNULL(r.neccd1,''), IFNULL(r.neccd2,''), IFNULL(r.neccd3,''), "
					+ "o.prodcd, IFNULL(p.prodnm,''), IFNULL(p.specdes,''), CAST(SUM(IFNULL(o.qty,0)) AS CHAR), CAST(COUNT(*) AS CHAR) "
					+ "FROM orddtl o LEFT JOIN prodmst p ON p.compno = o.compno AND p.prodcd = o.prodcd "
					+ "JOIN prodrack r ON r.compno = o.compno AND r.prodcd = o.prodcd "
					+ "LEFT JOIN warehouse w ON w.compno = r.compno AND w.warecd = r.warecd "
					+ "WHERE o.compno = ? AND o.brandcd = ? AND o.orddt = ? AND o.ordseq = ? AND o.seq BETWEEN ? AND ? AND IFNULL(r.neccd1,'') <> '' ");
			// printOptionOA "A" keeps allocated lines and "O" keeps unallocated ones; any other
			// value keeps both.
			if ("A".equalsIgnoreCase(printOptionOA)) sql.append("AND IFNULL(o.asignyn,'N') = 'Y' ");
			if ("O".equalsIgnoreCase(printOptionOA)) sql.append("AND IFNULL(o.asignyn,'N') <> 'Y' ");
			// Direct delivery follows prodmst.directyn, and a line whose product has no prodmst
			// row counts as not direct. Any other printOptionDir value keeps both kinds.
			if ("Y".equalsIgnoreCase(printOptionDir) || "직송".equals(printOptionDir)) sql.append("AND IFNULL(p.directyn,'N') = 'Y' ");
			else if ("N".equalsIgnoreCase(printOptionDir) || "택배".equals(printOptionDir)) sql.append("AND IFNULL(p.directyn,'N') <> 'Y' ");
			// Rows of each entry come sorted by rack, floor, cell and product. Entries are only
			// concatenated, so the same place can appear once per entry.
			sql.append("GROUP BY r.neccd1, r.neccd2, r.neccd3, o.prodcd, p.prodnm, p.specdes ORDER BY 1, 2, 3, 4");
			out.addAll(DaoSupport.rows(sql.toString(), DaoSupport.compno(), Integer.parseInt(entry.substring(5, 10)), entry.substring(10, 18),
					Integer.parseInt(entry.substring(18, 20)), Integer.parseInt(entry.substring(20, 25)), Integer.parseInt(entry.substring(25, 30))));
		}
		return out;
	}

	/**
	 * Picking list by rack of allocations (할당기준 of PickupRackListDialog): orderStr holds comma-separated
	 * entries of company (5), brand (5), allocation date (8), round (2), then the first and the last number,
	 * each as day (2), round as typed and line No. (6). Rows as in getRackProductList: 0 rack, 1 floor,
	 * 2 cell, 3 product code, 4 name, 5 spec, 6 quantity, 7 orders; lines with no rack location are left out.
	 */
	public List<List<String>> getRackProductList1(String orderStr) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (String entry : orderStr == null ? new String[0] : orderStr.split(",")) {
			entry = entry.trim();
			if (entry.length() < 30) continue;
			// half splits the part after position 20 into two equal pieces, and the last six
			// characters of each piece are the line No. With a 40-character entry, half is 30, the
			// first No. is characters 24-29 and the last is 34-39. The day and round characters
			// before those six are not parsed.
			int half = 20 + (entry.length() - 20) / 2;
			// Reads pickupexp rather than orddtl, so hand-added rows count, and the rack comes
			// from the neccd columns copied at allocation.
			out.addAll(DaoSupport.rows("SELECT neccd1, IFNULL(neccd2,''), IFNULL(neccd3,''), prodcd, IFNULL(prodnm,''), IFNULL(specdes,''), "
					+ "CAST(SUM(IFNULL(qty,0)) AS CHAR), CAST(COUNT(*) AS CHAR) FROM pickupexp "
					+ "WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? AND seq BETWEEN ? AND ? AND IFNULL(neccd1,'') <> '' "
					+ "GROUP BY neccd1, neccd2, neccd3, prodcd, prodnm, specdes ORDER BY 1, 2, 3, 4",
					DaoSupport.compno(), Integer.parseInt(entry.substring(5, 10)), entry.substring(10, 18), Integer.parseInt(entry.substring(18, 20)),
					Integer.parseInt(entry.substring(half - 6, half)), Integer.parseInt(entry.substring(entry.length() - 6))));
		}
		return out;
	}

	// ------------------------------------------------------------------ stock per location

	private static List<SummeryDto> toSummery(List<List<String>> rows) {
		// Expects 14 columns in this order. The queries below fill the movement columns they do
		// not compute with "0".
		List<SummeryDto> list = new ArrayList<SummeryDto>();
		for (List<String> r : rows) {
			SummeryDto d = new SummeryDto();
			d.setWarecd(r.get(0));
			d.setWarenm(r.get(1));
			d.setNeccd1(r.get(2));
			d.setNeccd2(r.get(3));
			d.setNeccd3(r.get(4));
			d.setNecseq(r.get(5));
			d.setBrandcd(r.get(6));
			d.setProdcd(r.get(7));
			d.setProdnm(r.get(8));
			d.setBaseqty(r.get(9));
			d.setBef_receiveqty(r.get(10));
			d.setReceiveqty(r.get(11));
			d.setSaleqty(r.get(12));
			d.setWareqty(r.get(13));
			list.add(d);
		}
		return list;
	}

	/** Current stock of a product in each rack location. */
	public List<SummeryDto> getSum_warehouseqty(int brandcd, String prodcd) throws Exception {
		// Movement columns 9..12 are "0" here; only the current quantity at 13 is read.
		return toSummery(DaoSupport.rows("SELECT CAST(s.warecd AS CHAR), IFNULL(w.warenm,''), IFNULL(s.neccd1,''), IFNULL(s.neccd2,''), "
				+ "IFNULL(s.neccd3,''), CAST(s.necseq AS CHAR), CAST(s.brandcd AS CHAR), s.prodcd, IFNULL(p.prodnm,''), '0', '0', '0', '0', "
				+ "CAST(IFNULL(s.qty,0) AS CHAR) FROM warestock s LEFT JOIN warehouse w ON w.compno = s.compno AND w.warecd = s.warecd "
				+ "LEFT JOIN prodmst p ON p.compno = s.compno AND p.prodcd = s.prodcd WHERE s.compno = ? AND s.brandcd = ? AND s.prodcd = ? "
				+ "ORDER BY s.warecd, s.neccd1, s.neccd2, s.neccd3", DaoSupport.compno(), brandcd, prodcd));
	}

	/**
	 * Stock movement of a product per location in a period (yyyyMMdd): base stock, receipts before
	 * the period, receipts in it, shipped in it and the resulting stock.
	 */
	public List<SummeryDto> getSum_warehouseqtyPeriod(int brandcd, String prodcd, String sDate, String eDate) throws Exception {
		// The bind order follows the placeholders. eDate selects the latest stocktaking on or
		// before the end, and sDate bounds receipts before the period. The two sDate..eDate pairs
		// bound receipts and shipments. Receipts and shipments match the exact location, while
		// base stock sums the product's stocktaking lines of that date.
		return toSummery(DaoSupport.rows("SELECT CAST(s.warecd AS CHAR), IFNULL(w.warenm,''), IFNULL(s.neccd1,''), IFNULL(s.neccd2,''), "
				+ "IFNULL(s.neccd3,''), CAST(s.necseq AS CHAR), CAST(s.brandcd AS CHAR), s.prodcd, IFNULL(p.prodnm,''), "
				+ "CAST(IFNULL((SELECT SUM(d.realqty) FROM basestkdtl d WHERE d.compno = s.compno AND d.brandcd = s.brandcd AND d.prodcd = s.prodcd "
				+ "  AND d.stkdt = (SELECT MAX(m.stkdt) FROM basestkmst m WHERE m.compno = s.compno AND m.brandcd = s.brandcd AND m.stkdt <= ?)),0) AS CHAR), "
				+ "CAST(IFNULL((SELECT SUM(v.qty) FROM recvware v WHERE v.compno = s.compno AND v.brandcd = s.brandcd AND v.prodcd = s.prodcd "
				+ "  AND v.warecd = s.warecd AND v.neccd1 = s.neccd1 AND v.neccd2 = s.neccd2 AND v.neccd3 = s.neccd3 AND v.recvdt < ?),0) AS CHAR), "
				+ "CAST(IFNULL((SELECT SUM(v.qty) FROM recvware v WHERE v.compno = s.compno AND v.brandcd = s.brandcd AND v.prodcd = s.prodcd "
				+ "  AND v.warecd = s.warecd AND v.neccd1 = s.neccd1 AND v.neccd2 = s.neccd2 AND v.neccd3 = s.neccd3 AND v.recvdt BETWEEN ? AND ?),0) AS CHAR), "
				+ "CAST(IFNULL((SELECT SUM(u.qty) FROM suppware u WHERE u.compno = s.compno AND u.brandcd = s.brandcd AND u.prodcd = s.prodcd "
				+ "  AND u.warecd = s.warecd AND u.neccd1 = s.neccd1 AND u.neccd2 = s.neccd2 AND u.neccd3 = s.neccd3 AND u.suppdt BETWEEN ? AND ?),0) AS CHAR), "
				+ "CAST(IFNULL(s.qty,0) AS CHAR) FROM warestock s LEFT JOIN warehouse w ON w.compno = s.compno AND w.warecd = s.warecd "
				+ "LEFT JOIN prodmst p ON p.compno = s.compno AND p.prodcd = s.prodcd WHERE s.compno = ? AND s.brandcd = ? AND s.prodcd = ? "
				+ "ORDER BY s.warecd, s.neccd1, s.neccd2, s.neccd3",
				eDate, sDate, sDate, eDate, sDate, eDate, DaoSupport.compno(), brandcd, prodcd));
	}

	// ------------------------------------------------------------------ shipping confirmation

	/**
	 * Creates the shipping list (suppdtl) of an allocation for a shipping date/round from its
	 * pickup rows that are not shipped yet, and marks those rows shipped.
	 */
	public void getExpSupplyList(final int brandcd, final String asigndt, final String asignseq, final String suppdt, final String suppseq)
			throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				DaoSupport.update(c, "INSERT INTO suppdtl (compno, brandcd, suppdt, suppseq, ordhseq, expnm, invono, orddt, ordseq, seq, addseq, rcvnam, "
						+ "pstno, addr, prodcd, prodnm, qty, qty2, insertdt) "
						+ "SELECT compno, brandcd, ?, ?, CONCAT(orddt, LPAD(ordseq,2,'0'), LPAD(seq,5,'0')), IFNULL(expnm,''), IFNULL(invno,''), orddt, "
						+ "ordseq, seq, addseq, rcvnam, pstno, addr, prodcd, IFNULL(prodnm, expprodnm), CAST(IFNULL(NULLIF(picqty,''), qty) AS SIGNED), 0, NOW() "
						+ "FROM pickupexp WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? AND IFNULL(suppdt,'') = ''",
						suppdt, DaoSupport.toInt(suppseq), DaoSupport.compno(), brandcd, asigndt, DaoSupport.toInt(asignseq));
				// Stamping suppdt keeps these rows out of the next call and makes
				// isCanExpPickUpListReset report them as shipped.
				DaoSupport.update(c, "UPDATE pickupexp SET suppdt = ?, suppseq = ? WHERE compno = ? AND brandcd = ? AND asigndt = ? AND asignseq = ? "
						+ "AND IFNULL(suppdt,'') = ''", suppdt, DaoSupport.toInt(suppseq), DaoSupport.compno(), brandcd, asigndt,
						DaoSupport.toInt(asignseq));
				return null;
			}
		});
	}

	/** True when the shipping date/round already has lines. */
	public boolean isSuppDtl(int brandcd, String suppdt, String suppseq) throws Exception {
		// Any line of any courier counts.
		return DaoSupport.exists("SELECT seq FROM suppdtl WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ? LIMIT 1",
				DaoSupport.compno(), brandcd, suppdt, DaoSupport.toInt(suppseq));
	}

	/**
	 * Lines of a shipping date/round, optionally for one courier and one invoice: brand, shipping
	 * date/round, order no (ordhseq), courier, invoice (invono), upload date, round, line,
	 * receiver, zip, address, product, name, quantity and packed quantity (qty2).
	 */
	public List<PickupDto> getSuppDtlList(int brandcd, String suppdt, String suppseq, String expnm, String invono) throws Exception {
		List<PickupDto> list = new ArrayList<PickupDto>();
		StringBuilder sql = new StringBuilder("SELECT CAST(brandcd AS CHAR), suppdt, CAST(suppseq AS CHAR), ordhseq, IFNULL(expnm,''), "
				+ "IFNULL(invono,''), orddt, CAST(ordseq AS CHAR), CAST(seq AS CHAR), IFNULL(rcvnam,''), IFNULL(pstno,''), IFNULL(addr,''), "
				+ "IFNULL(prodcd,''), IFNULL(prodnm,''), CAST(IFNULL(qty,0) AS CHAR), CAST(IFNULL(qty2,0) AS CHAR) FROM suppdtl "
				+ "WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ? ");
		List<Object> params = new ArrayList<Object>();
		params.add(DaoSupport.compno());
		params.add(brandcd);
		params.add(suppdt);
		params.add(DaoSupport.toInt(suppseq));
		// A blank or 전체 courier and a blank invoice leave those filters out. The invoice matches
		// as a substring.
		if (expnm != null && !expnm.isEmpty() && !expnm.equals("전체")) {
			sql.append("AND expnm = ? ");
			params.add(expnm);
		}
		if (invono != null && !invono.isEmpty()) {
			sql.append("AND invono LIKE ? ");
			params.add("%" + invono + "%");
		}
		sql.append("ORDER BY expnm, invono, orddt, ordseq, seq");
		// Fields are set by position from the SELECT list, so the two must be changed together.
		for (List<String> r : DaoSupport.rows(sql.toString(), params.toArray())) {
			PickupDto d = new PickupDto();
			d.setBrandcd(r.get(0));
			d.setSuppdt(r.get(1));
			d.setSuppseq(r.get(2));
			d.setOrdhseq(r.get(3));
			d.setExpnm(r.get(4));
			d.setInvono(r.get(5));
			d.setOrddt(r.get(6));
			d.setOrdseq(r.get(7));
			d.setSeq(r.get(8));
			d.setRcvnam(r.get(9));
			d.setPstno(r.get(10));
			d.setAddr(r.get(11));
			d.setProdcd(r.get(12));
			d.setProdnm(r.get(13));
			d.setQty(r.get(14));
			d.setQty2(r.get(15));
			list.add(d);
		}
		return list;
	}

	/**
	 * Stock taken from the racks for one shipped order (dto: brand, shipping date/round, order no):
	 * warehouse, rack, floor, cell, placement no, product and quantity.
	 */
	public List<PickupDto> getSupplyWare(PickupDto dto, Object brandcd) throws Exception {
		List<PickupDto> list = new ArrayList<PickupDto>();
		// brandcd may be any object: it goes through String.valueOf before toInt and is copied as
		// text into each result. Rows come in placement order (necseq).
		for (List<String> r : DaoSupport.rows("SELECT CAST(warecd AS CHAR), IFNULL(neccd1,''), IFNULL(neccd2,''), IFNULL(neccd3,''), "
				+ "CAST(necseq AS CHAR), prodcd, CAST(IFNULL(qty,0) AS CHAR), suppdt, CAST(suppseq AS CHAR), ordhseq FROM suppware "
				+ "WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ? AND ordhseq = ? ORDER BY necseq",
				DaoSupport.compno(), DaoSupport.toInt(String.valueOf(brandcd)), dto.getSuppdt(), DaoSupport.toInt(dto.getSuppseq()),
				DaoSupport.nz(dto.getOrdhseq()))) {
			PickupDto d = new PickupDto();
			d.setBrandcd(String.valueOf(brandcd));
			d.setWarecd(r.get(0));
			d.setNeccd1(r.get(1));
			d.setNeccd2(r.get(2));
			d.setNeccd3(r.get(3));
			d.setNecseq(r.get(4));
			d.setProdcd(r.get(5));
			d.setQty(r.get(6));
			d.setSuppdt(r.get(7));
			d.setSuppseq(r.get(8));
			d.setOrdhseq(r.get(9));
			list.add(d);
		}
		return list;
	}

	/** Gives the stock taken for one shipped order back to the racks and deletes it; returns the deleted row count. */
	public int setSuppwareDelete(final PickupDto dto) throws Exception {
		return DaoSupport.tx(new DaoSupport.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int brand = DaoSupport.toInt(dto.getBrandcd());
				// Each taken quantity is added back to its location before the records are
				// deleted, since in the other order nothing would be left to read. The returned
				// count is the delete's.
				for (List<String> r : DaoSupport.rows(c, "SELECT warecd, neccd1, neccd2, neccd3, prodcd, qty FROM suppware WHERE compno = ? "
						+ "AND brandcd = ? AND suppdt = ? AND suppseq = ? AND ordhseq = ?", DaoSupport.compno(), brand, dto.getSuppdt(),
						DaoSupport.toInt(dto.getSuppseq()), DaoSupport.nz(dto.getOrdhseq()))) {
					addStock(c, brand, DaoSupport.toInt(r.get(0)), r.get(1), r.get(2), r.get(3), r.get(4), DaoSupport.toInt(r.get(5)));
				}
				return DaoSupport.update(c, "DELETE FROM suppware WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ? AND ordhseq = ?",
						DaoSupport.compno(), brand, dto.getSuppdt(), DaoSupport.toInt(dto.getSuppseq()), DaoSupport.nz(dto.getOrdhseq()));
			}
		});
	}

	/** Records the stock taken from the racks for shipped orders and takes it off the stock. */
	public void setSuppwareInsert(final List<PickupDto> list) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// necseq counts entries across the whole list and is used only when a DTO carries
				// no positive necseq, so the first such entry gets 1, the second 2, and so on.
				int necseq = 0;
				for (PickupDto d : list) {
					int brand = DaoSupport.toInt(d.getBrandcd());
					int qty = DaoSupport.toInt(d.getQty());
					necseq++;
					DaoSupport.update(c, "INSERT INTO suppware (compno, brandcd, suppdt, suppseq, ordhseq, necseq, prodcd, warecd, neccd1, neccd2, neccd3, "
							+ "qty, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
							DaoSupport.compno(), brand, d.getSuppdt(), DaoSupport.toInt(d.getSuppseq()), DaoSupport.nz(d.getOrdhseq()),
							DaoSupport.toInt(d.getNecseq()) > 0 ? DaoSupport.toInt(d.getNecseq()) : necseq, d.getProdcd(),
							DaoSupport.toInt(d.getWarecd()), DaoSupport.nz(d.getNeccd1()), DaoSupport.nz(d.getNeccd2()), DaoSupport.nz(d.getNeccd3()), qty);
					// Taking stock is addStock with the negative quantity. A location with no
					// warestock row therefore gets one holding -qty.
					addStock(c, brand, DaoSupport.toInt(d.getWarecd()), DaoSupport.nz(d.getNeccd1()), DaoSupport.nz(d.getNeccd2()),
							DaoSupport.nz(d.getNeccd3()), d.getProdcd(), -qty);
					// qty2 on the shipping line of this order and product grows with each take,
					// recording how much has been taken against qty.
					DaoSupport.update(c, "UPDATE suppdtl SET qty2 = IFNULL(qty2,0) + ? WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ? "
							+ "AND ordhseq = ? AND prodcd = ?", qty, DaoSupport.compno(), brand, d.getSuppdt(), DaoSupport.toInt(d.getSuppseq()),
							DaoSupport.nz(d.getOrdhseq()), d.getProdcd());
				}
				return null;
			}
		});
	}

	/** Adds (or with a negative quantity takes) stock of a product at a rack location. */
	static void addStock(Connection c, int brandcd, int warecd, String neccd1, String neccd2, String neccd3, String prodcd, int qty)
			throws Exception {
		// Updates first, and inserts a row only when none matched, with necseq one above the
		// product's highest across all locations (1 for a product with no stock rows). Rack parts
		// pass through DaoSupport.nz on both the update and the insert, so the same values are
		// used for matching and storing.
		int n = DaoSupport.update(c, "UPDATE warestock SET qty = IFNULL(qty,0) + ?, modifydt = NOW() WHERE compno = ? AND brandcd = ? AND warecd = ? "
				+ "AND neccd1 = ? AND neccd2 = ? AND neccd3 = ? AND prodcd = ?", qty, DaoSupport.compno(), brandcd, warecd, DaoSupport.nz(neccd1),
				DaoSupport.nz(neccd2), DaoSupport.nz(neccd3), prodcd);
		if (n == 0) {
			int necseq = DaoSupport.intValue(c, "SELECT IFNULL(MAX(necseq),0) + 1 FROM warestock WHERE compno = ? AND brandcd = ? AND prodcd = ?",
					DaoSupport.compno(), brandcd, prodcd);
			DaoSupport.update(c, "INSERT INTO warestock (compno, brandcd, warecd, neccd1, neccd2, neccd3, necseq, prodcd, qty, modifydt) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())", DaoSupport.compno(), brandcd, warecd, DaoSupport.nz(neccd1), DaoSupport.nz(neccd2),
					DaoSupport.nz(neccd3), necseq, prodcd, qty);
		}
	}

	/** Deletes the shipping lines of a shipping date/round and frees the pickup rows again. */
	public void resetSupplyList(int brandcd, String suppdt, String suppseq) throws Exception {
		// Only the suppdtl lines are removed. clearSupplyPickupexp frees the pickup rows and
		// resetSuppwareList returns the stock, each as a separate call.
		DaoSupport.update("DELETE FROM suppdtl WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ?", DaoSupport.compno(), brandcd,
				suppdt, DaoSupport.toInt(suppseq));
	}

	/** Frees the pickup rows shipped with a shipping date/round. */
	public void clearSupplyPickupexp(int brandcd, String suppdt, String suppseq) throws Exception {
		// After this, getExpSupplyList picks these rows up again because their suppdt is blank.
		DaoSupport.update("UPDATE pickupexp SET suppdt = NULL, suppseq = NULL, qty2 = NULL WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ?",
				DaoSupport.compno(), brandcd, suppdt, DaoSupport.toInt(suppseq));
	}

	/** Gives back to the racks all stock taken by a shipping date/round and deletes those records. */
	public void resetSuppwareList(final int brandcd, final String suppdt, final String suppseq) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// Restores each record's quantity to its location before deleting all suppware of
				// the shipping date/round, for every order in it.
				for (List<String> r : DaoSupport.rows(c, "SELECT warecd, neccd1, neccd2, neccd3, prodcd, qty FROM suppware WHERE compno = ? "
						+ "AND brandcd = ? AND suppdt = ? AND suppseq = ?", DaoSupport.compno(), brandcd, suppdt, DaoSupport.toInt(suppseq))) {
					addStock(c, brandcd, DaoSupport.toInt(r.get(0)), r.get(1), r.get(2), r.get(3), r.get(4), DaoSupport.toInt(r.get(5)));
				}
				DaoSupport.update(c, "DELETE FROM suppware WHERE compno = ? AND brandcd = ? AND suppdt = ? AND suppseq = ?", DaoSupport.compno(),
						brandcd, suppdt, DaoSupport.toInt(suppseq));
				return null;
			}
		});
	}
}
