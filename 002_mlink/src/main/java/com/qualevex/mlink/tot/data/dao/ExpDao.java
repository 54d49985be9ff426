/*
 * Reads and saves a product's courier settings for each brand. getExpMstInfo, getExpQtyInfo,
 * getExpCostInfo and getExpSite load the screen. processUpdateExpInfo replaces the settings row
 * and both band lists in one transaction and copies part of the settings onto prodmst;
 * setExpressSite replaces the mall account list in a transaction of its own. Both savers delete
 * and then insert, so the caller's lists replace what was stored.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.util.List;

/**
 * Courier settings of a product (prodexp), its quantity bands (prodexpqty), cost bands
 * (prodexpcost) and the mall accounts whose orders use them (prodexpsite). The courier, file,
 * bundle and fee settings are also kept on the product master for the allocation.
 */
public class ExpDao {

	/**
	 * 0 product code, 1 name, 2 spec, 3 courier out "v", 4 courier code, 5 sum quantity, 6 bundle
	 * code, 7 bundle quantity, 8 kind name, 9 courier file, 10 minimum bundle quantity, 11 rack
	 * flag "v", 12 rack contents index, 13 ships with others "v", 14 fee name "v", 15 table (1)
	 * or order (2) numbering. Empty when the product is unknown.
	 */
	public List<String> getExpMstInfo(int brandcd, String prodcd) throws Exception {
		// The LEFT JOIN returns a row for any product of the company even without settings;
		// courier code and file then fall back to the product master, rack contents read "0" when
		// NULL or empty, and numbering reads "1". The brand is bound first because its placeholder
		// sits in the join.
		return DaoSupport.row("SELECT p.prodcd, IFNULL(p.prodnm,''), IFNULL(p.specdes,''), IFNULL(e.expout,''), IFNULL(e.expcd, IFNULL(p.expcd,'')), "
				+ "IFNULL(e.expsumqty,''), IFNULL(e.expbundcd,''), IFNULL(e.expinvqty,''), IFNULL(e.expkindnm,''), IFNULL(e.expfile, IFNULL(p.expfile,'')), "
				+ "IFNULL(e.expminbunqty,''), IFNULL(e.flagrack,''), IFNULL(NULLIF(e.rackconts,''),'0'), IFNULL(e.expinner,''), IFNULL(e.expcostnm,''), "
				+ "IFNULL(e.exptableflag,'1') FROM prodmst p LEFT JOIN prodexp e ON e.compno = p.compno AND e.brandcd = ? AND e.prodcd = p.prodcd "
				+ "WHERE p.compno = ? AND p.prodcd = ?", brandcd, DaoSupport.compno(), prodcd);
	}

	/** Quantity bands in row order: 0 value. */
	public List<List<String>> getExpQtyInfo(int brandcd, String prodcd) throws Exception {
		// Only col2 is read, although the save also stores col1.
		return DaoSupport.rows("SELECT IFNULL(col2,'') FROM prodexpqty WHERE compno = ? AND brandcd = ? AND prodcd = ? ORDER BY rowno",
				DaoSupport.compno(), brandcd, prodcd);
	}

	/** Cost bands in row order: 0 value. */
	public List<List<String>> getExpCostInfo(int brandcd, String prodcd) throws Exception {
		return DaoSupport.rows("SELECT IFNULL(col2,'') FROM prodexpcost WHERE compno = ? AND brandcd = ? AND prodcd = ? ORDER BY rowno",
				DaoSupport.compno(), brandcd, prodcd);
	}

	/** Mall accounts using the product's courier settings: 0 mall code, 1 account no. */
	public List<List<String>> getExpSite(String prodcd) throws Exception {
		// Not filtered by brand, matching setExpressSite, which also deletes by product alone.
		return DaoSupport.rows("SELECT shopcd, shopseq FROM prodexpsite WHERE compno = ? AND prodcd = ? ORDER BY shopcd, shopseq",
				DaoSupport.compno(), prodcd);
	}

