/*
 * Reads the current company's mall accounts from shopdtl, joined to shopinfo for the mall name.
 * Most methods return ShoppingmallDTO beans through commons-dbutils; getShopidAlllist returns raw
 * rows of text through plain JDBC. Every query starts with the COMPNO filter bound to the company
 * number from YDMASessonUtil, so each method only adds its own conditions. Each call borrows its
 * own connection from DBCPInit. On SQLException a method prints the trace and returns null, 0 or
 * an empty list rather than throwing.
 */
package com.qualevex.mlink.tot.dao;

import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * The company's mall accounts (shopdtl, with the mall name from shopinfo).
 */
public class ShoppingmallDAO {

	private static ShoppingmallDAO instance = new ShoppingmallDAO();

	/**
	 * The column list ends in an open WHERE on COMPNO plus a trailing space, so callers append
	 * "AND ..." directly. IFNULL turns missing values into '' (SUPPSTDITEM into '0'). The LEFT
	 * JOIN keeps accounts whose SHOPCD has no shopinfo row, giving them SHOPNM ''.
	 */
	private static final String SELECT = "SELECT d.SHOPSEQ AS SHOPSEQ, IFNULL(d.SHOPCD, '') AS SHOPCD, IFNULL(i.SHOPNM, '') AS SHOPNM, "
			+ "IFNULL(d.SHOPPINGID, '') AS SHOPPINGID, IFNULL(d.PASSWORD, '') AS PASSWORD, IFNULL(d.NICKNM1, '') AS NICKNM1, "
			+ "IFNULL(d.NICKNM2, '') AS NICKNM2, IFNULL(d.APIKEY, '') AS APIKEY, IFNULL(d.AUTHKEY1, '') AS AUTHKEY1, "
			+ "IFNULL(d.AUTHKEY2, '') AS AUTHKEY2, IFNULL(d.VENDORID, '') AS VENDORID, IFNULL(d.SUPPSTDITEM, '0') AS SUPPSTDITEM, "
			+ "IFNULL(d.SUPPSTDRATI, '') AS SUPPSTDRATI, IFNULL(d.EDITAUTHKEY1, '') AS EDITAUTHKEY1, "
			+ "IFNULL(d.EDITAPIKEY, '') AS EDITAPIKEY "
			+ "FROM shopdtl AS d LEFT JOIN shopinfo AS i ON d.SHOPCD = i.SHOPCD WHERE d.COMPNO = ? ";

	public ShoppingmallDAO() {
	}

	public static ShoppingmallDAO get() {
		return instance;
	}

	/**
	 * This is read on every call, not cached, so each query uses the company number current at
	 * that moment.
	 */
	private String compno() {
		return YDMASessonUtil.getCompnoInfo().getCompno();
	}

