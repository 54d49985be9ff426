/*
 * Loads the current company's compinfo row, and IFNULL turns every nullable column except compno
 * into "". Both getters run the same SQL with the same compno, so they return identical rows.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * The logged-in company's own information (compinfo). Both methods return one row in this
 * order: 0 compno, 1 company name (also the image folder name), 2 ceo, 3 zip code, 4 address,
 * 5 address detail, 6 business type, 7 business item, 8 homepage, 9 company image, 10 use flag,
 * 11 business number, 12 person in charge, 13 phone, 14 fax, 15 mail; empty when not registered.
 */
public class CompInfoDao {

	/**
	 * The column order here fixes the indexes listed above, so reordering it shifts every caller's
	 * index.
	 */
	private static final String SQL = "SELECT compno, IFNULL(compnm,''), IFNULL(ceonm,''), IFNULL(zipcode,''), IFNULL(addr1,''), "
			+ "IFNULL(addr2,''), IFNULL(uptae,''), IFNULL(jongmok,''), IFNULL(homepage,''), IFNULL(compimg,''), IFNULL(useyn,''), "
			+ "IFNULL(bizno,''), IFNULL(chargenm,''), IFNULL(telno,''), IFNULL(faxno,''), IFNULL(email,'') "
			+ "FROM compinfo WHERE compno = ?";

	public List<String> getCompno() throws Exception {
		return DaoSupport.row(SQL, DaoSupport.compno());
	}

	public List<String> getCompNoImage() throws Exception {
		return DaoSupport.row(SQL, DaoSupport.compno());
	}
}
