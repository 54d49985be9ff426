/*
 * Backs up and restores database tables through a pooled connection, using one shared instance.
 * For a backup, the caller fills an EnvironmentBackupDto with a table name and calls getBackupSQL
 * first. getBackupPrimaryKeys splits the insert column list that getBackupSQL stores, and
 * getEnvironmentBackup reads its JSON select list; getBackupCnt gives the row count.
 * getRestoreCreateSQL combines the column list and the non-key update list into an upsert
 * statement. The restore methods bind one DTO's fields into a caller-supplied statement of that
 * shape, insert values first and update values after.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.DBCPInit;
import com.qualevex.mlink.shop.dao.EnvironmentBackupDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MLinkDBBackupDao {

	/**
	 * Created eagerly when the class loads. The constructor is private, so get() and this field
	 * give every caller the same object.
	 */
	public static MLinkDBBackupDao instance = new MLinkDBBackupDao();
	public static MLinkDBBackupDao get()	{ return instance; }
	private MLinkDBBackupDao() {	};

	/**
	 * Counts the table's rows and stores the count in the DTO it returns, which is the same object
	 * that was passed in. The table name goes into the statement text, and the whole text is
	 * upper-cased before it is prepared.
	 */
	public EnvironmentBackupDto getBackupCnt(EnvironmentBackupDto tab) throws Exception {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int resultInt = 0;
		try {
			conn = DBCPInit.getInstance().getConnection();

			String sql = "SELECT COUNT(*) FROM " + tab.getTname() ;
			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			
			// COUNT(*) yields one row. The loop keeps the last value read, and resultInt stays 0
			// if no row comes back.
			while (rs.next()) {
				resultInt =  rs.getInt(1);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			// Runs whether or not the query failed, so the connection is handed back before the
			// count is stored or the exception leaves the method.
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		// Set only on success; when the query throws, the DTO is left untouched.
		tab.setCnt(resultInt);
		return tab;
	}

	/**
	 * Reads only the result-set metadata of a full select to learn the column names, then stores
	 * two lists in the DTO. getBackupPrimaryKeys, getEnvironmentBackup and getRestoreCreateSQL
	 * read these values, so this method must run before them.
	 */
	public EnvironmentBackupDto getBackupSQL(EnvironmentBackupDto tab) throws Exception {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<String> columnNameSel = new ArrayList<>();
		List<String> columnNameIns = new ArrayList<>();
		try {
			conn = DBCPInit.getInstance().getConnection();

			String sql = "SELECT * FROM " + tab.getTname() ;
			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			
			ResultSetMetaData metadata = rs.getMetaData();
        	int columnCount = metadata.getColumnCount();

			// 컬럼 이름을 모은다. (JSON 키용 'name',NAME 쌍과 INSERT용 이름)
			for (int i = 1; i <= columnCount; i++) {
				// For columns COMPNO and SHOPCD this yields 'compno',COMPNO and 'shopcd',SHOPCD,
				// so the JSON keys are lower-case while the column reference keeps the spelling
				// the driver reports.
				columnNameSel.add(	"'"+ metadata.getColumnName(i).toLowerCase() +"',"+
									metadata.getColumnName(i));
				columnNameIns.add(	metadata.getColumnName(i));
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		// 컬럼 목록을 쉼표로 연결한다.
		tab.setSelsql ( columnNameSel.stream().collect(Collectors.joining(",")));
		tab.setInssql ( columnNameIns.stream().collect(Collectors.joining(",")));
		return tab;
	}

	/**
	 * Builds the SET clause of the upsert. It asks the driver's metadata for the table's
	 * primary-key columns in the connection's current schema, then keeps the columns from inssql
	 * that the key filter lets through. It depends on getBackupSQL having filled inssql.
	 */
	public EnvironmentBackupDto getBackupPrimaryKeys(EnvironmentBackupDto tab) throws Exception {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<String> pkColumnSet = new ArrayList<>();
		List<String> result = new ArrayList<String>();
		try {
			conn = DBCPInit.getInstance().getConnection();

			// Key columns come from the driver's metadata rather than from a prepared query, so
			// pstmt stays null when it reaches freeConnection.
			DatabaseMetaData dmd = conn.getMetaData();

            // 기본 키(Primary Key) 정보 가져오기
            rs = dmd.getPrimaryKeys(null, conn.getSchema(), tab.getTname() );
            while (rs.next()) {
                String pkColumnName = rs.getString("COLUMN_NAME");
				pkColumnSet.add(pkColumnName);
            }
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		// inssql holds the column names in result-set order, as getBackupSQL joined them.
		String[] columns = tab.getInssql().split(",");
        ArrayList<String> columnName = new ArrayList<>(Arrays.asList(columns));

		// 기본 키가 아닌 컬럼만 UPDATE 대상으로 넣는다.
		for (String colnm : columnName) {
			// A column is left out when any key column name starts with its name. In the usual
			// case the names match exactly, which drops the key column itself.
			if(!pkColumnSet.stream().anyMatch(pkColumn -> pkColumn.startsWith(colnm))){
				result.add(colnm);
			}
		}
		// Joining with "=?," and appending "=?" gives each kept column one placeholder. For
		// non-key columns B and C the result is B=?,C=?.
		tab.setOrgcolums ( result.stream().collect(Collectors.joining("=?,")) + "=?");
		return tab;
	}

	/**
	 * Runs the JSON select built from selsql and returns the aggregated JSON text as a string. The
	 * offset is bound to the first LIMIT placeholder, and the second LIMIT value is fixed at 1000.
	 * The table name is upper-cased here, but selsql is used as stored.
	 */
	public String getEnvironmentBackup (int offset, EnvironmentBackupDto tab) throws Exception {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String result = "";
		try {
			conn = DBCPInit.getInstance().getConnection();
		
			List<String> lstSelect = new ArrayList<>();
			lstSelect.add("SELECT JSON_ARRAYAGG(JSON_OBJECT(\n");
			lstSelect.add(tab.getSelsql ());
			lstSelect.add(")) FROM "+ tab.getTname().toUpperCase() + "  limit ?, 1000");

			// With the earlier columns and table T, the text is SELECT JSON_ARRAYAGG(JSON_OBJECT(
			// followed by a line break, then 'compno',COMPNO,'shopcd',SHOPCD)) FROM T  limit ?,
			// 1000.
			String str_select = lstSelect.stream().collect(Collectors.joining());

			pstmt = conn.prepareStatement( str_select );
			pstmt.setInt(1, offset);

			rs = pstmt.executeQuery();

			// The last value read wins, and result stays an empty string if no row is returned.
			while (rs.next()) {
				result =  rs.getString(1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return result;
	}

	/**
	 * Builds an INSERT ... ON DUPLICATE KEY UPDATE statement from inssql and orgcolums without
	 * touching the database, so getBackupSQL and getBackupPrimaryKeys must both have run.
	 * Placeholders come first for every column and then for each non-key column, which is the
	 * order the restore methods bind in.
	 */
	public String getRestoreCreateSQL (EnvironmentBackupDto tab) throws Exception {
		List<String> lstSelect = new ArrayList<>();
		// Counts columns by splitting on commas; for A,B,C, colLst is 3.
		int colLst = tab.getInssql().split(",").length;
		String repeated = "?,";
		repeated = String.join("", Collections.nCopies(colLst, repeated));
		// Three copies give ?,?,? plus a trailing comma, and the substring removes that comma.
		repeated = repeated.substring(0, repeated.length() - 1);

		lstSelect.add("INSERT INTO "+ tab.getTname() +" ("+ tab.getInssql() +") \n");
		lstSelect.add("values("+ repeated +") \n");
		lstSelect.add("ON DUPLICATE KEY UPDATE "+ tab.getOrgcolums() );

		// For table T with key A and columns A,B,C, the result is INSERT INTO T (A,B,C),
		// values(?,?,?) and ON DUPLICATE KEY UPDATE B=?,C=?, with a line break after each of the
		// first two parts.
		return lstSelect.stream().collect(Collectors.joining());
	}

	/**
	 * Binds one ShopPreferencesDto into an upsert. Nineteen values fill the insert part, then
	 * eighteen fill the update part, which repeats the same fields without getCompno. The
	 * statement passed in must list its columns and update clause in exactly this order, or values
	 * land in the wrong columns.
	 */
	public void setSystemConfRestore(String sql, ShopPreferencesDto dto) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();

			// The statement text is upper-cased before it is prepared. Values are bound
			// afterwards, so their case is unchanged.
			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			// rowIdx counts the 1-based JDBC parameter positions; the pre-increment makes the
			// first bind use position 1.
			int rowIdx = 0;
			pstmt.setString(++rowIdx, dto.getCompno());
			pstmt.setString(++rowIdx, dto.getSuggprocnt());
			pstmt.setString(++rowIdx, dto.getOrdperiod());
			pstmt.setString(++rowIdx, dto.getOrdstatus());
			pstmt.setString(++rowIdx, dto.getOrdimptper());
			pstmt.setString(++rowIdx, dto.getProdmng());
			pstmt.setString(++rowIdx, dto.getProdlink());
			pstmt.setString(++rowIdx, dto.getProdfail());
			pstmt.setString(++rowIdx, dto.getExcepkeywdyn());
			pstmt.setString(++rowIdx, dto.getExcepkeywd());
			pstmt.setString(++rowIdx, dto.getProdnm_lenmngyn());
			pstmt.setString(++rowIdx, dto.getStscperiod());
			pstmt.setString(++rowIdx, dto.getEnddate());
			pstmt.setString(++rowIdx, dto.getDeliverynm());
			pstmt.setString(++rowIdx, dto.getProdsearchyn());
			pstmt.setInt(++rowIdx, dto.getProccnt());
			pstmt.setString(++rowIdx, dto.getDeliverycost());
			pstmt.setString(++rowIdx, dto.getProddup1());
			pstmt.setString(++rowIdx, dto.getProddup2());

			// Update-clause values start here at position 20, one per non-key column.
			pstmt.setString(++rowIdx, dto.getSuggprocnt());
			pstmt.setString(++rowIdx, dto.getOrdperiod());
			pstmt.setString(++rowIdx, dto.getOrdstatus());
			pstmt.setString(++rowIdx, dto.getOrdimptper());
			pstmt.setString(++rowIdx, dto.getProdmng());
			pstmt.setString(++rowIdx, dto.getProdlink());
			pstmt.setString(++rowIdx, dto.getProdfail());
			pstmt.setString(++rowIdx, dto.getExcepkeywdyn());
			pstmt.setString(++rowIdx, dto.getExcepkeywd());
			pstmt.setString(++rowIdx, dto.getProdnm_lenmngyn());
			pstmt.setString(++rowIdx, dto.getStscperiod());
			pstmt.setString(++rowIdx, dto.getEnddate());
			pstmt.setString(++rowIdx, dto.getDeliverynm());
			pstmt.setString(++rowIdx, dto.getProdsearchyn());
			pstmt.setInt(++rowIdx, dto.getProccnt());
			pstmt.setString(++rowIdx, dto.getDeliverycost());
			pstmt.setString(++rowIdx, dto.getProddup1());
			pstmt.setString(++rowIdx, dto.getProddup2());

			YDMAStringUtil.Print("[setSystemConfRestore]" + pstmt.toString() );
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	/**
	 * Upserts one ShoppingMallDetailDto row. Twenty-five insert values come first, then twenty-two
	 * update values that leave out getCompno, getShopcd and getShopseq. The caller's statement
	 * must match this order and count.
	 */
	public void setShopDtlRestore(String sql, ShoppingMallDetailDto dto) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();

			
			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			int rowIdx = 0;
			pstmt.setString(++rowIdx, dto.getCompno());
			pstmt.setString(++rowIdx, dto.getShopcd());
			pstmt.setString(++rowIdx, dto.getShopseq());
			pstmt.setString(++rowIdx, dto.getShoppingid());
			pstmt.setString(++rowIdx, dto.getPassword());
			pstmt.setString(++rowIdx, dto.getNicknm2());
			pstmt.setString(++rowIdx, dto.getNicknm1());
			pstmt.setString(++rowIdx, dto.getAuthkey1());
			pstmt.setString(++rowIdx, dto.getAuthkey2());
			pstmt.setString(++rowIdx, dto.getOrderexcel1());
			pstmt.setString(++rowIdx, dto.getOrderexcel2());
			pstmt.setString(++rowIdx, dto.getOrderexcel3());
			pstmt.setString(++rowIdx, dto.getApikey());
			pstmt.setString(++rowIdx, dto.getSuppstditem());
			pstmt.setString(++rowIdx, dto.getSuppstdrati());
			pstmt.setString(++rowIdx, dto.getDealtread());
			pstmt.setString(++rowIdx, dto.getShopcompar());
			pstmt.setString(++rowIdx, dto.getEditauthkey1());
			pstmt.setString(++rowIdx, dto.getEditapikey());
			pstmt.setString(++rowIdx, dto.getRegcnt());
			pstmt.setString(++rowIdx, dto.getExcessyn());
			pstmt.setString(++rowIdx, dto.getExcesscnt());
			pstmt.setString(++rowIdx, dto.getShopgrp());
			pstmt.setString(++rowIdx, dto.getCookiekey());
			pstmt.setString(++rowIdx, dto.getCookies());
			// Update-clause values begin at position 26 and run to position 47.
			pstmt.setString(++rowIdx, dto.getShoppingid());
			pstmt.setString(++rowIdx, dto.getPassword());
			pstmt.setString(++rowIdx, dto.getNicknm2());
			pstmt.setString(++rowIdx, dto.getNicknm1());
			pstmt.setString(++rowIdx, dto.getAuthkey1());
			pstmt.setString(++rowIdx, dto.getAuthkey2());
			pstmt.setString(++rowIdx, dto.getOrderexcel1());
			pstmt.setString(++rowIdx, dto.getOrderexcel2());
			pstmt.setString(++rowIdx, dto.getOrderexcel3());
			pstmt.setString(++rowIdx, dto.getApikey());
			pstmt.setString(++rowIdx, dto.getSuppstditem());
			pstmt.setString(++rowIdx, dto.getSuppstdrati());
			pstmt.setString(++rowIdx, dto.getDealtread());
			pstmt.setString(++rowIdx, dto.getShopcompar());
			pstmt.setString(++rowIdx, dto.getEditauthkey1());
			pstmt.setString(++rowIdx, dto.getEditapikey());
			pstmt.setString(++rowIdx, dto.getRegcnt());
			pstmt.setString(++rowIdx, dto.getExcessyn());
			pstmt.setString(++rowIdx, dto.getExcesscnt());
			pstmt.setString(++rowIdx, dto.getShopgrp());
			pstmt.setString(++rowIdx, dto.getCookiekey());
			pstmt.setString(++rowIdx, dto.getCookies());

			// 비밀번호·인증키가 로그에 남지 않도록 바인딩 전 SQL만 출력한다.
			YDMAStringUtil.Print("[setShopDtlRestore]" + sql );
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}
	/**
	 * Binds the same forty-seven values in the same order as setShopDtlRestore; only the log tag
	 * differs. Any change to one binding list has to be made in both methods to match the
	 * statements callers pass.
	 */
	public void setShopDtlDomeRestore(String sql, ShoppingMallDetailDto dto) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();

			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			int rowIdx = 0;
			pstmt.setString(++rowIdx, dto.getCompno());
			pstmt.setString(++rowIdx, dto.getShopcd());
			pstmt.setString(++rowIdx, dto.getShopseq());
			pstmt.setString(++rowIdx, dto.getShoppingid());
			pstmt.setString(++rowIdx, dto.getPassword());
			pstmt.setString(++rowIdx, dto.getNicknm2());
			pstmt.setString(++rowIdx, dto.getNicknm1());
			pstmt.setString(++rowIdx, dto.getAuthkey1());
			pstmt.setString(++rowIdx, dto.getAuthkey2());
			pstmt.setString(++rowIdx, dto.getOrderexcel1());
			pstmt.setString(++rowIdx, dto.getOrderexcel2());
			pstmt.setString(++rowIdx, dto.getOrderexcel3());
			pstmt.setString(++rowIdx, dto.getApikey());
			pstmt.setString(++rowIdx, dto.getSuppstditem());
			pstmt.setString(++rowIdx, dto.getSuppstdrati());
			pstmt.setString(++rowIdx, dto.getDealtread());
			pstmt.setString(++rowIdx, dto.getShopcompar());
			pstmt.setString(++rowIdx, dto.getEditauthkey1());
			pstmt.setString(++rowIdx, dto.getEditapikey());
			pstmt.setString(++rowIdx, dto.getRegcnt());
			pstmt.setString(++rowIdx, dto.getExcessyn());
			pstmt.setString(++rowIdx, dto.getExcesscnt());
			pstmt.setString(++rowIdx, dto.getShopgrp());
			pstmt.setString(++rowIdx, dto.getCookiekey());
			pstmt.setString(++rowIdx, dto.getCookies());
			pstmt.setString(++rowIdx, dto.getShoppingid());
			pstmt.setString(++rowIdx, dto.getPassword());
			pstmt.setString(++rowIdx, dto.getNicknm2());
			pstmt.setString(++rowIdx, dto.getNicknm1());
			pstmt.setString(++rowIdx, dto.getAuthkey1());
			pstmt.setString(++rowIdx, dto.getAuthkey2());
			pstmt.setString(++rowIdx, dto.getOrderexcel1());
			pstmt.setString(++rowIdx, dto.getOrderexcel2());
			pstmt.setString(++rowIdx, dto.getOrderexcel3());
			pstmt.setString(++rowIdx, dto.getApikey());
			pstmt.setString(++rowIdx, dto.getSuppstditem());
			pstmt.setString(++rowIdx, dto.getSuppstdrati());
			pstmt.setString(++rowIdx, dto.getDealtread());
			pstmt.setString(++rowIdx, dto.getShopcompar());
			pstmt.setString(++rowIdx, dto.getEditauthkey1());
			pstmt.setString(++rowIdx, dto.getEditapikey());
			pstmt.setString(++rowIdx, dto.getRegcnt());
			pstmt.setString(++rowIdx, dto.getExcessyn());
			pstmt.setString(++rowIdx, dto.getExcesscnt());
			pstmt.setString(++rowIdx, dto.getShopgrp());
			pstmt.setString(++rowIdx, dto.getCookiekey());
			pstmt.setString(++rowIdx, dto.getCookies());
			
			// 비밀번호·인증키가 로그에 남지 않도록 바인딩 전 SQL만 출력한다.
			YDMAStringUtil.Print("[setShopDtlDomeRestore]" + sql );
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	/**
	 * Binds four insert values (getCompno, getShopcd, getDealtrade, getIdnum), then getDealtrade
	 * and getIdnum again for the update clause, six placeholders in total.
	 */
	public void setShopMstRestore(String sql, ShoppingMallDetailDto dto) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = DBCPInit.getInstance().getConnection();

			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			int rowIdx = 0;
			pstmt.setString  (++rowIdx, dto.getCompno());
			pstmt.setString  (++rowIdx, dto.getShopcd());
			pstmt.setString  (++rowIdx, dto.getDealtrade());
			pstmt.setString  (++rowIdx, dto.getIdnum());
			// Positions 5 and 6 repeat the two non-key fields for the update clause.
			pstmt.setString  (++rowIdx, dto.getDealtrade());
			pstmt.setString  (++rowIdx, dto.getIdnum());

			YDMAStringUtil.Print("[setShopMstRestore]" + pstmt.toString() );
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	/**
	 * Uses the same six bindings in the same order as setShopMstRestore, with its own log tag.
	 */
	public void setShopMstDomeRestore(String sql, ShoppingMallDetailDto dto) throws Exception {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			conn = DBCPInit.getInstance().getConnection();

			sql = sql.toUpperCase();
			pstmt = conn.prepareStatement(sql);
			int rowIdx = 0;
			pstmt.setString  (++rowIdx, dto.getCompno());
			pstmt.setString  (++rowIdx, dto.getShopcd());
			pstmt.setString  (++rowIdx, dto.getDealtrade());
			pstmt.setString  (++rowIdx, dto.getIdnum());
			pstmt.setString  (++rowIdx, dto.getDealtrade());
			pstmt.setString  (++rowIdx, dto.getIdnum());

			YDMAStringUtil.Print("[setShopMstDomeRestore]" + pstmt.toString() );
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

}
