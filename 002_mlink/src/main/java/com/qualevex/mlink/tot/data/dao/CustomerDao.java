/*
 * Reads and writes the company's business partners in custmst, always filtered by the logged-in
 * user's company number from DaoSupport.compno(), so one company never reads another's partners.
 * The single-partner lookup and two of the list queries share the COLS column list, which turns
 * SQL NULL into defaults. The list methods search with a LIKE pattern that wraps the text in %, so
 * any part of the number or name matches.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * Business partners (suppliers/customers, custmst) of the company.
 */
public class CustomerDao {

	/**
	 * Eleven columns, in the order the getCustomerInfoByCustno comment lists them; NULL text
	 * becomes "", a missing direct-shipping flag reads as "N" and a missing use flag as "Y".
	 */
	private static final String COLS = "custno, IFNULL(custnm,''), IFNULL(ceonm,''), IFNULL(telno,''), IFNULL(faxno,''), IFNULL(cphon,''), "
			+ "IFNULL(kakao,''), IFNULL(email,''), IFNULL(address,''), IFNULL(jiksong,'N'), IFNULL(useyn,'Y') ";

	/**
	 * True when a row with this number exists for the current company; the same number may also
	 * exist under another company.
	 */
	public boolean checkExistCustomer(String custno) throws Exception {
		return DaoSupport.exists("SELECT custno FROM custmst WHERE compno = ? AND custno = ?", DaoSupport.compno(), custno);
	}

	/**
	 * Stamps the current user id as insertid and the database time as insertdt; the company number
	 * comes from the session, not from a parameter.
	 */
	public void insertCustomer(String custno, String custnm, String ceonm, String telno, String cphon, String address,
			String useyn, String faxno, String kakao, String email, String jiksong, int brandcd) throws Exception {
		DaoSupport.update("INSERT INTO custmst (compno, custno, custnm, ceonm, telno, cphon, address, useyn, faxno, kakao, email, "
				+ "jiksong, brandcd, insertid, insertdt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW())",
				DaoSupport.compno(), custno, custnm, ceonm, telno, cphon, address, useyn, faxno, kakao, email, jiksong, brandcd,
				DaoSupport.userId());
	}

	/**
	 * Overwrites every editable column and stamps modifyid/modifydt; an unknown number matches no
	 * row and changes nothing.
	 */
	public void updateCustomer(String custno, String custnm, String ceonm, String telno, String cphon, String address,
			String useyn, String faxno, String kakao, String email, String jiksong, int brandcd) throws Exception {
		DaoSupport.update("UPDATE custmst SET custnm = ?, ceonm = ?, telno = ?, cphon = ?, address = ?, useyn = ?, faxno = ?, "
				+ "kakao = ?, email = ?, jiksong = ?, brandcd = ?, modifyid = ?, modifydt = NOW() WHERE compno = ? AND custno = ?",
				custnm, ceonm, telno, cphon, address, useyn, faxno, kakao, email, jiksong, brandcd, DaoSupport.userId(),
				DaoSupport.compno(), custno);
	}

	/**
	 * One partner: 0 business number, 1 name, 2 ceo, 3 phone, 4 fax, 5 person's phone, 6 kakao,
	 * 7 mail, 8 address, 9 direct shipping Y/N, 10 use Y/N; empty when unknown.
	 */
	public List<String> getCustomerInfoByCustno(String custno) throws Exception {
		// DaoSupport.row gives the first row or an empty list, which is how the unknown case
		// reaches the caller.
		return DaoSupport.row("SELECT " + COLS + " FROM custmst WHERE compno = ? AND custno = ?", DaoSupport.compno(), custno);
	}

	/** Partners of a brand by business number (opt 0) or name (opt 1): No. then the columns of getCustomerInfoByCustno. */
	public List<List<String>> getCustomerListByName(int opt, String name, int brandcd) throws Exception {
		// The constant '' first column reserves place 0 for the row number filled in below; opt 0
		// searches the number and any other value searches the name.
		String sql = "SELECT '' AS rowno, " + COLS + " FROM custmst WHERE compno = ? AND brandcd = ? AND "
				+ (opt == 0 ? "custno" : "custnm") + " LIKE ? ORDER BY custnm";
		List<List<String>> rows = DaoSupport.rows(sql, DaoSupport.compno(), brandcd, "%" + name + "%");
		// Numbers start at 1 in ORDER BY custnm order, so three matches become "1", "2", "3";
		// set() needs the rows returned by DaoSupport.rows to be modifiable.
		int no = 1;
		for (List<String> r : rows) {
			r.set(0, String.valueOf(no++));
		}
		return rows;
	}

	/** Partners in use by business number (opt 0) or name (opt 1): number, name, ceo, phone, address. */
	public List<List<String>> getCustListForClaimManager(int opt, String str) throws Exception {
		// A partner whose use flag is NULL counts as in use, the same default COLS reads.
		return DaoSupport.rows("SELECT custno, IFNULL(custnm,''), IFNULL(ceonm,''), IFNULL(telno,''), IFNULL(address,'') FROM custmst "
				+ "WHERE compno = ? AND IFNULL(useyn,'Y') = 'Y' AND " + (opt == 0 ? "custno" : "custnm") + " LIKE ? ORDER BY custnm",
				DaoSupport.compno(), "%" + str + "%");
	}

	/** Partners by name (select 0) or ceo (select 1): brand code then the columns of getCustomerInfoByCustno. */
	public List<List<String>> getCustListForProductOrderList(int select, String search) throws Exception {
		// Here only select 1 picks the ceo column and every other value searches the partner name;
		// the extra first column returns the brand as text, or "" when it is NULL.
		return DaoSupport.rows("SELECT IFNULL(brandcd,''), " + COLS + " FROM custmst WHERE compno = ? AND "
				+ (select == 1 ? "ceonm" : "custnm") + " LIKE ? ORDER BY custnm", DaoSupport.compno(), "%" + search + "%");
	}
}
