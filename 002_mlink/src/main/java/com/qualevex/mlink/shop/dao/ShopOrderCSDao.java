/*
 * Reads and writes customer-service memos of orders, and copies each new memo state onto the order
 * row in shopordmst. Each statement runs through ShopDb on its own borrowed connection. Memos are
 * filtered by order number; the company filter comes only through the join with shopordmst when
 * searching by text.
 */
package com.qualevex.mlink.shop.dao;

import java.util.List;

/** Customer-service memos of orders (shopordcs). */
public class ShopOrderCSDao {
	private static ShopOrderCSDao instance = new ShopOrderCSDao();

	public static ShopOrderCSDao get() {
		return instance;
	}

	/** Memos of an order, oldest first: [csseq, memo, closed Y/N, written at, written by]. */
	public List<List<String>> getShopordcsListByOrdseq(int ordseq) throws Exception {
		// The IFNULLs and DATE_FORMAT make every column arrive as text, and "" stands for a
		// missing value.
		return ShopDb.rows("SELECT csseq, IFNULL(csmemo,''), IFNULL(csclose,''), DATE_FORMAT(insertdt,'%Y-%m-%d %H:%i:%s'), IFNULL(insertid,'') "
				+ "FROM shopordcs WHERE ordseq = ? ORDER BY csseq", ordseq);
	}

	/** Order sequences whose memos contain the text (field 완전일치: are the text). */
	public List<String> getShopordcsListByCsMemo(String text, String field) throws Exception {
		// The join with shopordmst restricts the search to orders of the session's company, and
		// DISTINCT gives each order once even when several memos match. Anything other than 완전일치
		// wraps the text in % for a substring match.
		return ShopDb.column("SELECT DISTINCT c.ordseq FROM shopordcs c JOIN shopordmst o ON o.ordseq = c.ordseq AND o.compno = ? "
				+ "WHERE c.csmemo LIKE ?", ShopDb.compno(), "완전일치".equals(field) ? ShopDb.nz(text) : "%" + ShopDb.nz(text) + "%");
	}

	/** Adds a memo to an order and sets the order's memo state. */
	public void insertShopordcs(int ordseq, String memo, String close) throws Exception {
		ShopDb.update("INSERT INTO shopordcs (ordseq, csmemo, csclose, insertid, insertdt) VALUES (?, ?, ?, ?, NOW())", ordseq, memo, close,
				ShopDb.userId());
		// The order row takes the state of the memo just added, so it reflects the latest memo.
		ShopDb.update("UPDATE shopordmst SET csclose = ? WHERE ordseq = ?", close, ordseq);
	}

	/** Sets the memo state (Y open, N closed) of all memos of an order. */
	public void updateShopordcs(int ordseq, String close) throws Exception {
		ShopDb.update("UPDATE shopordcs SET csclose = ?, updateid = ?, updatedt = NOW() WHERE ordseq = ?", close, ShopDb.userId(), ordseq);
		ShopDb.update("UPDATE shopordmst SET csclose = ? WHERE ordseq = ?", close, ordseq);
	}
}
