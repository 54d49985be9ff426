/*
 * Reads and writes the scheduler tables through ShopDb helpers on one shared instance. Most
 * statements take the company number from ShopDb.compno() via cmp(), while the methods with a
 * compno parameter bind that value as a string instead. Changes that need several statements
 * (replacing a job's accounts, deleting a set) run inside ShopDb.tx, with the one Connection it
 * hands over passed to each statement. The per-account save tries an UPDATE first and INSERTs only
 * when no row matched, so one call both creates and edits. Account look-ups return an empty
 * ShopOrderMstDto rather than null.
 */
package com.qualevex.mlink.shop.dao;

import java.sql.Connection;
import java.util.List;

/**
 * Scheduler settings: the schedule sets (set_sche_mst), the mall accounts each job runs on
 * (schedusite, one row per job code and account) and the saved product search options
 * (sch_search_option).
 */
public class ScheduleInfoDao {
	/**
	 * Created when the class loads; the DAO holds no per-call state, so every caller shares this
	 * one instance.
	 */
	private static ScheduleInfoDao instance = new ScheduleInfoDao();

	public static ScheduleInfoDao get() {
		return instance;
	}

	/**
	 * Company number as ShopDb provides it; every statement without a compno parameter is limited
	 * to this company.
	 */
	private static String cmp() {
		return ShopDb.compno();
	}

	/** Accounts a job runs on: [job code, account name, mall code, account sequence, shopping id, nickname]. */
	public List<List<String>> getScheduleSiteByJobcd(int compno, int jobcd) throws Exception {
		// The LEFT JOINs keep accounts whose mall or detail row is missing, and IFNULL turns the
		// missing name, id and nickname into empty strings.
		return ShopDb.rows("SELECT s.jobcd, IFNULL(i.shopnm,''), s.shopcd, s.shopseq, IFNULL(d.shoppingid,''), IFNULL(d.nicknm1,'') "
				+ "FROM schedusite s LEFT JOIN shopinfo i ON i.shopcd = s.shopcd LEFT JOIN shopdtl d ON d.compno = s.compno "
				+ "AND d.shopcd = s.shopcd AND d.shopseq = s.shopseq WHERE s.compno = ? AND s.jobcd = ? ORDER BY s.shopcd, s.shopseq",
				String.valueOf(compno), jobcd);
	}

