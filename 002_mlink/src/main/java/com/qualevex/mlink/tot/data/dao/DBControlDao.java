/*
 * Executes one maintenance SQL text per call on a pooled connection; null or blank text does
 * nothing, and a failure is only printed, so a caller's loop goes on to the next statement. The
 * connection always returns to the pool in the finally block, even when getConnection or
 * createStatement failed and left nulls, since freeConnection skips null resources.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs database maintenance statements (schema updates, CALL of optimisation procedures)
 * given as plain SQL text. A failing statement is printed and does not stop the caller's
 * loop over the remaining statements.
 */
public class DBControlDao {
	private static DBControlDao INSTANCE = new DBControlDao();

	public static DBControlDao get() {
		return INSTANCE;
	}

	public void setUpdateTable(String sql) {
		if (sql == null || sql.trim().isEmpty()) {
			return;
		}
		Connection connection = null;
		Statement stmt = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			stmt = connection.createStatement();
			stmt.execute(sql.trim());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(connection, stmt);
		}
	}
}
