/*
 * Keeps stock counts per brand and count date: a header row in basestkmst and one line per product
 * in basestkdtl, holding book quantity, counted quantity, their difference and a reason. Uploads
 * and edits only write those lines. Stock moves only in insertBaseStockByDateID, which runs
 * confirmRealStock over every line of the date and then stamps the header with a handling date and
 * number. Confirmation recomputes the book quantity from warestock and moves the difference into
 * stock through PickupDao.addStock.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Opening / counted stock ("기초재고"): one count per brand and date (basestkmst) with one line per
 * product (basestkdtl: book quantity, counted quantity, difference, reason). Confirming a count
 * sets the warehouse stock (warestock) of each product to the counted quantity.
 */
public class BaseStockDao {

	/** Dates of the brand's counts, newest first. */
	public List<String> getBaseStockDateList(int brandcd) throws Exception {
		return DaoSupport.column("SELECT stkdt FROM basestkmst WHERE compno = ? AND brandcd = ? ORDER BY stkdt DESC", DaoSupport.compno(), brandcd);
	}

	/** Date of the brand's latest count (yyyyMMdd), 20181231 when none (BaseStockManager opens on it). */
	public String getMaxStkdt(int brandcd) throws Exception {
		// MAX over no rows is NULL, so IFNULL supplies the default.
		return DaoSupport.value("SELECT IFNULL(MAX(stkdt),'20181231') FROM basestkmst WHERE compno = ? AND brandcd = ?", DaoSupport.compno(), brandcd);
	}

	public boolean isExistBasstkmst(String stkdt, int brandcd) throws Exception {
		return DaoSupport.exists("SELECT stkdt FROM basestkmst WHERE compno = ? AND brandcd = ? AND stkdt = ?", DaoSupport.compno(), brandcd, stkdt);
	}

	public boolean isExistBasstkdtl(int brandcd, String stkdt) throws Exception {
		return DaoSupport.exists("SELECT prodcd FROM basestkdtl WHERE compno = ? AND brandcd = ? AND stkdt = ? LIMIT 1", DaoSupport.compno(), brandcd,
				stkdt);
	}

	/** True when the count of the date has a line for the product. */
	public boolean isExistRealStock(int brandcd, String stkdt, String prodcd) throws Exception {
		return DaoSupport.exists("SELECT prodcd FROM basestkdtl WHERE compno = ? AND brandcd = ? AND stkdt = ? AND prodcd = ?", DaoSupport.compno(),
				brandcd, stkdt, prodcd);
	}

