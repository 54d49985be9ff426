/*
 * Keeps one rack location per product and company in prodrack and builds the rack grid.
 * checkRackInfo followed by insertRackInfo or updateRackInfo gives a check-then-write path, while
 * insertRackInfo1 does both in one upsert for a grid row. getProdcutListforRack produces rows in
 * the same column layout that insertRackInfo1 reads back. Writes stamp DaoSupport.userId() with
 * NOW().
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * Rack location of each product (prodrack): warehouse, rack letter (neccd1), floor (neccd2)
 * and cell (neccd3). A product has one location per company.
 */
public class RackDao {

	/** True when the product already has a location. */
	public boolean checkRackInfo(String prodcd) throws Exception {
		// Lets the caller choose between insertRackInfo and updateRackInfo; the check and the
		// later write are separate statements.
		return DaoSupport.exists("SELECT prodcd FROM prodrack WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
	}

	public void insertRackInfo(int brandcd, int warecd, String prodcd, String rackno, String floor, String cell) throws Exception {
		DaoSupport.update("INSERT INTO prodrack (compno, brandcd, warecd, prodcd, neccd1, neccd2, neccd3, insertid, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW())",
				DaoSupport.compno(), brandcd, warecd, prodcd, rackno, floor, cell, DaoSupport.userId());
	}

	public void updateRackInfo(int warecd, String prodcd, String rackno, String floor, String cell) throws Exception {
		// brandcd is not in the SET list, so the brand stored at insert time stays.
		DaoSupport.update("UPDATE prodrack SET warecd = ?, neccd1 = ?, neccd2 = ?, neccd3 = ?, modifyid = ?, modifydt = NOW() "
				+ "WHERE compno = ? AND prodcd = ?",
				warecd, rackno, floor, cell, DaoSupport.userId(), DaoSupport.compno(), prodcd);
	}

	/**
	 * Saves one grid row (0 No, 1 warehouse code, 2 warehouse, 3 product code, 4 image, 5 name,
	 * 6 rack, 7 floor, 8 cell, 9 brand): inserts the location or replaces it. Returns the count of
	 * changed rows, 0 when nothing was saved.
	 */
	public int insertRackInfo1(List<String> list) throws Exception {
		String prodcd = DaoSupport.at(list, 3);
		// A grid row without a product code is skipped and reported as 0 changed rows.
		if (prodcd.isEmpty()) {
			return 0;
		}
		// When the insert hits an existing key, brand, warehouse, rack, floor and cell are
		// overwritten, modifyid takes the user id and insertid stays as it was. Brand and
		// warehouse come from positions 9 and 1 through DaoSupport.toInt. With MySQL the count is
		// typically 1 for a new location and 2 for a replaced one, so any positive result means
		// saved.
		return DaoSupport.update("INSERT INTO prodrack (compno, brandcd, warecd, prodcd, neccd1, neccd2, neccd3, insertid, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW()) ON DUPLICATE KEY UPDATE brandcd = VALUES(brandcd), warecd = VALUES(warecd), "
				+ "neccd1 = VALUES(neccd1), neccd2 = VALUES(neccd2), neccd3 = VALUES(neccd3), modifyid = VALUES(insertid), modifydt = NOW()",
				DaoSupport.compno(), DaoSupport.toInt(DaoSupport.at(list, 9)), DaoSupport.toInt(DaoSupport.at(list, 1)), prodcd,
				DaoSupport.at(list, 6), DaoSupport.at(list, 7), DaoSupport.at(list, 8), DaoSupport.userId());
	}

	/**
	 * Location of a product: 0 brand, 1 warehouse code, 2 product code, 3 rack, 4 floor, 5 cell.
	 * A product without a location gives blanks for 1 and 3 to 5.
	 */
	public List<String> selectRackInfo(int brandcd, String prodcd) throws Exception {
		List<String> r = DaoSupport.row("SELECT brandcd, IFNULL(warecd,''), prodcd, IFNULL(neccd1,''), IFNULL(neccd2,''), IFNULL(neccd3,'') "
				+ "FROM prodrack WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
		// With no stored row, the same six-column shape is built from the given brand, the product
		// code and blanks, so callers can index every position without checking the size.
		if (r.isEmpty()) {
			r.add(String.valueOf(brandcd));
			r.add("");
			r.add(prodcd);
			r.add("");
			r.add("");
			r.add("");
		}
		return r;
	}

	/**
	 * Products of a brand with their location in the warehouse, by product code (opt 0) or name
	 * (opt 1): 0 No, 1 warehouse code, 2 warehouse, 3 product code, 4 image (product code),
	 * 5 name, 6 rack, 7 floor, 8 cell, 9 brand. Products without a location show the chosen warehouse.
	 */
	public List<List<String>> getProdcutListforRack(int brandcd, int warecd, int opt, String name) throws Exception {
		// The warehouse is joined twice: rw names the warehouse of the stored location, and w
		// names the chosen warehouse for products without one. The WHERE keeps products with no
		// location or a location in the chosen warehouse, so products stored in another warehouse
		// are left out. The product code is selected twice because column 4 is the image cell.
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS rowno, IFNULL(r.warecd, w.warecd), IFNULL(IFNULL(rw.warenm, w.warenm),''), "
				+ "p.prodcd, p.prodcd, IFNULL(p.prodnm,''), IFNULL(r.neccd1,''), IFNULL(r.neccd2,''), IFNULL(r.neccd3,''), p.brandcd "
				+ "FROM prodmst p "
				+ "LEFT JOIN prodrack r ON r.compno = p.compno AND r.prodcd = p.prodcd "
				+ "LEFT JOIN warehouse rw ON rw.compno = r.compno AND rw.warecd = r.warecd "
				+ "LEFT JOIN warehouse w ON w.compno = p.compno AND w.warecd = ? "
				+ "WHERE p.compno = ? AND p.brandcd = ? AND (r.warecd IS NULL OR r.warecd = ?) AND "
				+ (opt == 0 ? "p.prodcd" : "p.prodnm") + " LIKE ? ORDER BY p.prodcd",
				warecd, DaoSupport.compno(), brandcd, warecd, "%" + name + "%");
		// Numbers rows from 1 in query order, overwriting the blank placeholder in column 0.
		int no = 1;
		for (List<String> r : rows) {
			r.set(0, String.valueOf(no++));
		}
		return rows;
	}
}
