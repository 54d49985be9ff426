/*
 * Gives the shop DAOs one way to run SQL. Each overload without a Connection borrows one from
 * DBCPInit, hands it to the overload that takes a Connection, and frees it in finally. Code inside
 * tx passes its own connection so that all its statements share one transaction. Parameters are
 * bound by position. Results come back as lists of text, with NULL read as "", or as DTOs built by
 * reflection from per-class setter caches. The getter cache with prop, props, concat and marks
 * builds INSERT statements from DTO properties, and compno and userId supply the session values
 * that the DAOs filter and stamp rows with.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.UserDto;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * JDBC plumbing of the shop DAOs: each call borrows a pooled connection from DBCPInit, binds the
 * values as parameters and gives everything back in finally. Rows come back as text (SQL NULL read
 * as "") or as DTOs, whose setters are matched to the column labels without regard to case.
 */
public final class ShopDb {

	private ShopDb() {
	}

	/** Work done on one connection inside one transaction. */
	public interface Work<T> {
		/**
		 * Receives the transaction's connection. tx commits, rolls back and frees it after run
		 * finishes, so run only issues statements on it.
		 */
		T run(Connection connection) throws Exception;
	}

	/** Company number of the logged-in user ("" before a login). */
	public static String compno() {
		// Both a missing session user and a user without a company number give "", so every caller
		// binds a non-null text.
		UserDto user = YDMASessonUtil.getCompnoInfo();
		return user == null || user.getCompno() == null ? "" : user.getCompno();
	}

	/** Id of the logged-in user ("" before a login). */
	public static String userId() {
		UserDto user = YDMASessonUtil.getCompnoInfo();
		return user == null || user.getUserId() == null ? "" : user.getUserId();
	}

