/*
 * Reads, adds and updates option rows in prodopt for the current company, always keyed by product
 * code plus option code. Product codes arrive as Object and are bound through String.valueOf. The
 * insert and the update stamp DaoSupport.userId() together with NOW() as creator or modifier.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * Option products (prodopt) of a product master row: each option has its own product code.
 */
public class ProductOptDao {

	/**
	 * One option: 0 No, 1 option code, 2 name, 3 spec, 4 quantity, 5 on sale, 6 sold out,
	 * 7 not used, 8 safety stock, 9 virtual stock, 10 extra amount, 11 deleted, 12 product code,
	 * 13 e-count code. Empty when unknown.
	 */
	public List<String> getProdcutOptInfo(Object prodcd, String optprodcd) throws Exception {
		// The first column is a blank literal that the grid fills with a row number. optdelyn
		// defaults to "N", and prodcd is bound as its String.valueOf text.
		return DaoSupport.row("SELECT '' AS no, optprodcd, IFNULL(optprodnm,''), IFNULL(optspecdes,''), IFNULL(optea,''), IFNULL(optsale,''), "
				+ "IFNULL(optsaleout,''), IFNULL(optnotuse,''), IFNULL(optsafestock,''), IFNULL(optvertstock,''), IFNULL(optaddamt,''), "
				+ "IFNULL(optdelyn,'N'), prodcd, IFNULL(erpcd,'') FROM prodopt WHERE compno = ? AND prodcd = ? AND optprodcd = ?",
				DaoSupport.compno(), String.valueOf(prodcd), optprodcd);
	}

	/** Adds an option of a product (and, unless sync is true, also registers the option code as a product of the brand). */
	public void processProductOptInsert(int brandcd, Object prodcd, Object erpcd, String optprodcd, String optprodnm, String optspecdes,
			String optea, String optsale, String optsaleout, String optnotuse, String optsafestock, String optvertstock, String optaddamt,
			String optdelyn, boolean sync) throws Exception {
		// Column and parameter lists must stay in the same order; erpcd, like prodcd, is bound
		// through String.valueOf, and brandcd is stored only here since the update never sets it.
		DaoSupport.update("INSERT INTO prodopt (compno, brandcd, prodcd, optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, "
				+ "optsafestock, optvertstock, optaddamt, optdelyn, erpcd, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
				DaoSupport.compno(), brandcd, String.valueOf(prodcd), optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse,
				optsafestock, optvertstock, optaddamt, optdelyn, String.valueOf(erpcd), DaoSupport.userId());
	}

	/**
	 * Rewrites every editable option column at once, so callers must pass the current values for
	 * fields they are not changing; brand and e-count code keep their inserted values.
	 */
	public void processProductOptUpdate(Object prodcd, String optprodcd, String optprodnm, String optspecdes, String optea, String optsale,
			String optsaleout, String optnotuse, String optsafestock, String optvertstock, String optaddamt, String optdelyn) throws Exception {
		// Parameters follow the SET list first and then the three WHERE keys; moving one shifts
		// every later value.
		DaoSupport.update("UPDATE prodopt SET optprodnm = ?, optspecdes = ?, optea = ?, optsale = ?, optsaleout = ?, optnotuse = ?, optsafestock = ?, "
				+ "optvertstock = ?, optaddamt = ?, optdelyn = ?, modifyid = ?, modifydt = NOW() WHERE compno = ? AND prodcd = ? AND optprodcd = ?",
				optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, optsafestock, optvertstock, optaddamt, optdelyn, DaoSupport.userId(),
				DaoSupport.compno(), String.valueOf(prodcd), optprodcd);
	}
}
