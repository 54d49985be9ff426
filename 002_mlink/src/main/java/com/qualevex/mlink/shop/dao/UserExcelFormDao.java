/*
 * Reads and writes Excel form definitions kept in two table pairs: EXCELFORMMASTER with
 * EXCELFORMDETAIL, and user_excel_form_master with user_excel_form_detail. In each pair, detail
 * rows point at a master row by its sequence number. Every method borrows a connection from the
 * DBCPInit pool, runs its SQL and returns the connection in a finally block, so nothing but the
 * single shared instance outlives a call. Readers map each result row into a
 * UserExcelFormMasterDto or UserExcelFormDetailDto list. Writers on the user_excel_form tables
 * turn auto-commit off so a master change and its detail rows commit or roll back together.
 * Depending on the method, a failure is rethrown or reported as a return value of -1 or -99.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless data access: every connection, statement and result set is a local of the method that
 * uses it, so one instance can serve all callers.
 */
public class UserExcelFormDao {
	/**
	 * Created eagerly when the class loads; the class declares no other fields, so no state is
	 * shared between calls.
	 */
	private static UserExcelFormDao instance = new UserExcelFormDao();

	public static UserExcelFormDao get() {
		return instance;
	}
	
	
	/**
	 * Returns one DTO per EXCELFORMMASTER row in seq order, or an empty list when the table has no
	 * rows; any failure is rethrown after cleanup.
	 */
	public List<UserExcelFormMasterDto> getExcelFormMasterAll() throws Exception{
		List<UserExcelFormMasterDto> contents = new ArrayList<UserExcelFormMasterDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '' ) AS SEQ,  \r\n");
			sql.append("IFNULL(EXCELFORMNAME,  '' ) AS EXCELFORMNAME,  \r\n");
			sql.append("IFNULL(USEYN,  '' ) AS USEYN,  \r\n");
			sql.append("IFNULL(REGISTRANT,  '' ) AS REGISTRANT,  \r\n");
			sql.append("IFNULL(REGISTRATIONDT,  '' ) AS REGISTRATIONDT,  \r\n");
			sql.append("IFNULL(MODIFIER,  '' ) AS MODIFIER,  \r\n");
			sql.append("IFNULL(MODIFICATIONDT,  '' ) AS MODIFICATIONDT  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("ORDER BY seq");


			// The whole SQL text is upper-cased before preparing, identifiers and literals alike,
			// so any lowercase literal later added to these strings reaches the database changed.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			// Logs the statement before it runs, so a failing query still leaves its text in the
			// log.
			YDMAStringUtil.Print("[UserExcelFormMasterDto]" + pstmt.toString());
			rs = pstmt.executeQuery();
			while(rs.next()){
				UserExcelFormMasterDto dto = new UserExcelFormMasterDto();
				dto.setSeq(rs.getInt("SEQ"));
				dto.setExcelFormName(rs.getString("EXCELFORMNAME"));
				dto.setUseYN(rs.getString("USEYN"));
				dto.setRegistrant(rs.getString("REGISTRANT"));
				dto.setRegistrationDt(rs.getDate("REGISTRATIONDT"));
				dto.setModifier(rs.getString("MODIFIER"));
				dto.setModificationDt(rs.getDate("MODIFICATIONDT"));
				contents.add(dto);
			}


		}catch(Exception  ex){
			throw ex;
		}finally{
			// Hands the connection, statement and result set back together, whether the query
			// succeeded or threw.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return  contents;
	}

