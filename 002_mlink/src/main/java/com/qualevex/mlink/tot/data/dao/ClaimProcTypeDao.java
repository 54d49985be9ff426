/*
 * Reads and deletes claim processing types, and every query is filtered by DaoSupport.compno() and
 * the brand code. Listing, look-up and usage checks are single queries, while deleting several
 * types runs inside one DaoSupport.tx unit. deleteProcType does not consult clmlist itself, so
 * checkUsingProcType is the separate check for whether a claim uses a type.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.util.List;

/**
 * Claim processing types of a brand (claimproctype): the type name, whether goods go out or come
 * back (inouttype: 발송 / 회수 / 교환), the delivery method and the sort order.
 */
public class ClaimProcTypeDao {

	/**
	 * Types by name (opt 0) or in/out type (opt 1): 0 No, 1 type, 2 in/out type, 3 delivery method,
	 * 4 sort order.
	 */
	public List<List<String>> getClaimProcTypeListByName(int opt, String name, int brandcd) throws Exception {
		// The first column is selected empty and filled below. The name is wrapped in %, so a null
		// or empty name matches every row. Any opt other than 1 searches proctype.
		List<List<String>> rows = DaoSupport.rows("SELECT '' AS rowno, proctype, IFNULL(inouttype,''), IFNULL(delvtype,''), "
				+ "CAST(IFNULL(dspseq,0) AS CHAR) FROM claimproctype WHERE compno = ? AND brandcd = ? AND "
				+ (opt == 1 ? "inouttype" : "proctype") + " LIKE ? ORDER BY dspseq, proctype",
				DaoSupport.compno(), brandcd, "%" + (name == null ? "" : name) + "%");
		// The numbers follow the ORDER BY and start at 1, so three rows get 1, 2 and 3.
		int no = 1;
		for (List<String> r : rows) {
			r.set(0, String.valueOf(no++));
		}
		return rows;
	}

	/** True when a claim of the brand uses the type. */
	public boolean checkUsingProcType(int brandcd, String proctype) throws Exception {
		// LIMIT 1 is used because one matching claim is enough to answer true.
		return DaoSupport.exists("SELECT clmseq FROM clmlist WHERE compno = ? AND brandcd = ? AND proctype = ? LIMIT 1",
				DaoSupport.compno(), brandcd, proctype);
	}

	public void deleteProcType(final int brandcd, final String[] proctypes) throws Exception {
		DaoSupport.tx(new DaoSupport.Work<Void>() {
			public Void run(Connection c) throws Exception {
				for (String t : proctypes) {
					// Null entries in proctypes are skipped rather than sent as a parameter.
					if (t != null) {
						// Each delete uses the transaction's connection c, so all the deletes
						// belong to one unit.
						DaoSupport.update(c, "DELETE FROM claimproctype WHERE compno = ? AND brandcd = ? AND proctype = ?", DaoSupport.compno(),
								brandcd, t);
					}
				}
				return null;
			}
		});
	}

	/** The in/out type (발송, 회수, 교환 ...) of a type; "" when unknown. */
	public String getInOutType(int brandcd, String proctype) throws Exception {
		return DaoSupport.value("SELECT IFNULL(inouttype,'') FROM claimproctype WHERE compno = ? AND brandcd = ? AND proctype = ?",
				DaoSupport.compno(), brandcd, proctype);
	}

	/** Type names of a brand in sort order. */
	public List<String> getProcTypeCode(int brandcd) throws Exception {
		// This uses the same ordering as the list query, so the codes come out in the same
		// sequence as the numbered rows.
		return DaoSupport.column("SELECT proctype FROM claimproctype WHERE compno = ? AND brandcd = ? ORDER BY dspseq, proctype",
				DaoSupport.compno(), brandcd);
	}
}
