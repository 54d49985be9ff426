package com.qualevex.mlink.tot.data.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * JDBC plumbing shared by the back-office DAOs of this package: each call borrows a pooled
 * connection from DBCPInit, binds the values as parameters and hands everything back in finally.
 * Row values come back as text with SQL NULL read as "", the way the screens compare them.
 */
final class DaoSupport {

	private DaoSupport() {
	}

	/** Work done on one connection inside one transaction. */
	interface Work<T> {
		T run(Connection connection) throws Exception;
	}

	/** Company number of the logged-in user. */
	static String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	/** Id of the logged-in user, "" when nobody is logged in. */
	static String userId() {
		UserDto user = YDMASessonUtil.getCompnoInfo();
		return user == null || user.getUserId() == null ? "" : user.getUserId();
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	static void bind(PreparedStatement pstmt, Object... params) throws SQLException {
		if (params == null) {
			return;
		}
		for (int i = 0; i < params.length; i++) {
			pstmt.setObject(i + 1, params[i]);
		}
	}

	static List<String> readRow(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		List<String> row = new ArrayList<String>();
		for (int c = 1; c <= md.getColumnCount(); c++) {
			row.add(nz(rs.getString(c)));
		}
		return row;
	}

	static List<List<String>> rows(Connection connection, String sql, Object... params) throws SQLException {
		List<List<String>> contents = new ArrayList<List<String>>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = connection.prepareStatement(sql);
			bind(pstmt, params);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				contents.add(readRow(rs));
			}
		} finally {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
		}
		return contents;
	}

	static int update(Connection connection, String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = connection.prepareStatement(sql);
			bind(pstmt, params);
			return pstmt.executeUpdate();
		} finally {
			if (pstmt != null) pstmt.close();
		}
	}

	static List<String> row(Connection connection, String sql, Object... params) throws SQLException {
		List<List<String>> all = rows(connection, sql, params);
		return all.isEmpty() ? new ArrayList<String>() : all.get(0);
	}

	static String value(Connection connection, String sql, Object... params) throws SQLException {
		List<String> r = row(connection, sql, params);
		return r.isEmpty() ? "" : r.get(0);
	}

	static int intValue(Connection connection, String sql, Object... params) throws SQLException {
		return toInt(value(connection, sql, params));
	}

	/** Runs a query and returns every row as a list of column texts. */
	static List<List<String>> rows(String sql, Object... params) throws SQLException {
		Connection connection = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			return rows(connection, sql, params);
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	/** First row of a query, or an empty list. */
	static List<String> row(String sql, Object... params) throws SQLException {
		List<List<String>> all = rows(sql, params);
		return all.isEmpty() ? new ArrayList<String>() : all.get(0);
	}

	/** First column of every row. */
	static List<String> column(String sql, Object... params) throws SQLException {
		List<String> list = new ArrayList<String>();
		for (List<String> r : rows(sql, params)) {
			list.add(r.get(0));
		}
		return list;
	}

	/** First column of the first row, or "" when there is no row. */
	static String value(String sql, Object... params) throws SQLException {
		List<String> r = row(sql, params);
		return r.isEmpty() ? "" : r.get(0);
	}

	static int intValue(String sql, Object... params) throws SQLException {
		return toInt(value(sql, params));
	}

	static boolean exists(String sql, Object... params) throws SQLException {
		return !rows(sql, params).isEmpty();
	}

	/** Runs one INSERT/UPDATE/DELETE and returns the affected row count. */
	static int update(String sql, Object... params) throws SQLException {
		Connection connection = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			return update(connection, sql, params);
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	/** Runs the work in one transaction: committed when it returns, rolled back when it throws. */
	static <T> T tx(Work<T> work) throws Exception {
		Connection connection = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			T result = work.run(connection);
			connection.commit();
			return result;
		} catch (Exception e) {
			if (connection != null) {
				connection.rollback();
			}
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	static int toInt(String s) {
		if (s == null) return 0;
		s = s.trim().replace(",", "");
		if (s.isEmpty()) return 0;
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			try {
				return (int) Double.parseDouble(s);
			} catch (NumberFormatException e2) {
				return 0;
			}
		}
	}

	/** Value i of a row, or "" when the row is shorter. */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}
}
