/*
 * Searches the postcode table by a term and maps an old zip code plus address to a current zip,
 * which updateOrderPost can write onto an orddtl line scoped to DaoSupport.compno(). All values
 * are bound as parameters; only fixed column clauses are joined into the SQL.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * Korean postal codes (postcode: zip code, road address, lot address) and correcting the zip code
 * of uploaded orders.
 */
public class PostDao {

	/**
	 * Addresses by zip code (opt 0), lot address (1), road address (2) or any of them (3):
	 * 0 zip code, 1 road address, 2 lot address.
	 */
	public List<List<String>> getPostNo(int opt, String optStr) throws Exception {
		// A null or blank term gives "%%", which matches every non-null value, so only LIMIT 1000
		// bounds the result.
		String like = "%" + (optStr == null ? "" : optStr.trim()) + "%";
		String where;
		// opt 1 searches jibunaddr and 2 searches roadaddr; any other value than 0, 1 or 2
		// searches all three columns with the same pattern.
		switch (opt) {
		case 0: where = "zipcode LIKE ?"; break;
		case 1: where = "jibunaddr LIKE ?"; break;
		case 2: where = "roadaddr LIKE ?"; break;
		default: return DaoSupport.rows("SELECT zipcode, IFNULL(roadaddr,''), IFNULL(jibunaddr,'') FROM postcode "
				+ "WHERE zipcode LIKE ? OR roadaddr LIKE ? OR jibunaddr LIKE ? ORDER BY zipcode LIMIT 1000", like, like, like);
		}
		return DaoSupport.rows("SELECT zipcode, IFNULL(roadaddr,''), IFNULL(jibunaddr,'') FROM postcode WHERE " + where
				+ " ORDER BY zipcode LIMIT 1000", like);
	}

	/**
	 * The current 5-digit zip code for an old (6-digit) zip code and address; "" when the zip is
	 * already current or no replacement is found.
	 */
	public String getPostNoChange(String postNo, String addr) throws Exception {
		if (postNo == null || postNo.length() == 5) {
			return "";
		}
		// Prefers the row whose dong occurs inside the given address; a null dong becomes '%%' and
		// matches any address.
		List<String> r = DaoSupport.row("SELECT zipcode FROM postcode WHERE oldzipcode = ? AND ? LIKE CONCAT('%', IFNULL(dong,''), '%') "
				+ "ORDER BY zipcode LIMIT 1", postNo, addr == null ? "" : addr);
		// With no dong match, falls back to the lowest zipcode for the old zip alone.
		if (r.isEmpty()) {
			r = DaoSupport.row("SELECT zipcode FROM postcode WHERE oldzipcode = ? ORDER BY zipcode LIMIT 1", postNo);
		}
		return r.isEmpty() ? "" : r.get(0);
	}

	/** Sets the zip code of one order line. */
	public void updateOrderPost(int brandcd, String orddt, int ordseq, int seq, String zipcode) throws Exception {
		DaoSupport.update("UPDATE orddtl SET pstno = ? WHERE compno = ? AND brandcd = ? AND orddt = ? AND ordseq = ? AND seq = ?", zipcode,
				DaoSupport.compno(), brandcd, orddt, ordseq, seq);
	}
}
