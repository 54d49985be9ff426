/*
 * Answers address and product look-ups for the warehouse screens. checkExpLocation runs one query
 * per address, and both checkExpLocationcontents methods call it once per row, so n rows cost n
 * queries. The list form returns copied rows, while the DTO form writes the result into the
 * objects it was given.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Look-ups shared by the warehouse screens: whether an address can be served by the Daesin courier
 * (explocation: address keywords with TRUE / FALSE / PASS) and the product codes known to the
 * product master.
 */
public class CommonDao {

	/**
	 * Result for an address: the flag of the longest matching keyword of explocation
	 * ("TRUE" courier area, "FALSE" not served, "PASS" no check), or "PASS" when none matches.
	 */
	public String checkExpLocation(String address) throws Exception {
		// The address is the LIKE subject and each keyword is the pattern, so the keyword 'Seoul'
		// matches 'Seoul Gangnam'. Sorting by keyword length makes the most specific keyword win.
		String r = DaoSupport.value("SELECT flag FROM explocation WHERE ? LIKE CONCAT('%', keyword, '%') ORDER BY LENGTH(keyword) DESC LIMIT 1",
				address == null ? "" : address);
		return r.isEmpty() ? "PASS" : r;
	}

	/** The pickup rows with the address check of row 6 stored at 49. */
	public List<List<String>> checkExpLocationcontents(List<List<String>> rows) throws Exception {
		List<List<String>> out = new ArrayList<List<String>>();
		for (List<String> r : rows) {
			// Each row is copied and padded with "" up to 50 columns so that index 49 exists. The
			// caller's rows are left unchanged.
			List<String> row = new ArrayList<String>(r);
			while (row.size() < 50) row.add("");
			row.set(49, checkExpLocation(DaoSupport.at(row, 6)));
			out.add(row);
		}
		return out;
	}

	/** The pickup rows with the address check stored in param3. */
	public List<PickupDto> checkExpLocationcontents2(List<PickupDto> rows) throws Exception {
		for (PickupDto d : rows) {
			d.setParam3(checkExpLocation(DaoSupport.nz(d.getAddr())));
		}
		return rows;
	}

	/** Every product code of the company (upper case), for checking uploaded receipts. */
	public List<String> getAllProductCodeForRecv() throws Exception {
		return DaoSupport.column("SELECT UPPER(prodcd) FROM prodmst WHERE compno = ? ORDER BY prodcd", DaoSupport.compno());
	}
}