	/** The account shopSeq of mall shopCode, or null. */
	public ShoppingmallDTO selectShoppingmallInfo(String shopCode, String shopSeq) {
		String sql = SELECT + "AND d.SHOPCD = ? AND d.SHOPSEQ = ?";
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql, new BeanHandler<ShoppingmallDTO>(ShoppingmallDTO.class), compno(), shopCode,
					shopSeq);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			// BeanHandler also yields null when no row matches, so null means either no such
			// account or a failed query.
			return null;
		}
	}

	/** Accounts of commandID: A all accounts, S the accounts of mall shopCode, U the account shopCode/shopSeq. */
	public List<ShoppingmallDTO> selectShoppingmallInfos(String commandID, String shopCode, String shopSeq) {
		StringBuilder sql = new StringBuilder(SELECT);
		List<Object> params = new ArrayList<>();
		params.add(compno());
		// Any other commandID, including null or A, adds no condition and lists every account. U
		// builds on S: for U the parameters are COMPNO, SHOPCD and SHOPSEQ, in that order.
		if ("S".equals(commandID) || "U".equals(commandID)) {
			sql.append("AND d.SHOPCD = ? ");
			params.add(shopCode);
			if ("U".equals(commandID)) {
				sql.append("AND d.SHOPSEQ = ? ");
				params.add(shopSeq);
			}
		}
		sql.append("ORDER BY d.SHOPCD, d.SHOPSEQ");
		YDMAStringUtil.Print(sql.toString());
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql.toString(), new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class),
					params.toArray());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** Every account of the malls products are traded with (MallCode.getTradeShopList). */
	public List<ShoppingmallDTO> selectTradingShoppingMallAllData() {
		List<String> shops = MallCode.getTradeShopList();
		// An empty list would give the invalid IN (), so one placeholder is kept and bound to ''
		// below. For example, three malls give IN (?, ?, ?) and four parameters, with the company
		// number first.
		String sql = SELECT + "AND d.SHOPCD IN (" + String.join(", ", Collections.nCopies(Math.max(1, shops.size()), "?"))
				+ ") ORDER BY d.SHOPCD, d.SHOPSEQ";
		List<Object> params = new ArrayList<>();
		params.add(compno());
		params.addAll(shops);
		if (shops.isEmpty()) {
			params.add("");
		}
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShoppingmallDTO>(ShoppingmallDTO.class), params.toArray());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** SHOPSEQ of the account with login id shoppingId at mall shopCode, or 0 when there is none. */
	public int FindShopSeqByShopCDandShoppingID(String shopCode, String shoppingId) {
		// With ORDER BY SHOPSEQ, LIMIT 1 picks the lowest SHOPSEQ when the same login id appears
		// more than once at one mall.
		String sql = "SELECT SHOPSEQ FROM shopdtl WHERE COMPNO = ? AND SHOPCD = ? AND SHOPPINGID = ? ORDER BY SHOPSEQ LIMIT 1";
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			Number n = new QueryRunner().query(conn, sql, new ScalarHandler<Number>(), compno(), shopCode, shoppingId);
			// ScalarHandler gives null when no row matches. Taking a Number accepts whatever
			// numeric type the driver returns. Here 0 stands for both no match and failure.
			return n == null ? 0 : n.intValue();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Every account as a row of texts: 0 SHOPSEQ, 1 SHOPCD, 2 SHOPNM, 3 SHOPPINGID, 4 PASSWORD, 5 NICKNM2,
	 * 6 NICKNM1, 7 AUTHKEY1, 8 AUTHKEY2, 9 APIKEY, 10 SUPPSTDITEM, 11 SUPPSTDRATI, 12 SHOPCOMPAR,
	 * 13 EDITAUTHKEY1, 14 EDITAPIKEY, 15 REGCNT, 16 EXCESSYN, 17 EXCESSCNT, 18 SHOPGRP, 19 DEALTREAD.
	 */
	public List<List<String>> getShopidAlllist() {
		// The column order fixes the row indexes documented above. Unlike SELECT, this query puts
		// NICKNM2 before NICKNM1 and adds no aliases, so callers must read by position.
		String sql = "SELECT IFNULL(a.SHOPSEQ, '0'), IFNULL(a.SHOPCD, ''), IFNULL(b.SHOPNM, ''), IFNULL(a.SHOPPINGID, ''), "
				+ "IFNULL(a.PASSWORD, ''), IFNULL(a.NICKNM2, ''), IFNULL(a.NICKNM1, ''), IFNULL(a.AUTHKEY1, ''), IFNULL(a.AUTHKEY2, ''), "
				+ "IFNULL(a.APIKEY, ''), IFNULL(a.SUPPSTDITEM, '0'), IFNULL(a.SUPPSTDRATI, ''), IFNULL(a.SHOPCOMPAR, ''), "
				+ "IFNULL(a.EDITAUTHKEY1, ''), IFNULL(a.EDITAPIKEY, ''), IFNULL(a.REGCNT, ''), IFNULL(a.EXCESSYN, ''), "
				+ "IFNULL(a.EXCESSCNT, ''), IFNULL(a.SHOPGRP, ''), IFNULL(a.DEALTREAD, '') "
				+ "FROM shopdtl AS a LEFT JOIN shopinfo AS b ON a.SHOPCD = b.SHOPCD WHERE a.COMPNO = ? ORDER BY a.SHOPCD, a.SHOPSEQ";
		List<List<String>> result = new ArrayList<>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, compno());
			YDMAStringUtil.Print(sql);
			rs = pstmt.executeQuery();
			// Every column is read with getString, so SHOPSEQ arrives as text such as "3".
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				List<String> row = new ArrayList<>();
				for (int i = 1; i <= columns; i++) {
					row.add(rs.getString(i));
				}
				result.add(row);
			}
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		} finally {
			// The finally block runs on success and on failure. It passes whichever of conn, pstmt
			// and rs were opened; the rest are still null.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		// After an exception part-way through the loop, the rows read so far are returned rather
		// than an empty list.
		return result;
	}
}