	/** Sets the accounts of a job: the job's rows are replaced by the given accounts (sequence i with mall i). */
	public int scheduleSetInsertByShopSeq(final int jobcd, final List<String> shopseq, final List<String> shopcd) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				// Deletes first so the job ends with exactly the given accounts; with empty lists
				// the job is left with none.
				ShopDb.update(c, "DELETE FROM schedusite WHERE compno = ? AND jobcd = ?", cmp(), jobcd);
				int n = 0;
				// Pairs the lists by index and stops at the shorter one, so 3 sequences with 2
				// mall codes insert only 2 rows.
				for (int i = 0; i < shopseq.size() && i < shopcd.size(); i++) {
					n += ShopDb.update(c, "INSERT INTO schedusite (compno, jobcd, shopcd, shopseq) VALUES (?, ?, ?, ?)", cmp(), jobcd,
							shopcd.get(i), shopseq.get(i));
				}
				// The count of inserted rows; the deleted rows are not counted.
				return n;
			}
		});
	}

	/** Saves the product scheduler settings of one account (insert or update); 1 when saved. */
	public int scheduleSetInsertByShopSeq(SchedusiteDTO d, String shoppingId) throws Exception {
		// Values shared by both statements, in the order of their column lists; a null search
		// option becomes 0 and the string fields pass through ShopDb.nz.
		Object[] v = { d.getProdqty(), ShopDb.nz(d.getExclude_date()), ShopDb.nz(d.getReg_target()), d.getAddition_seq(), d.getRegqty(),
				d.getWorkseq(), d.getSearch_option_seq() == null ? 0 : d.getSearch_option_seq(), ShopDb.nz(d.getParam()),
				ShopDb.nz(d.getModi_type()), ShopDb.nz(shoppingId) };
		// ShopDb.concat appends the key values last, in the WHERE order compno, jobcd, shopcd,
		// shopseq.
		int n = ShopDb.update("UPDATE schedusite SET prodqty = ?, exclude_date = ?, reg_target = ?, addition_seq = ?, regqty = ?, "
				+ "workseq = ?, search_option_seq = ?, param = ?, modi_type = ?, shoppingid = ? WHERE compno = ? AND jobcd = ? AND shopcd = ? "
				+ "AND shopseq = ?", ShopDb.concat(v, cmp(), d.getJobcd(), d.getShopcd(), d.getShopseq()));
		// No row updated means the account has no row for this job yet, so it is inserted with the
		// same 14 values; the key columns again come last to match the column list.
		if (n == 0) {
			n = ShopDb.update("INSERT INTO schedusite (prodqty, exclude_date, reg_target, addition_seq, regqty, workseq, search_option_seq, "
					+ "param, modi_type, shoppingid, compno, jobcd, shopcd, shopseq) VALUES (" + ShopDb.marks(14) + ")",
					ShopDb.concat(v, cmp(), d.getJobcd(), d.getShopcd(), d.getShopseq()));
		}
		return n;
	}

	public void scheduSiteDelete(int jobcd) throws Exception {
		ShopDb.update("DELETE FROM schedusite WHERE compno = ? AND jobcd = ?", cmp(), jobcd);
	}

	/** Removes an account from a job; the count removed. */
	public int deleteScheduleSyncSite(int jobcd, String shopcd, String shopseq) throws Exception {
		// Returns 0 when the account was not linked to the job.
		return ShopDb.update("DELETE FROM schedusite WHERE compno = ? AND jobcd = ? AND shopcd = ? AND shopseq = ?", cmp(), jobcd, shopcd,
				shopseq);
	}

	/** Accounts of a job with their synchronisation time and schedule set. */
	public List<ProductSchedulerSyncDTO> getProductScheduleSyncSiteByJobcd(int compno, int jobcd) throws Exception {
		// Times come from the linked schedule set; an account with no set gets empty day, hour and
		// minute and set_seq 0, because the join finds no set row.
		return ShopDb.list(ProductSchedulerSyncDTO.class, "SELECT s.compno, s.jobcd, s.shopcd, s.shopseq, IFNULL(d.shoppingid,'') AS shoppingid, "
				+ "IFNULL(d.nicknm1,'') AS nickname, IFNULL(m.usesetday,'') AS syncday, IFNULL(m.usesethour,'') AS synchour, "
				+ "IFNULL(m.usesetmin,'') AS syncmin, IFNULL(s.set_seq,0) AS set_seq FROM schedusite s LEFT JOIN shopdtl d "
				+ "ON d.compno = s.compno AND d.shopcd = s.shopcd AND d.shopseq = s.shopseq LEFT JOIN set_sche_mst m ON m.compno = s.compno "
				+ "AND m.set_seq = s.set_seq WHERE s.compno = ? AND s.jobcd = ? ORDER BY s.shopcd, s.shopseq", String.valueOf(compno), jobcd);
	}

	/**
	 * Links the job's accounts that are in no schedule set yet to the set (accounts of other sets stay
	 * where they are); the count of the set's accounts.
	 */
	public int updateSet_schedusite(int setSeq, int compno, int jobcd) throws Exception {
		// The condition also matches rows already in this set, so the count covers all of the
		// set's accounts in the job: 2 unlinked plus 1 already linked gives 3.
		return ShopDb.update("UPDATE schedusite SET set_seq = ? WHERE compno = ? AND jobcd = ? AND (IFNULL(set_seq,0) = 0 OR set_seq = ?)", setSeq,
				String.valueOf(compno), jobcd, setSeq);
	}

	/** Schedule sets of the company. */
	public List<SchSetMstDTO> selectSet_sche_mst() throws Exception {
		return ShopDb.list(SchSetMstDTO.class, "SELECT set_seq, set_name, usesetday, usesethour, usesetmin FROM set_sche_mst WHERE compno = ? "
				+ "ORDER BY set_seq", cmp());
	}

	/** Deletes a schedule set and unlinks the job's accounts from it. */
	public int deleteSetSchdule(final int setSeq, final int compno, final int jobcd) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				// Unlinks first so no account keeps pointing at the removed set; only this job's
				// accounts are reset, and accounts of other jobs keep the set_seq.
				ShopDb.update(c, "UPDATE schedusite SET set_seq = 0 WHERE compno = ? AND jobcd = ? AND set_seq = ?", String.valueOf(compno), jobcd,
						setSeq);
				// The result is the count of deleted sets, 0 when the set did not exist.
				return ShopDb.update(c, "DELETE FROM set_sche_mst WHERE compno = ? AND set_seq = ?", String.valueOf(compno), setSeq);
			}
		});
	}

	/** Clears the times of a schedule set (it then runs at no time). */
	public int resetDateSetScheMst(int setSeq) throws Exception {
		// Stores empty strings, the same values the sync query's IFNULL yields for an account
		// without a set.
		return ShopDb.update("UPDATE set_sche_mst SET usesetday = '', usesethour = '', usesetmin = '' WHERE compno = ? AND set_seq = ?", cmp(),
				setSeq);
	}

	/** Saved search options of the scheduler account, with those saved for all malls (shopcd '') or all IDs (shopseq 0). */
	public List<SchSearchOptionDTO> selectSch_search_option(ScheduleInfoDto item) throws Exception {
		// The mall code is bound twice so that an empty code matches every mall: with '' the ? =
		// '' term is true for all rows. shopseq is converted with ShopDb.toInt for the numeric
		// comparison.
		return ShopDb.list(SchSearchOptionDTO.class, "SELECT * FROM sch_search_option WHERE compno = ? AND (shopcd = ? OR shopcd = '' OR ? = '') "
				+ "AND (shopseq = ? OR shopseq = 0) ORDER BY search_option_seq", cmp(), ShopDb.nz(item.getShopcd()), ShopDb.nz(item.getShopcd()),
				ShopDb.toInt(item.getShopseq()));
	}

	public int insertSearchOption(SchSearchOptionDTO d) throws Exception {
		// search_option_seq is not among the columns and is left to the database; the 13 markers
		// match the 13 values, with the company first.
		return ShopDb.update("INSERT INTO sch_search_option (compno, shopseq, shopid, option_name, category, domemall, folder, shopcd, "
				+ "shopsendstatus, date_from, date_to, search_gubun, search_text) VALUES (" + ShopDb.marks(13) + ")", cmp(), d.getShopseq(),
				ShopDb.nz(d.getShopid()), ShopDb.nz(d.getOption_name()), ShopDb.nz(d.getCategory()), ShopDb.nz(d.getDomemall()),
				ShopDb.nz(d.getFolder()), ShopDb.nz(d.getShopcd()), d.getShopsendstatus(), ShopDb.nz(d.getDate_from()), ShopDb.nz(d.getDate_to()),
				ShopDb.nz(d.getSearch_gubun()), ShopDb.nz(d.getSearch_text()));
	}

	public int deleteSearchOption(int seq) throws Exception {
		// Limited to the current company, so a sequence belonging to another company deletes
		// nothing.
		return ShopDb.update("DELETE FROM sch_search_option WHERE compno = ? AND search_option_seq = ?", cmp(), seq);
	}

	/**
	 * Shared select and join for account look-ups; the aliases rename columns (shopcd to shopid,
	 * shoppingid to shop_userid, password to shoppw) for the order form, and callers append the
	 * WHERE clause.
	 */
	private static final String ACCOUNT = "SELECT d.shopcd AS shopid, d.shopseq, d.shoppingid AS shop_userid, d.password AS shoppw, "
			+ "d.apikey, d.authkey1, d.authkey2, d.editapikey, d.editauthkey1, d.nicknm1 AS nickname, d.nicknm2 AS nickname2, "
			+ "IFNULL(d.vendorid,'') AS vendorid, d.suppstditem, d.suppstdrati, IFNULL(i.shopnm,'') AS shopnm FROM shopdtl d "
			+ "LEFT JOIN shopinfo i ON i.shopcd = d.shopcd ";

	/** Account of a mall (sequence and mall code) in order form; an empty one when unknown. */
	public ShopOrderMstDto getShopDetailOne(String shopseq, String shopcd) throws Exception {
		// The mall argument is compared with both the mall code and the mall name, so either can
		// be passed.
		ShopOrderMstDto d = ShopDb.one(ShopOrderMstDto.class, ACCOUNT + "WHERE d.compno = ? AND d.shopseq = ? AND (d.shopcd = ? OR i.shopnm = ?)",
				cmp(), shopseq, shopcd, shopcd);
		// Never returns null, so callers can read fields without a check.
		return d == null ? new ShopOrderMstDto() : d;
	}

	/**
	 * The same look-up under a second name.
	 */
	public ShopOrderMstDto getShopDetailOne2(String shopseq, String shopcd) throws Exception {
		return getShopDetailOne(shopseq, shopcd);
	}
}
