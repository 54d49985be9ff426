/*
 * Each run() is one pass: it selects the company's pickup rows that have an invoice number and a
 * sabordno but no 'Y' send flag, in orddt, ordseq, seq order, and sends nothing when none match;
 * any failure is printed, not rethrown.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * Background send of invoice numbers to Sabangnet (which passes them on to the malls): every
 * pickup row of the company with an invoice and a Sabangnet order number not sent yet is sent
 * once through SabangNetDao.
 */
public class SabangNetDemonThread implements Runnable {

	@Override
	public void run() {
		try {
			// IFNULL makes NULL and '' both count as missing, and a NULL send flag counts as not
			// sent.
			List<List<String>> rows = DaoSupport.rows("SELECT " + PickupDao.pickSelect("") + " FROM pickupexp WHERE compno = ? AND IFNULL(invno,'') <> '' "
					+ "AND IFNULL(sabordno,'') <> '' AND IFNULL(sabsendyn,'N') <> 'Y' ORDER BY orddt, ordseq, seq", DaoSupport.compno());
			if (!rows.isEmpty()) {
				new SabangNetDao().sendPickupExpressSabangNet(rows, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
