/*
 * Reads and writes run schedules in apiautomation, keyed by company, program code and run number.
 * getEcountApiInfo lists a program's runs in run-number order, and checkEcountStockApi reduces
 * them to one automatic flag. insertApiInfo and updateApiInfo each write one run; neither handles
 * the other's case, so the caller chooses which applies.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules of the automated e-count / Sabangnet jobs (apiautomation), one row per program code
 * (YDWMEcountProductApi, YDWMEcountStockApi, YDWMSABProductApi, YDWMSABOrderApi) and run number.
 */
public class AutomationDao {

	/** Runs of a program: 0 run no, 1 automatic (1) or manual (0), 2 run flag, 3 week days, 4 time (HH:mm:ss). */
	public List<List<String>> getEcountApiInfo(String progcd) throws Exception {
		return DaoSupport.rows("SELECT apino, IFNULL(autoexe,'0'), IFNULL(autoexeseq,'0'), IFNULL(exeweek,''), IFNULL(exetime,'') "
				+ "FROM apiautomation WHERE compno = ? AND progcd = ? ORDER BY apino", DaoSupport.compno(), progcd);
	}

	/** Whether a program runs automatically: 0 "1" automatic or "0" manual (also when it was never set). */
	public List<String> checkEcountStockApi(String progcd) throws Exception {
		// MAX over autoexe makes the program automatic when any of its runs is "1". An aggregate
		// without GROUP BY returns one row even when there are no runs, and IFNULL then gives "0".
		List<String> r = DaoSupport.row("SELECT IFNULL(MAX(autoexe),'0') FROM apiautomation WHERE compno = ? AND progcd = ?",
				DaoSupport.compno(), progcd);
		if (r.isEmpty()) {
			r = new ArrayList<String>();
			r.add("0");
		}
		return r;
	}

	public void insertApiInfo(String progcd, String apino, String autoexe, String autoexeseq, String exeweek, String exetime)
			throws Exception {
		DaoSupport.update("INSERT INTO apiautomation (compno, progcd, apino, autoexe, autoexeseq, exeweek, exetime, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, NOW())", DaoSupport.compno(), progcd, apino, autoexe, autoexeseq, exeweek, exetime);
	}

	public void updateApiInfo(String progcd, String apino, String autoexe, String autoexeseq, String exeweek, String exetime)
			throws Exception {
		// Matches one run by program and run number; when none exists, nothing is written.
		DaoSupport.update("UPDATE apiautomation SET autoexe = ?, autoexeseq = ?, exeweek = ?, exetime = ?, modifydt = NOW() "
				+ "WHERE compno = ? AND progcd = ? AND apino = ?", autoexe, autoexeseq, exeweek, exetime, DaoSupport.compno(), progcd, apino);
	}
}