	/** True when the product is in the product master. */
	public boolean isExistRealStockInProdmst(int brandcd, String prodcd) throws Exception {
		return DaoSupport.exists("SELECT prodcd FROM prodmst WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
	}

	/** Lines of a count by product code (opt 0) or name (opt 1). */
	public List<BaseStockDto> getProdcutListByDate(int opt, String name, String stkdt, int brandcd) throws Exception {
		List<BaseStockDto> list = new ArrayList<BaseStockDto>();
		int no = 1;
		// opt 1 searches the product name; any other value searches the product code. A null name
		// becomes the pattern "%%", which matches every line with a code, and
		// insertBaseStockByDateID relies on this. Row cells 0 to 7 are code, image, name, spec,
		// book quantity, counted quantity, difference and reason. The image is set separately
		// because the constructor takes no image.
		for (List<String> r : DaoSupport.rows("SELECT d.prodcd, IFNULL(p.img,''), IFNULL(p.prodnm,''), IFNULL(p.specdes,''), CAST(IFNULL(d.qty,0) AS CHAR), "
				+ "CAST(IFNULL(d.realqty,0) AS CHAR), CAST(IFNULL(d.diffqty,0) AS CHAR), IFNULL(d.reason,'') FROM basestkdtl d "
				+ "LEFT JOIN prodmst p ON p.compno = d.compno AND p.prodcd = d.prodcd WHERE d.compno = ? AND d.brandcd = ? AND d.stkdt = ? AND "
				+ (opt == 1 ? "IFNULL(p.prodnm,'')" : "d.prodcd") + " LIKE ? ORDER BY d.prodcd",
				DaoSupport.compno(), brandcd, stkdt, "%" + (name == null ? "" : name) + "%")) {
			BaseStockDto d = new BaseStockDto(r.get(0), r.get(2), r.get(3), r.get(4), r.get(5), r.get(6), r.get(7));
			// Row numbers run from 1 in product-code order.
			d.setRowno(String.valueOf(no++));
			d.setImg(r.get(1));
			list.add(d);
		}
		return list;
	}

	/** Receipt created when the count was confirmed, as "date-seq"; "" when none. */
	public String getRecvDtAndSeq(String stkdt, int brandcd) throws Exception {
		return DaoSupport.value("SELECT IFNULL(CONCAT(recvdt, '-', recvseq),'') FROM basestkmst WHERE compno = ? AND brandcd = ? AND stkdt = ?",
				DaoSupport.compno(), brandcd, stkdt);
	}

	/**
	 * 재고확정 of BaseStockManager: confirms every line of the count of the date into the stock (confirmRealStock)
	 * and stores its handling number (today, next number of the day), which the screen's guards read back.
	 */
	public void insertBaseStockByDateID(final int brandcd, final String stkdt) throws Exception {
		// Confirmation runs in its own transaction first. The handling number is then read and
		// written by two further statements outside it.
		confirmRealStock(brandcd, getProdcutListByDate(0, "", stkdt, brandcd), stkdt);
		// The number is one more than the highest handling number this brand's counts got today.
		// For example, it is 3 when two counts were confirmed earlier today, and 1 for the first.
		int seq = DaoSupport.intValue("SELECT IFNULL(MAX(recvseq),0) + 1 FROM basestkmst WHERE compno = ? AND brandcd = ? "
				+ "AND recvdt = DATE_FORMAT(NOW(),'%Y%m%d')", DaoSupport.compno(), brandcd);
		DaoSupport.update("UPDATE basestkmst SET recvdt = DATE_FORMAT(NOW(),'%Y%m%d'), recvseq = ? WHERE compno = ? AND brandcd = ? AND stkdt = ?",
				seq, DaoSupport.compno(), brandcd, stkdt);
	}

	/** Stores an uploaded count: the header of the date and its lines. */
	public void processBaseStkMstDtlInsert(final int brandcd, final List<BaseStockDto> list, final String stkdt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				// INSERT IGNORE keeps an existing header of the date with its original insertid,
				// so uploading again only adds or overwrites lines.
				DaoSupport.update(c, "INSERT IGNORE INTO basestkmst (compno, brandcd, stkdt, insertid, insertdt) VALUES (?, ?, ?, ?, NOW())",
						DaoSupport.compno(), brandcd, stkdt, DaoSupport.userId());
				for (BaseStockDto d : list) {
					insertLine(c, brandcd, d, stkdt);
				}
				return null;
			}
		});
	}

	private static void insertLine(Connection c, int brandcd, BaseStockDto d, String stkdt) throws Exception {
		// There is one line per product and date. A repeated product overwrites all three
		// quantities and the reason rather than adding to them. Quantities pass through
		// DaoSupport.toInt and the reason through DaoSupport.nz.
		DaoSupport.update(c, "INSERT INTO basestkdtl (compno, brandcd, stkdt, prodcd, qty, realqty, diffqty, reason) VALUES (?, ?, ?, ?, ?, ?, ?, ?) "
				+ "ON DUPLICATE KEY UPDATE qty = VALUES(qty), realqty = VALUES(realqty), diffqty = VALUES(diffqty), reason = VALUES(reason)",
				DaoSupport.compno(), brandcd, stkdt, d.getProdcd(), DaoSupport.toInt(d.getQty()), DaoSupport.toInt(d.getRealQty()),
				DaoSupport.toInt(d.getDiffQty()), DaoSupport.nz(d.getReason()));
	}

	/** Adds one counted line. */
	public void insertRealStock(final int brandcd, final BaseStockDto d, final String stkdt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				DaoSupport.update(c, "INSERT IGNORE INTO basestkmst (compno, brandcd, stkdt, insertid, insertdt) VALUES (?, ?, ?, ?, NOW())",
						DaoSupport.compno(), brandcd, stkdt, DaoSupport.userId());
				insertLine(c, brandcd, d, stkdt);
				return null;
			}
		});
	}

	/** Adds counted lines. */
	public void insertRealStock(int brandcd, List<BaseStockDto> list, String stkdt) throws Exception {
		processBaseStkMstDtlInsert(brandcd, list, stkdt);
	}

	/** Saves the counted quantity, difference and reason of one line. */
	public void updateBaseStock(int brandcd, BaseStockDto d, String stkdt) throws Exception {
		// The book quantity qty is left unchanged here; confirmRealStock recomputes it.
		DaoSupport.update("UPDATE basestkdtl SET realqty = ?, diffqty = ?, reason = ? WHERE compno = ? AND brandcd = ? AND stkdt = ? AND prodcd = ?",
				DaoSupport.toInt(d.getRealQty()), DaoSupport.toInt(d.getDiffQty()), DaoSupport.nz(d.getReason()), DaoSupport.compno(), brandcd, stkdt,
				d.getProdcd());
	}

	/** 업로드 of BaseStockManager: saves the uploaded counted quantity, difference and reason of each line; the stock moves at 재고확정. */
	public void updateRealStock(int brandcd, List<BaseStockDto> list, String stkdt) throws Exception {
		// Each line is a separate update with no shared transaction.
		for (BaseStockDto d : list) {
			updateBaseStock(brandcd, d, stkdt);
		}
	}

	/**
	 * Confirms counted lines: the count line is saved and the product's stock is corrected by the
	 * difference at its rack location (prodrack; the first stock location when it has none).
	 */
	private void confirmRealStock(final int brandcd, final List<BaseStockDto> list, final String stkdt) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (BaseStockDto d : list) {
					// The stored difference always becomes real minus book, whatever diffQty the
					// DTO carries; only realQty and reason are taken from it.
					int real = DaoSupport.toInt(d.getRealQty());
					// The book quantity is the product's stock for this brand, summed over every
					// location.
					int book = DaoSupport.intValue(c, "SELECT IFNULL(SUM(qty),0) FROM warestock WHERE compno = ? AND brandcd = ? AND prodcd = ?",
							DaoSupport.compno(), brandcd, d.getProdcd());
					DaoSupport.update(c, "UPDATE basestkdtl SET qty = ?, realqty = ?, diffqty = ?, reason = ?, confirmyn = 'Y' WHERE compno = ? AND brandcd = ? "
							+ "AND stkdt = ? AND prodcd = ?", book, real, real - book, DaoSupport.nz(d.getReason()), DaoSupport.compno(), brandcd, stkdt,
							d.getProdcd());
					// Equal counts only mark the line confirmed. For example, book 12 and counted
					// 10 give a stored difference of -2, and addStock is called with -2.
					if (real == book) continue;
					// The location is taken in this order: the product's rack in prodrack, then
					// the first warestock location by necseq, then warehouse code 0 with empty
					// sub-codes.
					List<String> loc = DaoSupport.row(c, "SELECT warecd, neccd1, neccd2, neccd3 FROM prodrack WHERE compno = ? AND prodcd = ?",
							DaoSupport.compno(), d.getProdcd());
					if (loc.isEmpty()) {
						loc = DaoSupport.row(c, "SELECT warecd, neccd1, neccd2, neccd3 FROM warestock WHERE compno = ? AND brandcd = ? AND prodcd = ? "
								+ "ORDER BY necseq LIMIT 1", DaoSupport.compno(), brandcd, d.getProdcd());
					}
					if (loc.isEmpty()) {
						loc = new ArrayList<String>();
						loc.add("0");
						loc.add("");
						loc.add("");
						loc.add("");
					}
					PickupDao.addStock(c, brandcd, DaoSupport.toInt(loc.get(0)), loc.get(1), loc.get(2), loc.get(3), d.getProdcd(), real - book);
				}
				// The header is marked confirmed only after every line, inside the same
				// transaction.
				DaoSupport.update(c, "UPDATE basestkmst SET confirmyn = 'Y', confirmdt = NOW() WHERE compno = ? AND brandcd = ? AND stkdt = ?",
						DaoSupport.compno(), brandcd, stkdt);
				return null;
			}
		});
	}

	public void deleteBaseStkMst(int brandcd, String stkdt) throws Exception {
		// Removes only the header. deleteBaseStkDtl removes the lines, and neither method calls
		// the other.
		DaoSupport.update("DELETE FROM basestkmst WHERE compno = ? AND brandcd = ? AND stkdt = ?", DaoSupport.compno(), brandcd, stkdt);
	}

	public void deleteBaseStkDtl(int brandcd, String stkdt) throws Exception {
		DaoSupport.update("DELETE FROM basestkdtl WHERE compno = ? AND brandcd = ? AND stkdt = ?", DaoSupport.compno(), brandcd, stkdt);
	}
}
