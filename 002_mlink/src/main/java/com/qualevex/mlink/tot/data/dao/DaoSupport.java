/*
 * Static facade the DAO classes call instead of ShopDb: each overload forwards to the ShopDb
 * method of the same name. The Connection variants are for use inside tx, so several statements
 * share one transaction, while the plain variants run single statements. compno() reads the
 * company number from the session, so every query that uses it depends on a logged-in user.
 */
package com.qualevex.mlink.tot.data.dao;

import com.qualevex.mlink.shop.dao.ShopDb;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The back-office DAOs' names for the JDBC plumbing of ShopDb (pooled connection from DBCPInit, values
 * bound as parameters, rows as text with SQL NULL read as "", the way the screens compare them).
 */
final class DaoSupport {

	private DaoSupport() {
	}

	/** Work done on one connection inside one transaction. */
	interface Work<T> extends ShopDb.Work<T> {
	}

	/** Company number of the logged-in user. */
	static String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	static String userId() {
		return ShopDb.userId();
	}

	static String nz(String s) {
		return ShopDb.nz(s);
	}

	static int toInt(String s) {
		return ShopDb.toInt(s);
	}

	static List<List<String>> rows(Connection connection, String sql, Object... params) throws SQLException {
		return ShopDb.rows(connection, sql, params);
	}

	static int update(Connection connection, String sql, Object... params) throws SQLException {
		return ShopDb.update(connection, sql, params);
	}

	/**
	 * Unlike the plain row variant, this one builds its result from rows: the first row, or a new
	 * empty list when the query returned nothing.
	 */
	static List<String> row(Connection connection, String sql, Object... params) throws SQLException {
		List<List<String>> all = rows(connection, sql, params);
		return all.isEmpty() ? new ArrayList<String>() : all.get(0);
	}

	static String value(Connection connection, String sql, Object... params) throws SQLException {
		return ShopDb.value(connection, sql, params);
	}

	/**
	 * The Connection variant lets counters such as MAX()+1 run in the same transaction as the
	 * insert that uses them; the value text is converted by toInt.
	 */
	static int intValue(Connection connection, String sql, Object... params) throws SQLException {
		return toInt(value(connection, sql, params));
	}

	static List<List<String>> rows(String sql, Object... params) throws SQLException {
		return ShopDb.rows(sql, params);
	}

	static List<String> row(String sql, Object... params) throws SQLException {
		return ShopDb.row(sql, params);
	}

	static List<String> column(String sql, Object... params) throws SQLException {
		return ShopDb.column(sql, params);
	}

	static String value(String sql, Object... params) throws SQLException {
		return ShopDb.value(sql, params);
	}

	static int intValue(String sql, Object... params) throws SQLException {
		return ShopDb.intValue(sql, params);
	}

	static boolean exists(String sql, Object... params) throws SQLException {
		return ShopDb.exists(sql, params);
	}

	static int update(String sql, Object... params) throws SQLException {
		return ShopDb.update(sql, params);
	}

	/** Runs the work in one transaction: committed when it returns, rolled back when it throws. */
	static <T> T tx(Work<T> work) throws Exception {
		return ShopDb.tx(work);
	}

	/** Value i of a row, or "" when the row is shorter. */
	static String at(List<String> row, int i) {
		// A null row, an index past the end or a null cell all give "", so callers can read short
		// grid rows without checks; a negative index still throws from get.
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}
}
