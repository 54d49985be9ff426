/*
 * Forwards a job log query to JobLogDAO through a shared singleton. The arguments this screen does
 * not offer are filled with fixed values.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.shop.jobLog.JobLogDAO;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;

import java.util.List;

/**
 * Job log look-up of the job log screen: JOBLOG rows of a period by product, job type and mall
 * account (read through JobLogDAO).
 */
public class JobLogDao {
	private static JobLogDao instance = new JobLogDao();

	public static JobLogDao get() {
		return instance;
	}

	/** Log rows of the period; prodType PRODCD or SHOPPRODNO says what prodCd is (contained in). */
	public List<JobLogDTO> selectJobLog(String prodType, String prodCd, String jobType, String shopCd, String shopUserId, String startDate,
			String endDate) throws Exception {
		// The fourth and ninth arguments are always "" and the last is always "F". Changing them
		// here changes every query from this screen.
		return JobLogDAO.get().selectJobLog(prodType, prodCd, jobType, "", shopCd, shopUserId, startDate, endDate, "", "F");
	}
}
