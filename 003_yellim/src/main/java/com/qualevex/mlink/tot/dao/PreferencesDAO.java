/*
 * Reads and writes per-company shop-mall settings in a MySQL-style database through pooled JDBC
 * connections from DBCPInit. It covers the systemconf row, the shop detail, info and master
 * tables, and one common-code upsert. Every query is scoped by the COMPNO value read from
 * YDMASessonUtil at call time, so a session must be in place before any method runs. Most methods
 * take a boolean that picks between a plain table set (shopdtl, shopinfo, shopmst) and a "dome"
 * table set with the same columns, substituted into the SQL with String.format. Read methods
 * return rows as string lists in SELECT column order, and write methods return the executeUpdate
 * row count.
 */
package com.qualevex.mlink.tot.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.dto.PreferencesMallDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

/**
 * 기본 설정 - 쇼핑몰관리
 * (M)스트럭쳐 DAO(Data Access Object)
 */
public class PreferencesDAO {
	/** 싱글톤 Pattern */
	private static PreferencesDAO instance = new PreferencesDAO();

	/** 외부에서 호출되는 함수 */
	public static PreferencesDAO get() {
		// Returns the same instance on every call.
		return instance;
	}
	
	/**
	 * System Config가 존재하는지 Check
	 * @return
	 */
	public boolean isExistsPreferences() {
		// Stays false unless the count query succeeds and finds a row. Any failure, including a
		// COMPNO that is not numeric, is printed and reported as false rather than thrown.
		boolean result = false;
		QueryRunner queryRunner = new QueryRunner();
		ScalarHandler<Long> rh = new ScalarHandler<Long>();
		// The session value is read before the try block, so a failure in YDMASessonUtil
		// propagates to the caller instead of being turned into false.
		final String COMPNO = YDMASessonUtil.getCompnoInfo().getCompno();
		
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			StringBuilder selectQuery = new StringBuilder();
			selectQuery.append("SELECT COUNT(*) AS CNT FROM systemconf WHERE COMPNO = ?  \r\n");
			YDMAStringUtil.Print(selectQuery.toString());
			
			// COMPNO is a string in the session but is bound here as an int, so "12" binds 12. A
			// non-numeric value throws NumberFormatException, which the catch below turns into
			// false.
			Object[] param = new Object[] { Integer.parseInt(COMPNO) };
			// ScalarHandler returns the first column of the first row, here the COUNT(*) as a
			// Long. COUNT without GROUP BY always yields one row, so exists is 0 when the company
			// has no systemconf row.
			Long exists = queryRunner.query(conn, selectQuery.toString(), rh, param);
			// Any positive count means present, so several rows for one COMPNO still give true.
			if(exists > 0)
				result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
 
		return result;
		
	}
	
	
	/**
	 * System Config 조회
	 * @return
	 */
	public PreferencesMallDTO selectSystemConfig() {
		// Stays null when no systemconf row matches or when anything fails, so callers must check
		// for null before reading settings.
		PreferencesMallDTO dto = null;
		
		QueryRunner queryRunner = new QueryRunner();
		// BeanHandler maps the first result row onto a new PreferencesMallDTO by matching column
		// labels to bean properties. This is why every selected column carries an AS alias equal
		// to its column name.
		BeanHandler<PreferencesMallDTO> beanHandler = new BeanHandler<PreferencesMallDTO>(PreferencesMallDTO.class);
 
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// Unlike isExistsPreferences, the session read here is inside the try, so a failure
			// there also yields null instead of an exception.
			final String COMPNO = YDMASessonUtil.getCompnoInfo().getCompno();
			
			StringBuilder selectQuery = new StringBuilder();
			selectQuery.append("SELECT  \r\n");
			// IFNULL keeps nulls out of the DTO. Most text columns fall back to '', flag-like
			// columns fall back to 'N', and the numeric columns get 1 or 0.
			selectQuery.append("		IFNULL(COMPNO, '')          AS COMPNO  \r\n");
			selectQuery.append("	  , IFNULL(SUGGPROCNT, '')      AS SUGGPROCNT  \r\n");
			selectQuery.append("	  , IFNULL(ORDPERIOD, '')       AS ORDPERIOD  \r\n");
			selectQuery.append("	  , IFNULL(ORDSTATUS, '')       AS ORDSTATUS  \r\n");
			selectQuery.append("	  , IFNULL(ORDIMPTPER, '')      AS ORDIMPTPER  \r\n");
			selectQuery.append("	  , IFNULL(PRODMNG, '')         AS PRODMNG  \r\n");
			selectQuery.append("	  , IFNULL(PRODLINK, '')        AS PRODLINK  \r\n");
			selectQuery.append("	  , IFNULL(PRODFAIL, '')        AS PRODFAIL  \r\n");
			selectQuery.append("	  , IFNULL(EXCEPKEYWDYN, '')    AS EXCEPKEYWDYN  \r\n");
			selectQuery.append("	  , IFNULL(EXCEPKEYWD, '')      AS EXCEPKEYWD  \r\n");
			selectQuery.append("	  , IFNULL(PRODNM_LENMNGYN, '') AS PRODNM_LENMNGYN  \r\n");
			selectQuery.append("	  , IFNULL(STSCPERIOD, '')      AS STSCPERIOD  \r\n");
			selectQuery.append("	  , IFNULL(ENDDATE, '')         AS ENDDATE  \r\n");
			selectQuery.append("	  , IFNULL(DELIVERYNM, '')      AS DELIVERYNM  \r\n");
			selectQuery.append("	  , IFNULL(PRODSEARCHYN, 'N')   AS PRODSEARCHYN  \r\n");
			
			selectQuery.append("	  , IFNULL(PRODSEARCHYN2, 'N')  AS PRODSEARCHYN2  \r\n");
			
			// PROCCNT falls back to the number 1 rather than an empty string, so a missing value
			// reads as a count of one.
			selectQuery.append("	  , IFNULL(PROCCNT, 1)          AS PROCCNT  \r\n");
			selectQuery.append("	  , IFNULL(PRODDUP1, '')        AS PRODDUP1  \r\n");
			selectQuery.append("	  , IFNULL(PRODDUP2, '')        AS PRODDUP2  \r\n");
			
			// DELIVERYCOST falls back to the text '0', so an unset cost reads as zero rather than
			// empty.
			selectQuery.append("	  , IFNULL(DELIVERYCOST, '0')   AS DELIVERYCOST  \r\n");
			selectQuery.append("	  , IFNULL(PRODCPYYN, 'N')      AS PRODCPYYN  \r\n");
			selectQuery.append("	  , IFNULL(AUTOSTAT, 0)         AS AUTOSTAT  \r\n");
			selectQuery.append("	  , IFNULL(URL_PRODRECV, '')    AS URL_PRODRECV   \r\n");

			selectQuery.append("	  , IFNULL(SECONDAUTH11STYN, 'N')    AS SECONDAUTH11STYN   \r\n"); //11번가 2차 인증 사용 여부
			
			selectQuery.append("	  , IFNULL(DISPLAYHOME, 'N')    AS DISPLAYHOME   \r\n"); //홈 화면으로 시작
			
			selectQuery.append("	  , IFNULL(PRODCPY_LOC, '')    AS PRODCPY_LOC   \r\n"); //상품복사 옵션
			
			// Adding a setting means appending another IFNULL(...) AS line before FROM, and the
			// value only reaches the bean if PreferencesMallDTO has a property with the same name.
			selectQuery.append("  FROM systemconf  \r\n");
			selectQuery.append(" WHERE COMPNO = ?  \r\n");
			YDMAStringUtil.Print(selectQuery.toString());
			
			// This uses the same int binding as isExistsPreferences: a non-numeric COMPNO throws
			// inside the try and the method returns null.
			Object[] param = new Object[] { Integer.parseInt(COMPNO) };
			// BeanHandler gives null when the result set is empty. If several rows share the
			// COMPNO, only the first is mapped.
			dto = queryRunner.query(conn, selectQuery.toString(), beanHandler, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dto;
	}


	/**
	 * 쇼핑몰설정 DB에서 나시한번 정보 가져오기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getAllShopMalls(boolean isProduct) throws Exception {
		
		// Starts empty and is returned empty when the company has no matching shops. A query
		// failure is rethrown instead.
		List<List<String>> contents = new ArrayList<List<String>>();

		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			// isProduct=true reads shopdtl joined to shopinfo, and false reads shopdtldome joined
			// to shopinfodome. Only these fixed names reach the format string. The inner join
			// drops detail rows whose SHOPCD has no info row, and IFNULL keeps all 20 columns
			// non-null, with shopseq and SUPPSTDITEM falling back to '0'.
			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,ifnull(a.SHOPPINGID,''),ifnull(a.PASSWORD,''),ifnull(a.NICKNM2,''),ifnull(a.NICKNM1,''),ifnull(a.AUTHKEY1,''),ifnull(a.AUTHKEY2,''), ifnull(a.APIKEY,''),ifnull(a.SUPPSTDITEM,'0'),ifnull(a.SUPPSTDRATI,''),ifnull(a.SHOPCOMPAR,''),ifnull(a.EDITAUTHKEY1,''),ifnull(a.EDITAPIKEY,''), ifnull(a.REGCNT,''),ifnull(a.EXCESSYN,''),ifnull(a.EXCESSCNT,''),ifnull(a.SHOPGRP,''), ifnull(a.DEALTREAD,'') from %s as a	join %s as b on a.shopcd = b.shopcd where a.compno = ? ",
					isProduct? "shopdtl":"shopdtldome",
					isProduct? "shopinfo":"shopinfodome");
			
			// Upper-casing runs before prepareStatement, so it changes only identifiers and
			// literals in the SQL text, not the COMPNO value bound afterward.
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			
			int i=0;
			// COMPNO is bound as a string here, unlike the int binding used for systemconf.
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print("[YellowLimeShopList]" + pstmt.toString());
			rs=pstmt.executeQuery();
			
			// Each result row becomes a list of 20 strings in SELECT order: index 0 shopseq, 1
			// SHOPCD, 2 shop name, 3 SHOPPINGID, 4 PASSWORD, and so on up to 19 DEALTREAD. Callers
			// read fields by these positions, so reordering the SELECT shifts every consumer.
			while (rs.next()) {
				rows = new ArrayList<String>();
				
				int index=0;
				// JDBC columns are 1-based, so the pre-increment makes the first call read column
				// 1 into list index 0.
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				
				contents.add(rows);
			}

		} catch (Exception e) {
			// Failures are printed and rethrown so the caller sees them. The finally block still
			// passes the connection, statement and result set to DBCPInit.freeConnection, even
			// when some of them are still null.
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents;
	}
	
	/**
	 * 쇼핑몰설정 DB에서 나시한번 정보 가져오기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getShopMalls(boolean isProduct) throws Exception {
		
		// Returns the same 20-column rows as getAllShopMalls from the same tables and filter. The
		// only difference is that the SQL text is sent without upper-casing.
		List<List<String>> contents = new ArrayList<List<String>>();

		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,ifnull(a.SHOPPINGID,''),ifnull(a.PASSWORD,''),ifnull(a.NICKNM2,''),ifnull(a.NICKNM1,''),ifnull(a.AUTHKEY1,''),ifnull(a.AUTHKEY2,''), ifnull(a.APIKEY,''),ifnull(a.SUPPSTDITEM,'0'),ifnull(a.SUPPSTDRATI,''),ifnull(a.SHOPCOMPAR,''),ifnull(a.EDITAUTHKEY1,''),ifnull(a.EDITAPIKEY,''), ifnull(a.REGCNT,''),ifnull(a.EXCESSYN,''),ifnull(a.EXCESSCNT,''),ifnull(a.SHOPGRP,''), ifnull(a.DEALTREAD,'') from %s as a	join %s as b on a.shopcd = b.shopcd where a.compno = ? ",
					isProduct? "shopdtl":"shopdtldome",
					isProduct? "shopinfo":"shopinfodome");
			
			pstmt=connection.prepareStatement(sql);
			
			int i=0;
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print("[YellowLimeShopList]" + pstmt.toString());
			rs=pstmt.executeQuery();
			
			// The row layout matches getAllShopMalls: 20 strings, from index 0 shopseq through
			// index 19 DEALTREAD.
			while (rs.next()) {
				rows = new ArrayList<String>();
				
				int index=0;
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				
				contents.add(rows);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents;
	}
	
	
	/**
	 * 쇼핑몰설정 DB에서 나시한번 정보 가져오기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getAllDomeMalls(boolean use) throws Exception {
		
		// Uses the same query and row layout as getAllShopMalls. use=true selects shopdtl/shopinfo
		// and use=false selects the dome tables.
		List<List<String>> result = new ArrayList<List<String>>();
		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,"
									+ "ifnull(a.SHOPPINGID,''),"
									+ "ifnull(a.PASSWORD,''),"
									+ "ifnull(a.NICKNM2,''),"
									+ "ifnull(a.NICKNM1,''),"
									+ "ifnull(a.AUTHKEY1,''),"
									+ "ifnull(a.AUTHKEY2,''), "
									+ "ifnull(a.APIKEY,''),"
									+ "ifnull(a.SUPPSTDITEM,'0'),"
									+ "ifnull(a.SUPPSTDRATI,''),"
									+ "ifnull(a.SHOPCOMPAR,''),"
									+ "ifnull(a.EDITAUTHKEY1,''),"
									+ "ifnull(a.EDITAPIKEY,''), "
									+ "ifnull(a.REGCNT,''),"
									+ "ifnull(a.EXCESSYN,''),"
									+ "ifnull(a.EXCESSCNT,''),"
									+ "ifnull(a.SHOPGRP,''), "
									+ "ifnull(a.DEALTREAD,'') from %s as a"
									+ "	join %s as b on a.shopcd = b.shopcd where a.compno = ? ",
									use? "shopdtl":"shopdtldome",
									use? "shopinfo":"shopinfodome");
			// Upper-casing happens before preparing, so the COMPNO bound below keeps its case.
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			
			int i=0;
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print("[YellowLimeShopList]" + pstmt.toString());
			rs=pstmt.executeQuery();
			
			while (rs.next()) {
				
				rows = new ArrayList<String>();
				
				int index=0;
				rows.add(rs.getString(++index));//==>0 CM.SHOPSEQ                
				rows.add(rs.getString(++index));//==>1 D.SHOPCD
				rows.add(rs.getString(++index));//==>2 I.SHOPNM
				rows.add(rs.getString(++index));//==>3 D.SHOPPINGID
				rows.add(rs.getString(++index));//==>4 D.PASSWORD
				rows.add(rs.getString(++index));//==>5 ,D.NICKNM2
				rows.add(rs.getString(++index));//==>6 ,D.NICKNM1
				rows.add(rs.getString(++index));//==>7 ,D.AUTHKEY1
				rows.add(rs.getString(++index));//==>8 ,D.AUTHKEY2
				rows.add(rs.getString(++index));//==>9 ,D.APIKEY
				rows.add(rs.getString(++index));//==>10 ,D.SUPPSTDITEM
				rows.add(rs.getString(++index));//==>11 ,D.SUPPSTDRATI
				rows.add(rs.getString(++index));//==>12 ,D.SHOPCOMPAR
				rows.add(rs.getString(++index));//==>13 ,D.EDITAUTHKEY1
				rows.add(rs.getString(++index));//==>14 ,D.EDITAPIKEY
				rows.add(rs.getString(++index));//==>15 ,D.REGCNT
				rows.add(rs.getString(++index));//==>16 ,D.EXCESSYN
				rows.add(rs.getString(++index));//==>17 ,D.EXCESSCNT
				rows.add(rs.getString(++index));//==>18 ,D.SHOPGRP 
				rows.add(rs.getString(++index));//==>19 ,D.DEALTREAD
				
				result.add(rows);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
	
	/**
	 * 쇼핑몰설정 DB에서 나시한번 정보 가져오기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getDomeMalls(boolean use) throws Exception {
		
		// Adds a DEALTREAD condition to the getAllDomeMalls query. Matching rows keep the same
		// 20-string layout, with indices listed below.
		List<List<String>> result = new ArrayList<List<String>>();
		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			String sql = String.format("select ifnull(a.shopseq,'0'), ifnull(a.SHOPCD,''), ifnull(b.shopnm,'') ,"
									+ "ifnull(a.SHOPPINGID,''),"
									+ "ifnull(a.PASSWORD,''),"
									+ "ifnull(a.NICKNM2,''),"
									+ "ifnull(a.NICKNM1,''),"
									+ "ifnull(a.AUTHKEY1,''),"
									+ "ifnull(a.AUTHKEY2,''), "
									+ "ifnull(a.APIKEY,''),"
									+ "ifnull(a.SUPPSTDITEM,'0'),"
									+ "ifnull(a.SUPPSTDRATI,''),"
									+ "ifnull(a.SHOPCOMPAR,''),"
									+ "ifnull(a.EDITAUTHKEY1,''),"
									+ "ifnull(a.EDITAPIKEY,''), "
									+ "ifnull(a.REGCNT,''),"
									+ "ifnull(a.EXCESSYN,''),"
									+ "ifnull(a.EXCESSCNT,''),"
									+ "ifnull(a.SHOPGRP,''), "
									+ "ifnull(a.DEALTREAD,'') from %s as a"
									+ "	join %s as b on a.shopcd = b.shopcd where a.DEALTREAD = ? and a.compno = ? ",
									use? "shopdtl":"shopdtldome",
									use? "shopinfo":"shopinfodome");
			pstmt=connection.prepareStatement(sql);
			
			int i=0;
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print("[YellowLimeShopList]" + pstmt.toString());
			rs=pstmt.executeQuery();
			
			while (rs.next()) {
				
				rows = new ArrayList<String>();
				
				int index=0;
				rows.add(rs.getString(++index));//==>0 CM.SHOPSEQ                
				rows.add(rs.getString(++index));//==>1 D.SHOPCD
				rows.add(rs.getString(++index));//==>2 I.SHOPNM
				rows.add(rs.getString(++index));//==>3 D.SHOPPINGID
				rows.add(rs.getString(++index));//==>4 D.PASSWORD
				rows.add(rs.getString(++index));//==>5 ,D.NICKNM2
				rows.add(rs.getString(++index));//==>6 ,D.NICKNM1
				rows.add(rs.getString(++index));//==>7 ,D.AUTHKEY1
				rows.add(rs.getString(++index));//==>8 ,D.AUTHKEY2
				rows.add(rs.getString(++index));//==>9 ,D.APIKEY
				rows.add(rs.getString(++index));//==>10 ,D.SUPPSTDITEM
				rows.add(rs.getString(++index));//==>11 ,D.SUPPSTDRATI
				rows.add(rs.getString(++index));//==>12 ,D.SHOPCOMPAR
				rows.add(rs.getString(++index));//==>13 ,D.EDITAUTHKEY1
				rows.add(rs.getString(++index));//==>14 ,D.EDITAPIKEY
				rows.add(rs.getString(++index));//==>15 ,D.REGCNT
				rows.add(rs.getString(++index));//==>16 ,D.EXCESSYN
				rows.add(rs.getString(++index));//==>17 ,D.EXCESSCNT
				rows.add(rs.getString(++index));//==>18 ,D.SHOPGRP 
				rows.add(rs.getString(++index));//==>19 ,D.DEALTREAD
				
				result.add(rows);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
	
	/**
	 * 쇼핑몰설정 DB에서 나시한번 정보 가져오기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getMallsName(boolean use, String DealR) throws Exception {
		
		// Each row is a two-string list, with the shop name at index 0 and SHOPCD at index 1.
		List<List<String>> result = new ArrayList<List<String>>();
		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			// DISTINCT collapses several detail rows that share a shop name and code, for example
			// different SHOPSEQ values, into one pair. The WHERE clause limits the pairs to one
			// DEALTREAD value within the company.
			String sql = String.format("select distinct ifnull(b.shopnm,''), ifnull(a.SHOPCD,'') from %s as a"
									+ "	join %s as b on a.shopcd = b.shopcd where a.DEALTREAD = ? and a.compno = ? ",
									use? "shopdtl":"shopdtldome",
									use? "shopinfo":"shopinfodome");
			pstmt=connection.prepareStatement(sql);
			
			int i=0;
			// Placeholders are bound in SQL order: DealR for a.DEALTREAD first, then the session
			// COMPNO.
			pstmt.setString(++i, DealR);		
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print("[YellowLimeShopList]" + pstmt.toString());
			rs=pstmt.executeQuery();
			
			while (rs.next()) {
				
				rows = new ArrayList<String>();
				
				int index=0;
				rows.add(rs.getString(++index));//==> I.SHOPNM
				rows.add(rs.getString(++index));//==> D.SHOPCD
				
				result.add(rows);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}

	/**
	 * 쇼핑몰설정 DB에 Search 하기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getSearchcondition(int num, String text) throws Exception {
		
		// Always reads the non-dome tables shopdtl and shopinfo. Rows have the same 20-string
		// layout as getAllShopMalls.
		List<List<String>> contents = new ArrayList<List<String>>();

		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			// Unlike the list methods, SHOPSEQ falls back to '' here rather than '0'.
			String sql = "SELECT IFNULL(d.SHOPSEQ, '') AS SHOPSEQ, IFNULL(d.SHOPCD, '') AS SHOPCD, IFNULL(i.SHOPNM,'')  AS SHOPNM, IFNULL(d.SHOPPINGID,'')  AS SHOPPINGID, IFNULL(d.PASSWORD,'')  AS PASSWORD, IFNULL(d.NICKNM2,'')  AS NICKNM2, IFNULL(d.NICKNM1,'')  AS NICKNM1, IFNULL(d.AUTHKEY1,'')  AS AUTHKEY1, IFNULL(d.AUTHKEY2,'')  AS AUTHKEY2, IFNULL(d.APIKEY,'') AS APIKEY, IFNULL(d.SUPPSTDITEM,'0') AS SUPPSTDITEM, IFNULL(d.SUPPSTDRATI,'') AS SUPPSTDRATI, IFNULL(d.SHOPCOMPAR,'') AS SHOPCOMPAR, IFNULL(d.EDITAUTHKEY1, '') AS EDITAUTHKEY1, IFNULL(d.EDITAPIKEY, '') AS EDITAPIKEY, IFNULL(d.REGCNT,'') AS REGCNT, IFNULL(d.EXCESSYN,'') AS EXCESSYN, IFNULL(d.EXCESSCNT,'') AS EXCESSCNT, IFNULL(d.SHOPGRP,'') AS SHOPGRP, IFNULL(d.DEALTREAD, '') AS DEALTREAD  FROM shopdtl AS d JOIN shopinfo AS i ON d.SHOPCD = i.SHOPCD WHERE d.COMPNO = ? ";
			
			// num selects the column to search: 1 matches against the shop name, and any other
			// value matches against SHOPCD.
			if (num == 1)
				sql += "and i.SHOPNM like ? ";
			else 
				sql += "and d.SHOPCD like ? ";
			// Upper-casing happens after the LIKE clause is appended, so the whole SQL text is
			// converted at once. The search pattern is a bound value and keeps its case.
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			int i = 0;
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
			// Wrapping in % makes this a substring match: text "mall" is bound as "%mall%". An
			// empty text becomes "%%", which matches every non-null value of the searched column.
			// Any % or _ inside text still acts as a wildcard.
			pstmt.setString(++i, "%"+text+"%");
			YDMAStringUtil.Print("[getSearchcondition]"+ pstmt.toString());
			rs=pstmt.executeQuery();
			
			while (rs.next()) {
				rows = new ArrayList<String>();
				
				int index=0;
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				
				contents.add(rows);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents;
	}
	
	/**
	 * 쇼핑몰설정 DB에 Search 하기
	 * @return
	 * @throws Exception
	 */
	public List<List<String>> getSearchconditionDome(int num, String text) throws Exception {
		
		// Dome counterpart of getSearchcondition over shopdtldome and shopinfodome, with the same
		// num switch and 20-string rows.
		List<List<String>> contents = new ArrayList<List<String>>();

		List<String> rows = null;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			// The extra inner join to shopmstdome keeps only shops that also have a master row. A
			// shop code with several shopmstdome rows repeats each detail row once per master row.
			// SUPPSTDITEM falls back to '' here, not '0'.
			String sql = "SELECT IFNULL(d.SHOPSEQ, '') AS SHOPSEQ, IFNULL(d.SHOPCD, '') AS SHOPCD, IFNULL(i.SHOPNM,'')  AS SHOPNM, IFNULL(d.SHOPPINGID,'')  AS SHOPPINGID, IFNULL(d.PASSWORD,'')  AS PASSWORD, IFNULL(d.NICKNM2,'')  AS NICKNM2, IFNULL(d.NICKNM1,'')  AS NICKNM1, IFNULL(d.AUTHKEY1,'')  AS AUTHKEY1, IFNULL(d.AUTHKEY2,'')  AS AUTHKEY2, IFNULL(d.APIKEY,'') AS APIKEY, IFNULL(d.SUPPSTDITEM,'') AS SUPPSTDITEM, IFNULL(d.SUPPSTDRATI,'') AS SUPPSTDRATI, IFNULL(d.SHOPCOMPAR,'') AS SHOPCOMPAR, IFNULL(d.EDITAUTHKEY1, '') AS EDITAUTHKEY1, IFNULL(d.EDITAPIKEY, '') AS EDITAPIKEY, IFNULL(d.REGCNT,'') AS REGCNT, IFNULL(d.EXCESSYN,'') AS EXCESSYN, IFNULL(d.EXCESSCNT,'') AS EXCESSCNT, IFNULL(d.SHOPGRP,'') AS SHOPGRP, IFNULL(d.DEALTREAD, '') AS DEALTREAD  FROM shopdtldome AS d JOIN shopinfodome AS i ON d.SHOPCD = i.SHOPCD JOIN shopmstdome AS m ON d.SHOPCD = m.SHOPCD WHERE d.COMPNO = ? ";
			
			if (num == 1)
				sql += "and i.SHOPNM like ? ";
			else 
				sql += "and d.SHOPCD like ? ";
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			int i = 0;
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
			// Uses the same substring pattern as the non-dome search: text "ab" is bound as
			// "%ab%".
			pstmt.setString(++i, "%"+text+"%");
			YDMAStringUtil.Print("[getSearchconditionDome]"+ pstmt.toString());
			rs=pstmt.executeQuery();
			
			while (rs.next()) {
				rows = new ArrayList<String>();
				
				int index=0;
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				rows.add(rs.getString(++index));
				
				contents.add(rows);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents;
	}
	
	/**
	 * 쇼핑몰설정 각 쇼핑몰 정보 가져오기
	 * @return
	 * @throws Exception
	 */
	public List<String> getShopcodeList(String shopcode,boolean use) throws Exception {
		
		// Unlike the other readers, results come back flattened into one list rather than a list
		// of rows.
		List<String> list = new ArrayList<String>();

		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			// Reads master settings from shopmst or shopmstdome, joined to the matching info
			// table, for one shop code within the company. IDNUM falls back to '0' and the other
			// columns fall back to ''.
			String sql = String.format("select ifnull(a.SHOPCD,''),ifnull(b.SHOPNM,''),ifnull(b.CUSTNM,''),ifnull(b.PRODREGIS,''),ifnull(b.PRODMODIFY,''),ifnull(b.PRODSOLDOUT,''),ifnull(b.STOCKSEND,''),ifnull(b.ORDERCOLLECT,''), ifnull(b.INVOICSEND,''),ifnull(b.CLAIMCOLLECT,''),ifnull(b.QUESTION,''),ifnull(b.MARKETCATEG,''),ifnull(a.IDNUM,'0'),ifnull(a.DEALTRADE,'') "
					+ " from %s a join %s b on a.shopcd = b.shopcd where a.shopcd = ? and a.compno = ? ",
					use? "shopmst":"shopmstdome",
					use? "shopinfo":"shopinfodome");
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			
			// Parameters are bound in WHERE order: the shop code first, then the session COMPNO.
			pstmt.setString(1, shopcode);
			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());
			YDMAStringUtil.Print("[getShopcodeList]"+ pstmt.toString());
			rs=pstmt.executeQuery();
			// rowNum numbers matched rows from 1 and is stored ahead of each row's 14 columns, so
			// every row adds 15 entries. With two matching rows, entries 0 and 15 hold "1" and
			// "2", and the second row's SHOPCD sits at index 16.
			int rowNum = 0;
			while (rs.next()) {
				
				int index=0;
				list.add(String.valueOf(++rowNum));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
				list.add(rs.getString(++index));
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return list;
	}

	/**
	 * Max(sql) 값 불러오기
	 * @return
	 * @throws Exception 
	 */
	public int getShopdelSeq(String shopcode,boolean use) throws Exception {
	
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Stays 0 if no row is read.
		int result=0;
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			// IFNULL(MAX(SHOPSEQ),0) turns "no detail rows for this company and shop code" into 0.
			// An aggregate without GROUP BY returns exactly one row, so the loop below reads once.
			// For example, existing sequences 1, 2 and 4 give 4.
			String sql = String.format("select ifnull(max(SHOPSEQ),0) from %s where compno = ? and shopcd = ?",
					use? "shopdtl":"shopdtldome");
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			
			int i=0;
			// Binds in WHERE order: COMPNO first, then the shop code.
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			pstmt.setString(++i, shopcode);		
			YDMAStringUtil.Print("[getSeqNumber]"+ pstmt.toString());
			rs=pstmt.executeQuery();
			
			while (rs.next()) {
				int indext=0;
				result=rs.getInt(++indext);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
	/**
	 * Update 쇼핑몰 관리(쇼핑몰 : 마켓아이디,쇼핑몰사용유무 : 사용/미사용)
	 * @return
	 * @throws Exception 
	 */
	public int ShoppingMallManagerUpdate(String id,String dealtread,String shopcode,boolean isFirst, boolean use) throws Exception {
		// Holds the executeUpdate count, which is the number of master rows matched by SHOPCD and
		// COMPNO. It is 0 when the shop has no master row for this company.
		int result = 0;
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			// use picks shopmst or shopmstdome. The statement writes only IDNUM and DEALTRADE.
			String sql = String.format("update %s "
					+ "set IDNUM=?, "
					+ "DEALTRADE=?"
					+ " where SHOPCD=? and compno = ? ",
					use? "shopmst":"shopmstdome");
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			int i=0;
			// Binding follows the SQL order: id to IDNUM, dealtread to DEALTRADE, then the WHERE
			// values shop code and COMPNO.
			pstmt.setString(++i, id);
			pstmt.setString(++i, dealtread);
			pstmt.setString(++i, shopcode);		
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());		
			YDMAStringUtil.Print("[ShoppingMallDetail]"+ pstmt.toString());
			// No setAutoCommit call is made here, so the update follows whatever commit mode the
			// pooled connection already has, unlike the detail insert and update below.
			result = pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// rs is never opened in this method and is passed as null.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
	
	/**
	 * Upserts one row of com_code_detail under the code group PRODUCT_SHOP, where shopcode is the
	 * code, shopnm the name and str the use_yn value. When the key already exists, ON DUPLICATE
	 * KEY UPDATE overwrites name and use_yn with the same values, so shopnm and str are each bound
	 * twice. Returns the executeUpdate count.
	 */
	public int comCode(String shopcode,String shopnm,String str) throws Exception{
		int result = 0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "insert into com_code_detail(code_mng, code,name,use_yn ) VALUES(?, ?, ?, ?)  "
					+ "ON DUPLICATE KEY UPDATE name = ? , use_yn = ? ";
			// Upper-casing rewrites only the SQL text. The values, including "PRODUCT_SHOP", are
			// bound afterward and keep their case.
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			
			int i = 0;
			
			// There are six placeholders in order: the four insert values, then name and use_yn
			// again for the update branch.
			pstmt.setString(++i, "PRODUCT_SHOP");
			pstmt.setString(++i, shopcode);
			pstmt.setString(++i, shopnm);
			pstmt.setString(++i, str);
			pstmt.setString(++i, shopnm);
			pstmt.setString(++i, str);
			
			YDMAStringUtil.Print("[ShoppingMallDetail]"+ pstmt.toString());
			result = pstmt.executeUpdate();
			
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		
		return result;
	}
	
	
	/**
	 * 쇼핑몰 추가 MALL ID 조회
	 * @param shoppingid 
	 * @param use 
	 * @return
	 * @throws Exception 
	 */
	public boolean isExistShoppingID(String shoppingid, String shopcd, boolean use) throws Exception {
		// Becomes true when at least one detail row has this SHOPPINGID for the company and shop
		// code. The same ID under a different shop code does not count.
		boolean flag = false;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			
			
			
			// use picks shopdtl or shopdtldome. Only row existence matters, so the selected column
			// itself is never read.
			String sql = String.format("select SHOPPINGID from %s where SHOPPINGID = ? and compno = ? and shopcd = ? ",
					use? "shopdtl":"shopdtldome");
			
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);

			pstmt.setString(1, shoppingid);
			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(3, shopcd);
			YDMAStringUtil.Print("[isExistShoppingID]"+ pstmt.toString());
			rs=pstmt.executeQuery();
			// next() on a fresh result set is true exactly when the query matched at least one
			// row.
			flag = rs.next();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return flag;
		
	}
	/**
	 * 쇼핑몰 상세설정 추가하기 버튼 
	 * @param sctext
	 * @param idtext
	 * @param pwtext
	 * @param num 
	 * @param regcnt 
	 * @param excessyn 
	 * @param excesscnt 
	 * @param shopgroup 
	 * @param use 
	 * @return
	 * @throws Exception 
	 */
	public int ShoppingMallDetailinsert(String sctext,String idtext,String pwtext,String nikename,String api1,String api2,String api3,String suppstditem,float suppstdrati, String shopcompar, String dealread, int num, String editApi1, String editApi2, String nicknm, String regcnt, String excessyn, String excesscnt, String shopgroup, boolean use) throws Exception {
		int result = 0;
		
		Connection connection=null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {

			connection = DBCPInit.getInstance().getConnection();
			// Auto-commit is turned off so the insert is committed explicitly below and can be
			// rolled back on failure.
			connection.setAutoCommit(false);
			
			// Lists 20 columns and 20 placeholders. The set calls below must stay in the same
			// order as this column list.
			String sql = String.format("insert into %s(compno,shopcd,shopseq,shoppingid,"
					+ " password,"
					+ "  nicknm2,authkey1,authkey2,apikey,"
					+ " SUPPSTDITEM,SUPPSTDRATI,"
					+ " SHOPCOMPAR,DEALTREAD,EDITAUTHKEY1,EDITAPIKEY,NICKNM1,REGCNT,EXCESSYN,EXCESSCNT,SHOPGRP) "
					+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?, ?, ?,?,?,?,?)",
					use? "shopdtl":"shopdtldome");
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			int i=0;
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
			// sctext becomes SHOPCD and num becomes SHOPSEQ for the new row.
			pstmt.setString(++i,sctext);
			pstmt.setInt(++i,num);
			pstmt.setString(++i,idtext);
			pstmt.setString(++i,pwtext);
			// nikename goes to NICKNM2, while nicknm further down goes to NICKNM1. api1, api2 and
			// api3 fill AUTHKEY1, AUTHKEY2 and APIKEY.
			pstmt.setString(++i, nikename);
			pstmt.setString(++i, api1);
			pstmt.setString(++i, api2);
			pstmt.setString(++i, api3);
			pstmt.setString(++i, suppstditem); // 기본 수취가격
			pstmt.setFloat(++i, suppstdrati); //기준 수수료율
			pstmt.setString(++i, shopcompar); // 수수료 대비 여부
			// dealread fills DEALTREAD, and editApi1 and editApi2 fill EDITAUTHKEY1 and
			// EDITAPIKEY.
			pstmt.setString(++i, dealread);
			pstmt.setString(++i, editApi1);
			pstmt.setString(++i, editApi2);
			pstmt.setString(++i, nicknm);
			// regcnt, excessyn, excesscnt and shopgroup fill the last four columns, REGCNT,
			// EXCESSYN, EXCESSCNT and SHOPGRP.
			pstmt.setString(++i, regcnt);
			pstmt.setString(++i, excessyn);
			pstmt.setString(++i, excesscnt);
			pstmt.setString(++i, shopgroup);
			
			// 비밀번호와 인증키가 로그에 남지 않도록 바인딩 전 쿼리만 출력
			YDMAStringUtil.Print("[ShoppingMallDetail]"+ sql);
			result = pstmt.executeUpdate();
			// Commit runs only after executeUpdate returns. The returned count is 1 for the single
			// inserted row.
			connection.commit();
		} catch (Exception e) {
			// Rollback discards the uncommitted insert before the exception is printed and
			// rethrown.
			connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return result;
	}

	/**
	 * 쇼핑몰 상세설정 수정하기 버튼
	 * @param sctext
	 * @param idtext
	 * @param pwtext
	 * @param use 
	 * @param editApi2 
	 * @param editApi1 
	 * @return
	 * @throws Exception 
	 */
	public int ShoppingMallDetailUpdate1(String sctext,String idtext,String pwtext,String nikename,String api1,String api2,String api3,String suppstditem, float suppstdrati, String shopcompar, String shopseq, String editApi1, String editApi2,String nicknm, String regcnt,String excessyn, String excesscnt,String shopgroup, boolean use) throws Exception{
		// Returns the executeUpdate count, which is 0 when no row matches the company, shop code
		// and sequence.
		int result = 0;

		Connection connection=null;
		ResultSet rs = null;
		
		// The statement is collected in a list and released at the end through the freeConnection
		// overload that takes a list of statements.
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			// Updates 16 columns of one detail row identified by COMPNO, SHOPCD and SHOPSEQ, using
			// 19 placeholders in all. use picks shopdtl or shopdtldome.
			String sql = String.format("update %s set"
					+ " SHOPPINGID = ?,"
					+ " PASSWORD = ?,"
					+ " NICKNM2 = ?,"
					+ " AUTHKEY1 = ?,"
					+ " AUTHKEY2 = ?,"
					+ " APIKEY = ?,"
					+ " SUPPSTDITEM = ?,"
					+ "SUPPSTDRATI = ?,"
					+ "SHOPCOMPAR = ? , "
					+ " EDITAUTHKEY1 = ?,"
					+ " EDITAPIKEY = ?,"
					+ " NICKNM1 = ?, "
					+ " REGCNT =?,"
					+ " EXCESSYN =?,"
					+ " EXCESSCNT=?,"
					+ "SHOPGRP =? "
					+ " where COMPNO = ? and SHOPCD = ? and SHOPSEQ =?",
					use? "shopdtl":"shopdtldome");
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			statementlist.add(pstmt);
			int i=0;
			// The 16 SET values are bound first in column order: nikename to NICKNM2, api1 through
			// api3 to AUTHKEY1, AUTHKEY2 and APIKEY, and nicknm to NICKNM1.
			pstmt.setString(++i, idtext);
			pstmt.setString(++i, pwtext);
			pstmt.setString(++i, nikename);
			pstmt.setString(++i, api1);
			pstmt.setString(++i, api2);
			pstmt.setString(++i, api3);
			pstmt.setString(++i, suppstditem);
			pstmt.setFloat(++i, suppstdrati);
			pstmt.setString(++i, shopcompar);
			pstmt.setString(++i, editApi1);
			pstmt.setString(++i, editApi2);
			pstmt.setString(++i, nicknm);
			pstmt.setString(++i, regcnt);
			pstmt.setString(++i, excessyn);
			pstmt.setString(++i, excesscnt);
			pstmt.setString(++i, shopgroup);
			// The three WHERE values come last: the session COMPNO, sctext as SHOPCD, and shopseq
			// as SHOPSEQ, bound as a string.
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(++i,sctext);
			pstmt.setString(++i, shopseq);
			// 비밀번호와 인증키가 로그에 남지 않도록 바인딩 전 쿼리만 출력
			YDMAStringUtil.Print("[ShoppingMallDetailUpdate]"+ sql);
			result = pstmt.executeUpdate();
			// The change is committed only once executeUpdate has succeeded. On failure, the catch
			// rolls back and rethrows.
			connection.commit();
		}catch (Exception e) {
			connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		
		
		return result;
	}
	
}