	/**
	 * Runs the DELETE_EXCELMASTER stored procedure for one seq. Returns 1 when execute() reports
	 * that the first result is not a result set, and -1 when the procedure does return a result
	 * set; exceptions propagate to the caller.
	 */
	public int deleteExcelMaster(int inSeq) throws Exception{
		Connection connection = null;
		CallableStatement callableStatement = null;

		int result = -1;

		try {
			connection = DBCPInit.getInstance().getConnection();
			callableStatement = connection.prepareCall("{call DELETE_EXCELMASTER(?)}");
			callableStatement.setInt(1, inSeq); 

			// execute() is true only when the first result is a ResultSet, so a procedure that
			// just deletes yields false and the method returns 1.
			boolean hasResult = callableStatement.execute(); 
			if (!hasResult) { 
				result = 1;

			} else {
				result = -1;
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection);
			if (callableStatement != null)
				callableStatement.close();
		}

		return result;
	}



	/**
	 * Calls INSERT_COPY_EXCELMASTER with the source seq and returns the NewSequence value from the
	 * first row of its result. Returns -1 when there is no result set, when it is empty, or when
	 * anything throws, because exceptions here are swallowed and never rethrown.
	 */
	public int callInsertCopyExcelMaster(int inSeq) {
		Connection connection = null;
		CallableStatement callableStatement = null;
		ResultSet rs = null;

		int newSequence = -1;

		try {
			connection = DBCPInit.getInstance().getConnection();
			callableStatement = connection.prepareCall("{call INSERT_COPY_EXCELMASTER(?)}");
			callableStatement.setInt(1, inSeq); 

			callableStatement.execute(); 

			// getResultSet() gives null when the current result is an update count rather than
			// rows, which is why the null check below is needed.
			rs = callableStatement.getResultSet();

			if (rs != null && rs.next()) {

				newSequence = rs.getInt("NewSequence");


			}
		} catch (Exception ex) {
			// failure is reported through the -1 default
		} finally {
			// Cleanup errors are printed, not thrown, so the caller still receives newSequence.
			try {
				if (rs != null)
					rs.close();
				if (callableStatement != null)
					callableStatement.close();
				DBCPInit.getInstance().freeConnection(connection);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return newSequence;
	}

	/**
	 * Returns the EXCELFORMDETAIL rows of one master. With no ORDER BY, row order is whatever the
	 * database returns; an unknown masterSeq gives an empty list.
	 */
	public List<UserExcelFormDetailDto> getExcelFormDetailAll(int masterSeq) throws Exception{
		List<UserExcelFormDetailDto> contents = new ArrayList<UserExcelFormDetailDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '' ) AS SEQ,  \r\n");
			sql.append("IFNULL(MASTERSEQ,  '' ) AS MASTERSEQ,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNNAME,  '' ) AS EXCELCOLUMNNAME,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNINDEX,  '' ) AS EXCELCOLUMNINDEX,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNVALUE,  '' ) AS EXCELCOLUMNVALUE,  \r\n");
			sql.append("IFNULL(EXCELCOLUMNMEMO,  '' ) AS EXCELCOLUMNMEMO  \r\n");
			sql.append("FROM EXCELFORMDETAIL  \r\n");
			sql.append("WHERE MASTERSEQ = ?");


			pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			YDMAStringUtil.Print("[UserExcelFormDetailDto]" + pstmt.toString());
			// The single placeholder is MASTERSEQ; it is bound after the log line, and the query
			// only runs after it is set.
			pstmt.setInt(1, masterSeq);
			rs = pstmt.executeQuery();
			while(rs.next()){
				UserExcelFormDetailDto dto = new UserExcelFormDetailDto();
				dto.setSeq(rs.getInt("SEQ"));
				dto.setExcelColumnName(rs.getString("EXCELCOLUMNNAME"));
				dto.setExcelColumnIndex(rs.getInt("EXCELCOLUMNINDEX"));
				dto.setExcelColumnValue(rs.getString("EXCELCOLUMNVALUE"));			
				dto.setExcelColumnMemo(rs.getString("EXCELCOLUMNMEMO"));
				contents.add(dto);
			}


		}catch(Exception  ex){
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return  contents;
	}

	/**
	 * Returns how many EXCELFORMMASTER rows have exactly this name, so 0 means the name is free
	 * and 1 or more means it is taken. Exceptions are printed and rethrown.
	 */
	public int isExistMasterFormName(String excelFormName) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();

		int cnt = 0;

		try {

			connection = DBCPInit.getInstance().getConnection();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("COUNT(*) AS CNT  \r\n");
			sql.append("FROM excelformmaster  \r\n");
			sql.append("WHERE excelFormName  = ?  \r\n");

			// Upper-casing turns the lowercase excelformmaster and excelFormName in the text into
			// EXCELFORMMASTER and EXCELFORMNAME.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			int i = 0;
			pstmt.setString(++i, excelFormName);

			rs = pstmt.executeQuery();
			// COUNT(*) always yields exactly one row, so this loop body runs once and cnt ends as
			// that count.
			while (rs.next()) {

				cnt = rs.getInt("CNT");

			}

			// On the success path the result set, statement and connection are closed here; the
			// finally block still calls freeConnection, with an empty statement list.
			rs.close();

			pstmt.close();

			connection.close();

			return cnt;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	/**
	 * Returns one DTO per EXCELFORMMASTER row whose SEQ matches, carrying only name and use flag.
	 * An unknown seq gives an empty list.
	 */
	public List<UserExcelFormMasterDto> getMasterData(int masterSeq) throws Exception {
		List<UserExcelFormMasterDto> contents = new ArrayList<UserExcelFormMasterDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		try {
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(EXCELFORMNAME,  '') AS EXCELFORMNAME,  \r\n");
			sql.append("IFNULL(USEYN,  '') AS USEYN  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("WHERE SEQ = ?");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			int i = 0;
			pstmt.setInt(++i, masterSeq);

			rs = pstmt.executeQuery();
			while (rs.next()) {

				UserExcelFormMasterDto dto = new UserExcelFormMasterDto();
				// The seq is copied from the argument because the query does not select SEQ.
				dto.setSeq(masterSeq);
				dto.setExcelFormName(rs.getString("EXCELFORMNAME"));
				dto.setUseYN(rs.getString("USEYN"));

				contents.add(dto);
			}
			
			rs.close();

			pstmt.close();

			connection.close();
			
		} catch (Exception ex) {
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return contents;

	}

	
	/**
	 * Looks up the seq of the EXCELFORMMASTER row with this exact name. Returns 0 when none
	 * matches; when several match, the loop keeps the last row read. For example, rows with seq 4
	 * and 9 read in that order give 9.
	 */
	public int getMasterSeq(String name) throws Exception {
		int masterSeq = 0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		try {
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT  \r\n");
			sql.append("IFNULL(SEQ,  '') AS SEQ  \r\n");
			sql.append("FROM EXCELFORMMASTER  \r\n");
			sql.append("WHERE EXCELFORMNAME = ?");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			int i = 0;
			pstmt.setString(++i, name);

			rs = pstmt.executeQuery();
			while (rs.next()) {
				masterSeq = rs.getInt("SEQ");
			}

		} catch (Exception ex) {
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return masterSeq;

	}
	/**
	 * Returns every user_excel_form_master row in SEQ order, each with a display row number and
	 * the four GUBUN values. Nulls become '' for text, and TOP_INSERT_ROW becomes 1.
	 */
	public List<UserExcelFormMasterDto> getUserExcelFormMasterAll() throws Exception{
		List<UserExcelFormMasterDto> contents = new ArrayList<UserExcelFormMasterDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT SEQ,  \n");
			sql.append("	   NAME,  \n");
			// ROW_NUMBER gives a gap-free 1..n position regardless of gaps in SEQ; for example
			// SEQs 3, 7 and 12 get ROW_NO 1, 2 and 3.
			sql.append("       ROW_NUMBER() OVER (ORDER BY SEQ) AS ROW_NO, \n ");
			sql.append("	   USE_YN,  \n");
			sql.append("	   IFNULL(CREATE_USER,  '' ) AS CREATE_USER,  \n");
			sql.append("	   IFNULL(CREATE_DT,  '' ) AS CREATE_DT,  \n");
			sql.append("	   IFNULL(MODIFY_USER,  '' ) AS MODIFY_USER,  \n");
			// A modify date equal to the create date reads as 2000-01-01, which the screens show
			// blank, so a row never changed after creation shows no modification date.
			sql.append("       CASE WHEN MODIFY_DT = CREATE_DT THEN '2000-01-01' ELSE MODIFY_DT END AS MODIFY_DT, \n");
			// A null TOP_INSERT_ROW reads as 1, so the DTO never receives a missing top row value.
			sql.append(" 	   IFNULL(TOP_INSERT_ROW,  1 ) AS TOP_INSERT_ROW, \n");
			sql.append(" 	   IFNULL(GUBUN1,  '' ) AS GUBUN1,  \n");
			sql.append(" 	   IFNULL(GUBUN2,  '' ) AS GUBUN2,  \n");
			sql.append(" 	   IFNULL(GUBUN3,  '' ) AS GUBUN3,  \n");
			sql.append(" 	   IFNULL(GUBUN4,  '' ) AS GUBUN4  \n");
			// After upper-casing, the table name reaches the database as USER_EXCEL_FORM_MASTER.
			sql.append("  FROM user_excel_form_master \n");
			sql.append(" ORDER BY SEQ");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			rs = pstmt.executeQuery();
			while(rs.next()){
				UserExcelFormMasterDto dto = new UserExcelFormMasterDto();
				dto.setSeq(rs.getInt("SEQ"));
				dto.setExcelFormName(rs.getString("NAME"));
				dto.setUseYN(rs.getString("USE_YN"));
				dto.setRegistrant(rs.getString("CREATE_USER"));
				dto.setRegistrationDt(rs.getDate("CREATE_DT"));
				dto.setModifier(rs.getString("MODIFY_USER"));
				dto.setModificationDt(rs.getDate("MODIFY_DT"));
				dto.setTop_insert_row(rs.getInt("TOP_INSERT_ROW"));
				dto.setRowNo(rs.getInt("ROW_NO"));
				dto.setGubun1(rs.getString("GUBUN1"));
				dto.setGubun2(rs.getString("GUBUN2"));
				dto.setGubun3(rs.getString("GUBUN3"));
				dto.setGubun4(rs.getString("GUBUN4"));
				contents.add(dto);
			}


		}catch(Exception  ex){
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return  contents;
	}
	
	/**
	 * Same mapping as getUserExcelFormMasterAll, restricted to forms whose USE_YN is 'Y'.
	 */
	public List<UserExcelFormMasterDto> getUserExcelFormMasterUsed() throws Exception{
		List<UserExcelFormMasterDto> contents = new ArrayList<UserExcelFormMasterDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT SEQ,  \n");
			sql.append("	   NAME,  \n");
			// ROW_NUMBER is computed after the WHERE filter, so numbering is dense over used forms
			// only; SEQ 3 (N), 7 (Y) and 12 (Y) give ROW_NO 1 for 7 and 2 for 12.
			sql.append("       ROW_NUMBER() OVER (ORDER BY SEQ) AS ROW_NO, \n ");
			sql.append("	   USE_YN,  \n");
			sql.append("	   IFNULL(CREATE_USER,  '' ) AS CREATE_USER,  \n");
			sql.append("	   IFNULL(CREATE_DT,  '' ) AS CREATE_DT,  \n");
			sql.append("	   IFNULL(MODIFY_USER,  '' ) AS MODIFY_USER,  \n");
			sql.append("       CASE WHEN MODIFY_DT = CREATE_DT THEN '2000-01-01' ELSE MODIFY_DT END AS MODIFY_DT, \n");
			sql.append(" 	   IFNULL(TOP_INSERT_ROW,  1 ) AS TOP_INSERT_ROW, \n");
			sql.append(" 	   IFNULL(GUBUN1,  '' ) AS GUBUN1,  \n");
			sql.append(" 	   IFNULL(GUBUN2,  '' ) AS GUBUN2,  \n");
			sql.append(" 	   IFNULL(GUBUN3,  '' ) AS GUBUN3,  \n");
			sql.append(" 	   IFNULL(GUBUN4,  '' ) AS GUBUN4  \n");
			sql.append("  FROM user_excel_form_master \n");
			// 'Y' is already upper case, so the upper-casing of the statement leaves this literal
			// as written.
			sql.append(" WHERE USE_YN = 'Y'	\n");
			sql.append(" ORDER BY SEQ");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			rs = pstmt.executeQuery();
			while(rs.next()){
				UserExcelFormMasterDto dto = new UserExcelFormMasterDto();
				dto.setSeq(rs.getInt("SEQ"));
				dto.setExcelFormName(rs.getString("NAME"));
				dto.setUseYN(rs.getString("USE_YN"));
				dto.setRegistrant(rs.getString("CREATE_USER"));
				dto.setRegistrationDt(rs.getDate("CREATE_DT"));
				dto.setModifier(rs.getString("MODIFY_USER"));
				dto.setModificationDt(rs.getDate("MODIFY_DT"));
				dto.setTop_insert_row(rs.getInt("TOP_INSERT_ROW"));
				dto.setRowNo(rs.getInt("ROW_NO"));
				dto.setGubun1(rs.getString("GUBUN1"));
				dto.setGubun2(rs.getString("GUBUN2"));
				dto.setGubun3(rs.getString("GUBUN3"));
				dto.setGubun4(rs.getString("GUBUN4"));
				contents.add(dto);
			}


		}catch(Exception  ex){
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return  contents;
	}
	
	
	/**
	 * Returns the user_excel_form_detail rows of one master in DETAIL_SEQ order, or an empty list
	 * when the master has none.
	 */
	public List<UserExcelFormDetailDto> getUserExcelFormDetailByMasterSeq(int matserSeq) throws Exception{
		List<UserExcelFormDetailDto> contents = new ArrayList<UserExcelFormDetailDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
			connection = DBCPInit.getInstance().getConnection();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT DETAIL_SEQ,  \n");
			sql.append("	   COL_INDEX,  \n");
			sql.append("       COL_NAME, \n ");
			sql.append("	   COL_VALUE,  \n");
			sql.append("	   IFNULL(COL_MEMO,  '' ) AS COL_MEMO  \n");
			sql.append("  FROM user_excel_form_detail \n");
			sql.append(" WHERE MASTER_SEQ = ? \n");
			sql.append(" ORDER BY DETAIL_SEQ");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			pstmt.setInt(1, matserSeq);

			rs = pstmt.executeQuery();
			while(rs.next()){
				UserExcelFormDetailDto dto = new UserExcelFormDetailDto();
				dto.setSeq(rs.getInt("DETAIL_SEQ"));
				// MASTER_SEQ is not selected, so the argument is stored on each DTO instead.
				dto.setMasterSeq(matserSeq);
				// COL_INDEX is read as a string and stored through setColIndex, matching the
				// string the insert methods bind for it.
				dto.setColIndex(rs.getString("COL_INDEX"));
				dto.setExcelColumnName(rs.getString("COL_NAME"));
				dto.setExcelColumnValue(rs.getString("COL_VALUE"));
				dto.setExcelColumnMemo(rs.getString("COL_MEMO"));
				contents.add(dto);
			}


		}catch(Exception  ex){
			throw ex;
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return  contents;
	}
	
    /**
     * Inserts one master row, takes its generated key, and batch-inserts every detail row under
     * that key in a single transaction. Returns 1 after commit. Any exception rolls everything
     * back and returns -99 without rethrowing.
     */
    public int initializeExcelForm(UserExcelFormMasterDto mstDto, List<UserExcelFormDetailDto> detailList) throws Exception {
		Connection connection = null;
		PreparedStatement masterPstmt = null;
		PreparedStatement detailPstmt = null;
		ResultSet rs = null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			// With auto-commit off, the master insert is kept only if all detail inserts also
			// succeed and commit runs.
			connection.setAutoCommit(false);
			
			String masterSql = "INSERT INTO user_excel_form_master (NAME, USE_YN, TOP_INSERT_ROW, CREATE_USER, GUBUN1, GUBUN2, GUBUN3, GUBUN4) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
			// RETURN_GENERATED_KEYS is needed so the new master's key can be read back and used as
			// MASTER_SEQ for the details.
			masterPstmt = connection.prepareStatement(masterSql, Statement.RETURN_GENERATED_KEYS);
			masterPstmt.setString(1, mstDto.getExcelFormName());
			masterPstmt.setString(2, mstDto.getUseYN());
			masterPstmt.setInt(3, mstDto.getTop_insert_row());
			// The creating user comes from the current session, not from the DTO; a failure
			// obtaining it ends in rollback and -99 like any other error.
			masterPstmt.setString(4, YDMASessonUtil.getUserInfo().getUserId());
			masterPstmt.setString(5, mstDto.getGubun1());
			masterPstmt.setString(6, mstDto.getGubun2());
			masterPstmt.setString(7, mstDto.getGubun3());
			masterPstmt.setString(8, mstDto.getGubun4());
			masterPstmt.executeUpdate();

			rs = masterPstmt.getGeneratedKeys();
			int masterSeq = 0;
			if (rs.next()) {
				masterSeq = rs.getInt(1);
			}

			// A key of 0 means none came back; throwing here sends control to the rollback, so no
			// master row without a key is committed.
			if (masterSeq == 0) {
				throw new SQLException("마스터 SEQ 생성 실패");
			}

			String detailSql = "INSERT INTO user_excel_form_detail (MASTER_SEQ, COL_INDEX, COL_NAME, COL_VALUE, COL_MEMO) VALUES (?, ?, ?, ?, ?)";
			detailPstmt = connection.prepareStatement(detailSql);
			// An empty detailList adds nothing to the batch; executeBatch then does nothing, and
			// the master row alone is committed.
			for (UserExcelFormDetailDto dto : detailList) {
				detailPstmt.setInt(1, masterSeq);
				detailPstmt.setString(2, dto.getColIndex());
				detailPstmt.setString(3, dto.getExcelColumnName());
				detailPstmt.setString(4, dto.getExcelColumnValue());
				detailPstmt.setString(5, dto.getExcelColumnMemo());
				detailPstmt.addBatch();
			}
			detailPstmt.executeBatch();

			connection.commit();
			return 1;

		} catch (Exception e) {
			if (connection != null) {
				connection.rollback();
			}
			// The caller only sees -99; the exception is neither printed nor rethrown here.
			return -99;
		} finally {
			// freeConnection releases the connection, the master statement and the generated-key
			// result set. The detail statement is closed separately, with close errors ignored.
			DBCPInit.getInstance().freeConnection(connection, masterPstmt, rs);
			if (detailPstmt != null) try { detailPstmt.close(); } catch (SQLException e) {}
		}
	}

    /**
     * Updates the master row at masterSeq, deletes all its detail rows, then reinserts detailList,
     * all in one transaction. Returns 1 after commit, or -99 after rollback with the stack trace
     * printed.
     */
    public int initializeExcelForm2(UserExcelFormMasterDto mstDto, List<UserExcelFormDetailDto> detailList, int masterSeq) throws Exception {
		Connection connection = null;
		PreparedStatement masterPstmt = null;
		PreparedStatement detailPstmt = null;
		
		PreparedStatement deletepstmt = null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);

			StringBuilder sql = new StringBuilder();
			sql.append("UPDATE user_excel_form_master \n");
			sql.append("   SET NAME = ?, \n");
			sql.append("       USE_YN = ?, \n");
			sql.append("       TOP_INSERT_ROW = ?, \n");
			sql.append("       MODIFY_USER = ?, \n");
			sql.append("       GUBUN1 = ?, \n");
			sql.append("       GUBUN2 = ?, \n");
			sql.append("       GUBUN3 = ?, \n");
			sql.append("       GUBUN4 = ? \n");
			sql.append(" WHERE SEQ = ?");

			// Unlike the read queries, this text is not upper-cased before preparing.
			masterPstmt = connection.prepareStatement(sql.toString());
			masterPstmt.setString(1, mstDto.getExcelFormName());
			masterPstmt.setString(2, mstDto.getUseYN());
			masterPstmt.setInt(3, mstDto.getTop_insert_row());
			// The session user is recorded as MODIFY_USER; CREATE_USER is not touched.
			masterPstmt.setString(4, YDMASessonUtil.getUserInfo().getUserId());
			masterPstmt.setString(5, mstDto.getGubun1());
			masterPstmt.setString(6, mstDto.getGubun2());
			masterPstmt.setString(7, mstDto.getGubun3());
			masterPstmt.setString(8, mstDto.getGubun4());
			masterPstmt.setInt(9, masterSeq);
			masterPstmt.executeUpdate();
			
			
			// Deleting before inserting replaces the whole detail set. Reversing the order would
			// delete the new rows too, and skipping the delete would leave old and new rows side
			// by side.
			deletepstmt =  connection.prepareStatement("DELETE FROM user_excel_form_detail WHERE MASTER_SEQ = ?");
			deletepstmt.setInt(1, masterSeq);
			deletepstmt.executeUpdate();

			String detailSql = "INSERT INTO user_excel_form_detail (MASTER_SEQ, COL_INDEX, COL_NAME, COL_VALUE, COL_MEMO) VALUES (?, ?, ?, ?, ?)";
			detailPstmt = connection.prepareStatement(detailSql);
			for (UserExcelFormDetailDto dto : detailList) {
				detailPstmt.setInt(1, masterSeq);
				detailPstmt.setString(2, dto.getColIndex());
				detailPstmt.setString(3, dto.getExcelColumnName());
				detailPstmt.setString(4, dto.getExcelColumnValue());
				detailPstmt.setString(5, dto.getExcelColumnMemo());
				detailPstmt.addBatch();
			}
			detailPstmt.executeBatch();

			connection.commit();
			return 1;

		} catch (Exception e) {
			if (connection != null) {
				connection.rollback();
			}
			e.printStackTrace();
			return -99;
		} finally {
			// No result set is opened in this method, so null is passed; the detail and delete
			// statements are closed below, with close errors ignored.
			DBCPInit.getInstance().freeConnection(connection, masterPstmt, null);
			if (detailPstmt != null) try { detailPstmt.close(); } catch (SQLException e) {}
			if (deletepstmt != null) try { deletepstmt.close(); } catch (SQLException e) {}
		}
	}
    
    /**
     * Deletes only the user_excel_form_master row with this SEQ and returns the affected row
     * count, 0 when no row matches. Rows in user_excel_form_detail are not deleted by this
     * statement. A failure rolls back and is rethrown.
     */
    public int deleteExcelForm(int seq) throws Exception {
    	Connection connection = null;
    	PreparedStatement pstmt = null;

    	try {
    		connection = DBCPInit.getInstance().getConnection();
    		connection.setAutoCommit(false);

    		String sql = "DELETE FROM user_excel_form_master WHERE SEQ = ?";
    		pstmt = connection.prepareStatement(sql);
    		pstmt.setInt(1, seq);
    		int result = pstmt.executeUpdate();

    		connection.commit();
    		return result;
    	} catch (Exception e) {
    		if (connection != null) {
    			connection.rollback();
    		}
    		throw e;
    	} finally {
    		DBCPInit.getInstance().freeConnection(connection, pstmt, null);
    	}
    }
}
