/*
 * Reads the worker count and keeps the scheduler's work list for the current company,
 * ShopDb.compno(). Inserts only add rows. A caller that wants schprodinfo to hold just the latest
 * picks must call setSchProdinfoDelete before setSchProdinfoInsert.
 */
package com.qualevex.mlink.shop.dao;

import java.sql.Connection;
import java.util.List;

/**
 * Work settings and the scheduler's work list: how many works run at once (systemconf) and the
 * products the product scheduler picked for registration (schprodinfo).
 */
public class ShopWorkDao {
	private static ShopWorkDao instance = new ShopWorkDao();

	public static ShopWorkDao get() {
		return instance;
	}

	/** Number of works run at the same time (at least 1). */
	public int getMultiThreadCnt() throws Exception {
		// IFNULL(MAX(...),1) gives 1 when the company has no systemconf row. Math.max then lifts a
		// stored 0 or negative count to 1, so a stored 0 yields 1 worker.
		return Math.max(1, ShopDb.intValue("SELECT IFNULL(MAX(multithreadcnt),1) FROM systemconf WHERE compno = ?", ShopDb.compno()));
	}

	/** Clears the scheduler's work list of the company. */
	public void setSchProdinfoDelete() throws Exception {
		ShopDb.update("DELETE FROM schprodinfo WHERE compno = ?", ShopDb.compno());
	}

	/** Adds products to the scheduler's work list. */
	public void setSchProdinfoInsert(final List<ShopProductDto> list) throws Exception {
		// Every insert runs on the connection c of one ShopDb.tx call. The count returned is the
		// list size, not the number of rows written.
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProductDto d : list) {
					ShopDb.update(c, "INSERT INTO schprodinfo (compno, prodseq, compayny_goods_cd, shopcd, shopseq, sendstatus, insertdt) "
							+ "VALUES (?, ?, ?, ?, ?, ?, NOW())", ShopDb.compno(), ShopDb.toInt(d.getProdseq()), ShopDb.nz(d.getCompayny_goods_cd()),
							ShopDb.nz(d.getShopcd()), ShopDb.nz(d.getShopseq()), ShopDb.nz(d.getSendstats()));
				}
				return list.size();
			}
		});
	}
}