	/**
	 * Saves the settings: info holds 0 courier code, 1 sum quantity, 2 bundle code, 3 bundle
	 * quantity, 4 kind name, 5 file, 6 minimum bundle quantity, 7 out, 8 rack flag, 9 rack
	 * contents, 10 ships with others, 11 fee name, 12 numbering; qty and cost hold the bands
	 * (two texts each).
	 */
	public void processUpdateExpInfo(final int brandcd, final String prodcd, final List<String> info, final List<List<String>> qty,
			final List<List<String>> cost) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				String cmp = DaoSupport.compno();
				// Deleting and then inserting replaces the single settings row for this brand and
				// product; an empty info list stores "" in every column.
				DaoSupport.update(c, "DELETE FROM prodexp WHERE compno = ? AND brandcd = ? AND prodcd = ?", cmp, brandcd, prodcd);
				// info's indexes differ from getExpMstInfo's (out is 7 here but 3 there), so the
				// screen must build info in the order given in the method comment.
				DaoSupport.update(c, "INSERT INTO prodexp (compno, brandcd, prodcd, expcd, expsumqty, expbundcd, expinvqty, expkindnm, expfile, "
						+ "expminbunqty, expout, flagrack, rackconts, expinner, expcostnm, exptableflag, modifydt) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())", cmp, brandcd, prodcd, DaoSupport.at(info, 0),
						DaoSupport.at(info, 1), DaoSupport.at(info, 2), DaoSupport.at(info, 3), DaoSupport.at(info, 4), DaoSupport.at(info, 5),
						DaoSupport.at(info, 6), DaoSupport.at(info, 7), DaoSupport.at(info, 8), DaoSupport.at(info, 9), DaoSupport.at(info, 10),
						DaoSupport.at(info, 11), DaoSupport.at(info, 12));
				// prodmst keeps its own copy for the allocation: the bundle code goes to
				// expbundnm, the bundle quantity is stored as a number through toInt, and this
				// update is not filtered by brand.
				DaoSupport.update(c, "UPDATE prodmst SET expcd = ?, expfile = ?, expbundnm = ?, expinvqty = ?, expinner = ?, expcostnm = ? "
						+ "WHERE compno = ? AND prodcd = ?", DaoSupport.at(info, 0), DaoSupport.at(info, 5), DaoSupport.at(info, 2),
						DaoSupport.toInt(DaoSupport.at(info, 3)), DaoSupport.at(info, 10), DaoSupport.at(info, 11), cmp, prodcd);
				// Both band lists are cleared even when qty or cost is null, so passing null
				// deletes them.
				DaoSupport.update(c, "DELETE FROM prodexpqty WHERE compno = ? AND brandcd = ? AND prodcd = ?", cmp, brandcd, prodcd);
				DaoSupport.update(c, "DELETE FROM prodexpcost WHERE compno = ? AND brandcd = ? AND prodcd = ?", cmp, brandcd, prodcd);
				// rowno is the list position starting at 0, and getExpQtyInfo's ORDER BY rowno
				// restores that order; each band stores its first two texts as col1 and col2.
				for (int i = 0; qty != null && i < qty.size(); i++) {
					DaoSupport.update(c, "INSERT INTO prodexpqty (compno, brandcd, prodcd, rowno, col1, col2) VALUES (?, ?, ?, ?, ?, ?)", cmp, brandcd,
							prodcd, i, DaoSupport.at(qty.get(i), 0), DaoSupport.at(qty.get(i), 1));
				}
				for (int i = 0; cost != null && i < cost.size(); i++) {
					DaoSupport.update(c, "INSERT INTO prodexpcost (compno, brandcd, prodcd, rowno, col1, col2) VALUES (?, ?, ?, ?, ?, ?)", cmp, brandcd,
							prodcd, i, DaoSupport.at(cost.get(i), 0), DaoSupport.at(cost.get(i), 1));
				}
				return null;
			}
		});
	}

	/** Replaces the mall accounts using the settings (info 13 "Y" keeps them, otherwise none). */
	public void setExpressSite(final int brandcd, final String prodcd, final List<String> info, List<List<String>> qty,
			List<List<String>> cost, final List<String> shopseq, final List<String> shopcd) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				DaoSupport.update(c, "DELETE FROM prodexpsite WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
				// Any value at info 13 other than "N" (in any case), empty included, adds the
				// accounts again, while "N" leaves none. The loop follows shopcd, and a missing
				// shopseq entry is stored as "".
				if (!"N".equalsIgnoreCase(DaoSupport.at(info, 13)) && shopcd != null) {
					for (int i = 0; i < shopcd.size(); i++) {
						// INSERT IGNORE skips a mall account listed twice instead of failing the
						// transaction.
						DaoSupport.update(c, "INSERT IGNORE INTO prodexpsite (compno, brandcd, prodcd, shopcd, shopseq) VALUES (?, ?, ?, ?, ?)",
								DaoSupport.compno(), brandcd, prodcd, shopcd.get(i), shopseq != null && i < shopseq.size() ? shopseq.get(i) : "");
					}
				}
				return null;
			}
		});
	}
}
