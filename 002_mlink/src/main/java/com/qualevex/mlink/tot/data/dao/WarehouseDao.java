/*
 * Reads warehouse master rows and the rack placements of receipt lines through DaoSupport, and
 * turns uploaded rack rows into grid rows. Every query is limited to the company number from
 * DaoSupport.compno(), and values are passed for the ? placeholders rather than joined into the
 * SQL. Result rows arrive as lists of column texts; each method reads them by index and copies
 * them into WarehouseDto objects or a plain text row. Callers share the single instance from
 * get(), which keeps no other state.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Warehouses of a brand and the rack placements of received goods.
 */
public class WarehouseDao {
	/**
	 * The one shared instance returned by get(); since the DAO holds no per-call state, every
	 * caller can use the same object.
	 */
	private static WarehouseDao INSTANCE = new WarehouseDao();

	public static WarehouseDao get() {
		return INSTANCE;
	}

	/** Warehouses in use for a brand (or shared by all brands, brandcd 0), by display order. */
	public List<WarehouseDto> getWaresByAll(int brandcd) throws Exception {
		List<WarehouseDto> list = new ArrayList<WarehouseDto>();
		// brandcd IN (?, 0) returns the brand's own warehouses plus those stored under brand 0. A
		// NULL useyn counts as in use, and warehouses with equal dspseq are ordered by warecd.
		for (List<String> r : DaoSupport.rows("SELECT warecd, warenm, dspseq FROM warehouse WHERE compno = ? AND brandcd IN (?, 0) "
				+ "AND IFNULL(useyn,'Y') = 'Y' ORDER BY dspseq, warecd", DaoSupport.compno(), brandcd)) {
			WarehouseDto dto = new WarehouseDto();
			// Indexes 0 to 2 follow the SELECT column order, so reordering the columns means
			// changing these indexes too; the numeric columns come back as text and go through
			// DaoSupport.toInt.
			dto.setWarecd(DaoSupport.toInt(r.get(0)));
			dto.setWarenm(r.get(1));
			dto.setDspseq(DaoSupport.toInt(r.get(2)));
			list.add(dto);
		}
		return list;
	}

	/**
	 * Rack placements of one receipt line (recvware): warehouse, rack, floor, cell and the quantity
	 * put there (aftqty), in placement order.
	 */
	public List<WarehouseDto> getWareRack(int brandcd, String recvdt, int recvseq, String seq) throws Exception {
		List<WarehouseDto> list = new ArrayList<WarehouseDto>();
		// The LEFT JOIN keeps a placement even when its warehouse has no master row, and IFNULL
		// then gives an empty name. Unlike getWaresByAll, brandcd must match exactly here, and the
		// seq text is converted with DaoSupport.toInt before it is bound.
		for (List<String> r : DaoSupport.rows("SELECT w.warecd, IFNULL(h.warenm,''), w.neccd1, w.neccd2, w.neccd3, w.necseq, w.qty "
				+ "FROM recvware w LEFT JOIN warehouse h ON h.compno = w.compno AND h.warecd = w.warecd "
				+ "WHERE w.compno = ? AND w.brandcd = ? AND w.recvdt = ? AND w.recvseq = ? AND w.seq = ? ORDER BY w.necseq",
				DaoSupport.compno(), brandcd, recvdt, recvseq, DaoSupport.toInt(seq))) {
			WarehouseDto dto = new WarehouseDto();
			dto.setWarecd(DaoSupport.toInt(r.get(0)));
			dto.setWarenm(r.get(1));
			dto.setNeccd1(r.get(2));
			dto.setNeccd2(r.get(3));
			dto.setNeccd3(r.get(4));
			dto.setNecseq(r.get(5));
			dto.setQty(r.get(6));
			// aftqty starts as the same stored w.qty value as qty, so the two differ only after a
			// caller changes aftqty.
			dto.setAftqty(r.get(6));
			list.add(dto);
		}
		return list;
	}

	/** True when the product code is in the product master. */
	public boolean isexist(String prodcd) throws Exception {
		// The check is limited to the current company, so a code that exists only under another
		// company gives false.
		return DaoSupport.exists("SELECT prodcd FROM prodmst WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
	}

	/**
	 * Turns an uploaded rack row (0 No, 1 warehouse code, 2 product code, 3 rack, 4 floor, 5 cell)
	 * into a rack-grid row: 0 No, 1 warehouse code, 2 warehouse, 3 product code, 4 image,
	 * 5 product name, 6 rack, 7 floor, 8 cell, 9 brand.
	 */
	public List<String> getProdcutListforRack(int brandcd, List<String> upload) throws Exception {
		// Upload cells 1 and 2 hold the warehouse and product codes. The warehouse code is bound
		// as a number for the lookup but is copied into the row as the uploaded text.
		String warecd = DaoSupport.at(upload, 1);
		String prodcd = DaoSupport.at(upload, 2);
		// There is one lookup for the warehouse name and one for the product name, so every
		// uploaded row costs two queries.
		String warenm = DaoSupport.value("SELECT warenm FROM warehouse WHERE compno = ? AND warecd = ?", DaoSupport.compno(),
				DaoSupport.toInt(warecd));
		String prodnm = DaoSupport.value("SELECT prodnm FROM prodmst WHERE compno = ? AND prodcd = ?", DaoSupport.compno(), prodcd);
		List<String> row = new ArrayList<String>();
		row.add(DaoSupport.at(upload, 0));
		row.add(warecd);
		row.add(warenm);
		row.add(prodcd);
		// The product code fills both column 3 and column 4 of the result row.
		row.add(prodcd);
		row.add(prodnm);
		row.add(DaoSupport.at(upload, 3));
		row.add(DaoSupport.at(upload, 4));
		row.add(DaoSupport.at(upload, 5));
		// The brand column comes from the brandcd argument, not from the upload.
		row.add(String.valueOf(brandcd));
		return row;
	}
}