	/**
	 * DAOs use this to bind "" instead of null, so that a comparison with IFNULL(column,'') can
	 * match a NULL column.
	 */
	public static String nz(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Commas and blanks are removed first, so " 1,234 " gives 1234. "12.7" fails parseInt, is read
	 * by parseDouble and truncated to 12. "3000000000" overflows int, and the cast clamps it to
	 * Integer.MAX_VALUE. Null, empty or non-numeric text gives 0 and never throws.
	 */
	public static int toInt(String s) {
		if (s == null) {
			return 0;
		}
		s = s.trim().replace(",", "");
		if (s.isEmpty()) {
			return 0;
		}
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

	/**
	 * JDBC parameter indexes start at 1, so params[0] fills the first ?. A null array binds
	 * nothing, which leaves any ? in the SQL unset.
	 */
	static void bind(PreparedStatement pstmt, Object... params) throws SQLException {
		if (params == null) {
			return;
		}
		for (int i = 0; i < params.length; i++) {
			pstmt.setObject(i + 1, params[i]);
		}
	}

	/**
	 * Reads every column as text through getString, with SQL NULL turned into "", so callers never
	 * see null inside a row.
	 */
	static List<String> readRow(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		List<String> row = new ArrayList<String>();
		for (int c = 1; c <= md.getColumnCount(); c++) {
			row.add(nz(rs.getString(c)));
		}
		return row;
	}

	/**
	 * Closes the result set and the statement in finally but leaves the connection open, because
	 * it belongs to the caller (for example, a tx).
	 */
	public static List<List<String>> rows(Connection connection, String sql, Object... params) throws SQLException {
		List<List<String>> result = new ArrayList<List<String>>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = connection.prepareStatement(sql);
			bind(pstmt, params);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				result.add(readRow(rs));
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
		}
		return result;
	}

	/**
	 * The borrowed connection goes back to the pool in finally, whether the query returns or
	 * throws.
	 */
	public static List<List<String>> rows(String sql, Object... params) throws SQLException {
		Connection connection = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			return rows(connection, sql, params);
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	/** First row, or an empty list when there is none. */
	public static List<String> row(String sql, Object... params) throws SQLException {
		// Fetches every row and keeps only the first, so queries that can match many rows need
		// their own LIMIT to avoid reading them all.
		List<List<String>> r = rows(sql, params);
		return r.isEmpty() ? new ArrayList<String>() : r.get(0);
	}

	/** First column of every row. */
	public static List<String> column(String sql, Object... params) throws SQLException {
		List<String> result = new ArrayList<String>();
		for (List<String> r : rows(sql, params)) {
			// A NULL in the first column shows up as "" in the result, not as a missing entry.
			result.add(r.get(0));
		}
		return result;
	}

	/** First column of the first row, "" when there is no row. */
	public static String value(String sql, Object... params) throws SQLException {
		// Returns "" both when there is no row and when the first column is NULL, so callers
		// cannot tell these apart.
		List<String> r = row(sql, params);
		return r.isEmpty() ? "" : r.get(0);
	}

	/**
	 * Used inside transactions. For example, LAST_INSERT_ID must run on the same connection as the
	 * INSERT it refers to.
	 */
	public static String value(Connection connection, String sql, Object... params) throws SQLException {
		List<List<String>> r = rows(connection, sql, params);
		return r.isEmpty() ? "" : r.get(0).get(0);
	}

	/**
	 * A COUNT(*) result such as "7" gives 7. No row or a NULL gives "", which toInt turns into 0.
	 */
	public static int intValue(String sql, Object... params) throws SQLException {
		return toInt(value(sql, params));
	}

	/**
	 * Builds the full row list only to test it for emptiness, which is why the callers add LIMIT
	 * 1.
	 */
	public static boolean exists(String sql, Object... params) throws SQLException {
		return !rows(sql, params).isEmpty();
	}

	/**
	 * Returns the number of affected rows as the driver reports it. Only the statement is closed
	 * here.
	 */
	public static int update(Connection connection, String sql, Object... params) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = connection.prepareStatement(sql);
			bind(pstmt, params);
			return pstmt.executeUpdate();
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
	}

	public static int update(String sql, Object... params) throws SQLException {
		Connection connection = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			return update(connection, sql, params);
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	/** Runs the work in one transaction: committed when it returns, rolled back when it throws. */
	public static <T> T tx(Work<T> work) throws Exception {
		// Autocommit is switched off first so that every statement of the work joins one
		// transaction. If run throws, the rollback happens before the exception is rethrown; if
		// the rollback itself throws, that exception replaces the original. The finally block
		// turns autocommit back on before the connection returns to the pool, so the next borrower
		// does not continue an open transaction. If getConnection throws, connection stays null
		// and no rollback is attempted.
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
			if (connection != null) {
				connection.setAutoCommit(true);
			}
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	/** Rows as DTOs: every column goes to the setter of the same name (any case); others are skipped. */
	public static <T> List<T> list(Connection connection, Class<T> cls, String sql, Object... params) throws SQLException {
		// The setter map is looked up once per query, and each row gets a fresh instance from the
		// no-argument constructor. Column labels (the AS alias when one is given) are lowercased
		// and matched to setters, so "order_id" reaches setOrder_id. Columns are applied from left
		// to right. When a label appears twice, as with o.* followed by an aliased column of the
		// same name, the later column overwrites the earlier one.
		List<T> result = new ArrayList<T>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = connection.prepareStatement(sql);
			bind(pstmt, params);
			rs = pstmt.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			Map<String, Method> setters = setters(cls);
			while (rs.next()) {
				T dto = cls.getDeclaredConstructor().newInstance();
				for (int c = 1; c <= md.getColumnCount(); c++) {
					Method m = setters.get(md.getColumnLabel(c).toLowerCase(Locale.ROOT));
					if (m != null) {
						m.invoke(dto, convert(rs.getString(c), m.getParameterTypes()[0]));
					}
				}
				result.add(dto);
			}
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException("Cannot map row to " + cls.getSimpleName() + ": " + e, e);
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
		}
		return result;
	}

	public static <T> List<T> list(Class<T> cls, String sql, Object... params) throws SQLException {
		Connection connection = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			return list(connection, cls, sql, params);
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
		}
	}

	/** First row as a DTO, null when there is none. */
	public static <T> T one(Class<T> cls, String sql, Object... params) throws SQLException {
		List<T> r = list(cls, sql, params);
		return r.isEmpty() ? null : r.get(0);
	}

	/**
	 * Per-class cache of setter maps. It is filled lazily under the synchronized setters method
	 * and never cleared.
	 */
	private static final Map<Class<?>, Map<String, Method>> SETTERS = new HashMap<Class<?>, Map<String, Method>>();

	/**
	 * Scans all public methods, inherited ones included. The key is the name after "set",
	 * lowercased: setDs_code gives "ds_code" and setDlvID gives "dlvid". Only setters that take
	 * String, a primitive, a Number subclass or Boolean are kept. A String overload replaces one
	 * found earlier; between two non-String overloads, the first one met stays.
	 */
	private static synchronized Map<String, Method> setters(Class<?> cls) {
		Map<String, Method> map = SETTERS.get(cls);
		if (map == null) {
			map = new HashMap<String, Method>();
			for (Method m : cls.getMethods()) {
				if (m.getName().startsWith("set") && m.getParameterCount() == 1 && m.getName().length() > 3) {
					String key = m.getName().substring(3).toLowerCase(Locale.ROOT);
					Class<?> t = m.getParameterTypes()[0];
					Method old = map.get(key);
					// Of overloads the String one wins, the value comes as text.
					if (old == null || t == String.class) {
						if (t == String.class || t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class) {
							map.put(key, m);
						}
					}
				}
			}
			SETTERS.put(cls, map);
		}
		return map;
	}

	/**
	 * Turns the column text into the setter's parameter type. For numeric types, empty or NULL
	 * gives 0. Long goes through parseDouble, so "12.9" gives 12. Non-numeric text makes the
	 * float, double and long branches throw NumberFormatException, which list wraps. Boolean is
	 * true only for "1", "Y"/"y" or "true" in any case. Short is a narrowing cast of toInt, so
	 * "40000" becomes -25536.
	 */
	private static Object convert(String v, Class<?> t) {
		if (t == String.class) {
			return nz(v);
		}
		String s = v == null ? "" : v.trim();
		if (t == int.class || t == Integer.class) {
			return toInt(s);
		}
		if (t == long.class || t == Long.class) {
			return s.isEmpty() ? 0L : (long) Double.parseDouble(s);
		}
		if (t == float.class || t == Float.class) {
			return s.isEmpty() ? 0f : Float.parseFloat(s);
		}
		if (t == double.class || t == Double.class) {
			return s.isEmpty() ? 0d : Double.parseDouble(s);
		}
		if (t == boolean.class || t == Boolean.class) {
			return s.equals("1") || s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("true");
		}
		if (t == short.class || t == Short.class) {
			return (short) toInt(s);
		}
		return null;
	}

	/**
	 * Per-class cache of getter maps, filled like SETTERS and never cleared.
	 */
	private static final Map<Class<?>, Map<String, Method>> GETTERS = new HashMap<Class<?>, Map<String, Method>>();

	/**
	 * Only no-argument methods named get... that return a value are kept, keyed by their
	 * lowercased remainder. getClass is left out so that no "class" property appears. Boolean
	 * is... getters are not picked up.
	 */
	private static synchronized Map<String, Method> getters(Class<?> cls) {
		Map<String, Method> map = GETTERS.get(cls);
		if (map == null) {
			map = new HashMap<String, Method>();
			for (Method m : cls.getMethods()) {
				if (m.getParameterCount() == 0 && m.getName().startsWith("get") && m.getName().length() > 3
						&& m.getReturnType() != void.class && !m.getName().equals("getClass")) {
					map.put(m.getName().substring(3).toLowerCase(Locale.ROOT), m);
				}
			}
			GETTERS.put(cls, map);
		}
		return map;
	}

	/** Value of a DTO property by column name (any case); null when the DTO has no such property. */
	public static Object prop(Object dto, String column) {
		// The lookup key is the lowercased column name, so "copyyn" finds getCopyYN. Both a
		// missing getter and a getter that throws give null, which binds SQL NULL. A null dto
		// throws NullPointerException.
		Method m = getters(dto.getClass()).get(column.toLowerCase(Locale.ROOT));
		if (m == null) {
			return null;
		}
		try {
			return m.invoke(dto);
		} catch (Exception e) {
			return null;
		}
	}

	/** Values of the named properties of a DTO, in order. */
	public static Object[] props(Object dto, String[] columns) {
		// Values come out in the same order as the column names, so they line up with the column
		// list and the ? marks of an INSERT.
		Object[] v = new Object[columns.length];
		for (int i = 0; i < columns.length; i++) {
			v[i] = prop(dto, columns[i]);
		}
		return v;
	}

	/** Object array of the given values followed by the extra ones. */
	public static Object[] concat(Object[] a, Object... b) {
		// Used to put a value in front of or behind a key array, for example status before key(d),
		// so the array follows the order of the ? marks in the SQL.
		Object[] r = new Object[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/** "?, ?, ?" for n values. */
	public static String marks(int n) {
		// marks(3) gives "?, ?, ?" and marks(0) gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(i == 0 ? "?" : ", ?");
		}
		return sb.toString();
	}
}
