/*
 * Hands out pooled JDBC connections to the data layer. getConnection reuses a validated idle
 * connection or opens a new one from the jdbc.url setting, and always returns a proxy. Closing the
 * proxy sends the real connection through release, which rolls back any open transaction, restores
 * auto-commit, and then either keeps the connection in the idle stack or closes it. The idle stack
 * and the lazily read URL are shared state guarded by the instance lock. The freeConnection
 * overloads close resources child-first, so callers can release everything in a finally block.
 */
package com.qualevex.mlink.tot.data.dao;

import com.qualevex.mlink.tot.common.YDMAProperties;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Small connection pool over the MariaDB JDBC driver. The URL is the setting jdbc.url.
 * getConnection() hands out a wrapper whose close() gives the connection back to the pool
 * (so try-with-resources and freeConnection both return it); at most MAX_IDLE connections are kept.
 */
public class DBCPInit {
	/**
	 * When this many connections are already idle, a returned connection is closed instead of
	 * kept.
	 */
	private static final int MAX_IDLE = 10;
	private static DBCPInit instance;

	/**
	 * Used as a stack through push and pop, so the most recently returned connection is handed out
	 * first.
	 */
	private final Deque<Connection> idle = new ArrayDeque<Connection>();
	private String url;

	private DBCPInit() {
	}

	/**
	 * Lazily created single instance; the method is synchronized so two threads cannot build two
	 * pools.
	 */
	public static synchronized DBCPInit getInstance() {
		if (instance == null) {
			instance = new DBCPInit();
		}
		return instance;
	}

	/**
	 * Reads the setting and loads the MariaDB driver only on the first success; a missing or blank
	 * setting throws on every call until it is set, because url stays null.
	 */
	private synchronized String getUrl() throws SQLException {
		if (url == null) {
			String u = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			if (u == null || u.trim().isEmpty()) {
				throw new SQLException("jdbc.url is not set");
			}
			try {
				Class.forName("org.mariadb.jdbc.Driver");
			} catch (ClassNotFoundException e) {
				throw new SQLException("org.mariadb.jdbc.Driver not found", e);
			}
			url = u.trim();
		}
		return url;
	}

	public Connection getConnection() throws SQLException {
		Connection physical = null;
		// Only the scan of the idle stack holds the lock; a connection that fails the check is
		// closed and the scan moves on to the next, so stale connections are dropped when they are
		// met.
		synchronized (this) {
			while (!idle.isEmpty()) {
				Connection c = idle.pop();
				if (isUsable(c)) {
					physical = c;
					break;
				}
				closeQuietly(c);
			}
		}
		// The new connection is opened outside the lock, so a slow connect does not block threads
		// that are returning connections.
		if (physical == null) {
			physical = DriverManager.getConnection(getUrl());
		}
		return wrap(physical);
	}

	private boolean isUsable(Connection c) {
		try {
			// isValid waits at most 2 seconds for the server to answer.
			return !c.isClosed() && c.isValid(2);
		} catch (SQLException e) {
			return false;
		}
	}

	private Connection wrap(final Connection physical) {
		InvocationHandler handler = new InvocationHandler() {
			// The flag belongs to this proxy only; the physical connection stays open after the
			// proxy is closed and a later getConnection may wrap it again.
			private boolean closed = false;

			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				String name = method.getName();
				// A second close() is ignored, so using try-with-resources and freeConnection
				// together never returns the same connection to the pool twice.
				if ("close".equals(name) && (args == null || args.length == 0)) {
					if (!closed) {
						closed = true;
						release(physical);
					}
					return null;
				}
				if ("isClosed".equals(name) && (args == null || args.length == 0)) {
					return closed || physical.isClosed();
				}
				// Equality and hash go by proxy identity, so two wrappers of the same physical
				// connection stay distinct.
				if ("equals".equals(name) && args != null && args.length == 1) {
					return proxy == args[0];
				}
				if ("hashCode".equals(name) && (args == null || args.length == 0)) {
					return System.identityHashCode(proxy);
				}
				if ("toString".equals(name) && (args == null || args.length == 0)) {
					return "Pooled[" + physical + "]";
				}
				// Any other call on a closed proxy fails, so a caller holding an old reference
				// cannot use a connection that another caller now holds.
				if (closed) {
					throw new SQLException("Connection is closed");
				}
				try {
					return method.invoke(physical, args);
				} catch (InvocationTargetException e) {
					// Rethrows the driver's own exception instead of the reflection wrapper, so
					// callers still catch SQLException.
					throw e.getCause();
				}
			}
		};
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, handler);
	}

	private void release(Connection physical) {
		try {
			if (physical.isClosed()) {
				return;
			}
			// Undoes uncommitted work a caller left behind, so the next borrower starts in
			// auto-commit mode with no open transaction.
			if (!physical.getAutoCommit()) {
				physical.rollback();
				physical.setAutoCommit(true);
			}
		} catch (SQLException e) {
			// A connection that cannot be reset is closed rather than pooled.
			closeQuietly(physical);
			return;
		}
		synchronized (this) {
			if (idle.size() < MAX_IDLE) {
				idle.push(physical);
				return;
			}
		}
		closeQuietly(physical);
	}

	/**
	 * Accepts null and swallows close errors, so a freeConnection call in a finally block cannot
	 * hide the original exception.
	 */
	private static void closeQuietly(AutoCloseable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Exception e) {
			// nothing to do
		}
	}

	public void freeConnection(Connection conn) {
		closeQuietly(conn);
	}

	public void freeConnection(Connection conn, Statement stmt) {
		closeQuietly(stmt);
		closeQuietly(conn);
	}

	/**
	 * Closes the result set, then the statement, then the connection, the reverse of the order
	 * they were opened.
	 */
	public void freeConnection(Connection conn, PreparedStatement pstmt, ResultSet rs) {
		closeQuietly(rs);
		closeQuietly(pstmt);
		closeQuietly(conn);
	}

	public void freeConnection(Connection conn, Statement stmt, ResultSet rs) {
		closeQuietly(rs);
		closeQuietly(stmt);
		closeQuietly(conn);
	}

	public void freeConnection(Connection conn, List<? extends Statement> statements, ResultSet rs) {
		closeQuietly(rs);
		if (statements != null) {
			for (Statement stmt : statements) {
				closeQuietly(stmt);
			}
		}
		closeQuietly(conn);
	}
}
