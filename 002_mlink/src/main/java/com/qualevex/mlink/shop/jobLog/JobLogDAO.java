/*
 * Reads and writes rows of the JOBLOG table through connections borrowed from the DBCPInit pool,
 * with one shared instance serving all callers. insertJobLog stores one row and reports any
 * failure as a count of 0. insertJobLogBatch stores a list inside one transaction that commits
 * only after every chunk has run. selectJobLog builds a date-range query whose extra filters
 * depend on which arguments are non-empty, then binds values in the same order. setInsertJobLog
 * and setParam split the insert into SQL text and parameter binding, so the two can be paired on a
 * statement prepared elsewhere. Each method that borrows a connection hands it back to the pool in
 * its finally block.
 */
package com.qualevex.mlink.shop.jobLog;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Besides the singleton reference the class has no fields, so concurrent callers share nothing
 * here but the connection pool.
 */
public class JobLogDAO {
	
	// 싱글톤 인스턴스
	private static JobLogDAO instance = new JobLogDAO();

	/**
	 * Private so that no code outside the class can make a second instance; the single one is
	 * created eagerly when the class loads.
	 */
	private JobLogDAO() {
	}

	/**
	 * Hands out that one eagerly built instance; no locking is needed because it never changes.
	 */
	public static JobLogDAO get() {
		return instance;
	}
	
    // 1) 로그 저장 메서드
    public int insertJobLog(JobLogDTO jobLog) throws Exception {
    	
        // Starts at 0 and is set to 0 again in the catch, so a caller gets 0 both for a failed
        // insert and for a statement that changed no rows, and never an exception from preparing
        // or executing.
        int result = 0;
    	Connection connection = null;
        PreparedStatement preparestatement = null;
        
        try
        {
            // 1. DB 커넥션 획득
            connection = DBCPInit.getInstance().getConnection();

            // 2. INSERT 쿼리문 작성
	        StringBuilder sql = new StringBuilder();
	        // Nineteen columns are matched by nineteen placeholders. Each column's position in
	        // this list is the index the binding below uses, so adding a column means adding a
	        // placeholder and shifting every later setString or setInt by one.
	        sql.append("INSERT INTO JOBLOG (  \r\n");
	        sql.append("      JOBDATE  \r\n");
	        sql.append("    , JOBTYPE  \r\n");
	        sql.append("    , JOBMAIN  \r\n");
	        sql.append("    , JOBSUB  \r\n");
	        sql.append("    , JOBDETAIL  \r\n");
	        sql.append("    , PRODCD  \r\n");
	        sql.append("    , SHOPPRODNO  \r\n");
	        sql.append("    , SHOPCD  \r\n");
	        sql.append("    , SHOPUSERID  \r\n");
	        sql.append("    , NICKNAME  \r\n");
	        sql.append("    , SHOPSEQ  \r\n");
	        sql.append("    , ORDID  \r\n");
	        sql.append("    , PRODUCTNAME  \r\n");
	        sql.append("    , OPTIONNAME  \r\n");
	        sql.append("    , SALECNT  \r\n");
	        sql.append("    , SALECOST  \r\n");
	        sql.append("    , RECEIVE_NAME  \r\n");
	        sql.append("    , JOBRESULT  \r\n");
	        sql.append("    , LOGMESSAGE  \r\n");
	        sql.append(") VALUES (  \r\n");
	        sql.append("      ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?) \r\n");
            preparestatement = connection.prepareStatement(sql.toString());

			// 3) DTO에서 데이터 가져와서 파라미터 바인딩
			preparestatement.setString(1, jobLog.getJobDate());
			preparestatement.setString(2, jobLog.getJobType()); 
			preparestatement.setString(3, jobLog.getJobMain());
			preparestatement.setString(4, jobLog.getJobSub());
			preparestatement.setString(5, jobLog.getJobDetail()); 
			preparestatement.setString(6, jobLog.getProdCd());
			preparestatement.setString(7, jobLog.getShopProdNo()); 
			preparestatement.setString(8, jobLog.getShopCd());
			preparestatement.setString(9, jobLog.getShopUserId());
			preparestatement.setString(10, jobLog.getNickname()); 
			// Positions 11, 15 and 16 are the integer columns SHOPSEQ, SALECNT and SALECOST; every
			// other position is bound as a string.
			preparestatement.setInt(11, jobLog.getShopSeq());
			preparestatement.setString(12, jobLog.getOrdId()); 
			preparestatement.setString(13, jobLog.getProductName());
			preparestatement.setString(14, jobLog.getOptionName()); 
			preparestatement.setInt(15, jobLog.getSaleCnt()); 
			preparestatement.setInt(16, jobLog.getSaleCost());
			preparestatement.setString(17, jobLog.getReceiveName());
			preparestatement.setString(18, jobLog.getJobResult());
			preparestatement.setString(19, jobLog.getLogMessage());			
     
            // 4) SQL 로그 출력
            YDMAStringUtil.Print("[insertJobLog]" + preparestatement.toString());

            // 5) 쿼리 실행
            result = preparestatement.executeUpdate();
            
        }
        catch (Exception e)
        {
            System.err.println("[insertJobLog] 로그 저장 실패: " + e.getMessage());
            e.printStackTrace();
            result = 0;
        }
        finally
        {
	        // Runs on success and on failure alike, so the pooled connection goes back even when
	        // getConnection, prepareStatement or executeUpdate throws. No result set was opened
	        // here, hence the null.
	        DBCPInit.getInstance().freeConnection(connection, preparestatement, null);
        }
        
        return result;
    }
    
    // INSERT 쿼리의 파라미터를 DTO 값으로 바인딩
    public PreparedStatement setParam(JobLogDTO dto, PreparedStatement prepareStatement) throws Exception
    {
    	// Pre-increment makes the first index 1, matching JDBC's 1-based parameters. The order
    	// must mirror the column list that setInsertJobLog returns; for example, the 11th call
    	// fills SHOPSEQ. The statement passed in is returned, so the caller can run addBatch or
    	// executeUpdate on the result.
    	int bind = 0;

    	prepareStatement.setString(++bind, dto.getJobDate());
    	prepareStatement.setString(++bind, dto.getJobType());
    	prepareStatement.setString(++bind, dto.getJobMain());
    	prepareStatement.setString(++bind, dto.getJobSub());
    	prepareStatement.setString(++bind, dto.getJobDetail());
    	prepareStatement.setString(++bind, dto.getProdCd());
    	prepareStatement.setString(++bind, dto.getShopProdNo());
    	prepareStatement.setString(++bind, dto.getShopCd());
    	prepareStatement.setString(++bind, dto.getShopUserId());
    	prepareStatement.setString(++bind, dto.getNickname());
    	prepareStatement.setInt(++bind, dto.getShopSeq());
    	prepareStatement.setString(++bind, dto.getOrdId());
    	prepareStatement.setString(++bind, dto.getProductName());
    	prepareStatement.setString(++bind, dto.getOptionName());
    	prepareStatement.setInt(++bind, dto.getSaleCnt());
    	prepareStatement.setInt(++bind, dto.getSaleCost());
    	prepareStatement.setString(++bind, dto.getReceiveName());
    	prepareStatement.setString(++bind, dto.getJobResult());
    	prepareStatement.setString(++bind, dto.getLogMessage());
    	
    	return prepareStatement;
    }
	
    /**
     * Builds the WHERE clause in one block of conditions and binds values in a second block with
     * identical conditions. Each condition that appends a placeholder in the first block must bind
     * exactly one value in the second, or every later index shifts. Apart from jobSub, each string
     * filter is tested with equals directly. A null one therefore raises an exception inside the
     * try, which is printed and gives an empty list. An empty string turns that filter off.
     */
    public List<JobLogDTO> selectJobLog(
            String prodType,
            String prodCd,
            String jobMain,
            String jobSub,
            String shopCd,
            String shopUserId,
            String startDate,
            String endDate,
            String jobResult,
            String match) throws Exception {

           Connection connection = null;
           PreparedStatement preparestatement = null;
            // Filled row by row and returned even after an exception, then holding only the rows
            // added before it.
            List<JobLogDTO> dto = new ArrayList<JobLogDTO>();

            try {
                connection = DBCPInit.getInstance().getConnection();
                StringBuilder sql = new StringBuilder();
                sql.append("SELECT \r\n");
                // IFNULL replaces NULL columns with '' or 0, so each DTO field read below gets an
                // empty string or zero rather than null.
                sql.append("IFNULL(SEQ,  0) AS SEQ, \r\n") ;
                sql.append("IFNULL(JOBTYPE,  '') AS JOBTYPE, \r\n") ;
                sql.append("IFNULL(JOBDATE,  '') AS JOBDATE, \r\n") ;
                sql.append("IFNULL(JOBMAIN,  '') AS JOBMAIN, \r\n") ;
                sql.append("IFNULL(JOBSUB,  '') AS JOBSUB, \r\n") ;
                sql.append("IFNULL(JOBDETAIL,  '') AS JOBDETAIL, \r\n") ;
                sql.append("IFNULL(PRODCD,  '') AS PRODCD, \r\n") ;
                sql.append("IFNULL(SHOPCD,  '') AS SHOPCD, \r\n") ;
                sql.append("IFNULL(SHOPUSERID,  '') AS SHOPUSERID, \r\n") ;
                sql.append("IFNULL(NICKNAME,  '') AS NICKNAME, \r\n") ;
                sql.append("IFNULL(SHOPSEQ,  0) AS SHOPSEQ, \r\n") ;
                sql.append("IFNULL(SHOPPRODNO,  '') AS SHOPPRODNO, \r\n") ;
                sql.append("IFNULL(ORDID,  '') AS ORDID, \r\n") ;
                sql.append("IFNULL(PRODUCTNAME,  '') AS PRODUCTNAME, \r\n") ;
                sql.append("IFNULL(OPTIONNAME,  '') AS OPTIONNAME, \r\n") ;
                sql.append("IFNULL(SALECNT, 0) AS SALECNT, \r\n") ;
                sql.append("IFNULL(SALECOST,  0) AS SALECOST, \r\n") ;
                sql.append("IFNULL(RECEIVE_NAME,  '') AS RECEIVE_NAME, \r\n") ;
                sql.append("IFNULL(JOBRESULT,  '') AS JOBRESULT, \r\n") ;
                sql.append("IFNULL(LOGMESSAGE,  '') AS LOGMESSAGE \r\n") ;
                sql.append("FROM JOBLOG \r\n") ;

                // Always present, with both bounds inclusive; these are always placeholders 1 and
                // 2, and startDate and endDate are bound first.
                sql.append("WHERE (JOBDATE >= ? AND JOBDATE <= ?) \r\n");

                // prodCd is the search text for whichever column prodType names. With PRODCD,
                // match "E" asks for an exact value and "F" for a substring; any other match value
                // adds no product filter and binds nothing. With SHOPPRODNO the search is always a
                // substring. The second if is separate rather than an else, but prodType cannot
                // equal both values.
                if (prodType.equals("PRODCD")) {
                    if (!prodCd.equals("")) {
                        if (match.equals("E")) {
                            sql.append("AND PRODCD = ? \r\n");
                        } else if (match.equals("F")) {
                            sql.append("AND PRODCD LIKE ? \r\n");
                        }
                    }
                } if (prodType.equals("SHOPPRODNO")) {
                    if (!prodCd.equals("")) {
                        sql.append("AND SHOPPRODNO like ? \r\n");
                    }
                }
                
                if(!jobMain.equals("")){
                	sql.append("AND JOBMAIN = ? \r\n");
                    if(jobMain.contains(",")){
                    	sql.append("AND JOBMAIN = ? \r\n");
                    }
                }

                // JobSub 처리
                if (jobSub != null && !jobSub.trim().isEmpty()) {
                    // Each comma-separated piece adds one JOBSUB LIKE placeholder, joined by OR
                    // inside one pair of parentheses. For example, "A, B" becomes (JOBSUB LIKE ?
                    // OR JOBSUB LIKE ? ). The binding block splits the same string again, so both
                    // sides see the same number of pieces.
                    String[] jobSubArray = jobSub.split(",");
                    sql.append("AND (");
                    for (int i = 0; i < jobSubArray.length; i++) {
                        if (i > 0) {
                            sql.append(" OR ");
                        }
                        sql.append("JOBSUB LIKE ? ");
                    }
                    sql.append(") \r\n");
                }
                // SHOPUSERID is filtered only when SHOPCD is too, so a user id given without a
                // shop code is ignored.
                if(!shopCd.equals("")){
                    sql.append("AND SHOPCD = ? \r\n");
                    if(!shopUserId.equals("")){
                        sql.append("AND SHOPUSERID = ? \r\n");
                    }
                }

                if(!jobResult.equals("")) {
                    sql.append("AND JOBRESULT = ? \r\n");
                }

                // Newest JOBDATE first; rows with the same JOBDATE come back in no fixed order.
                sql.append("ORDER BY JOBDATE DESC \r\n");

                preparestatement = connection.prepareStatement(sql.toString());

                // Holds the next 1-based placeholder and advances only when a value is bound.
                // Example: prodType "PRODCD", prodCd "A1", match "F", jobSub "ab, cd", with
                // jobMain, shopCd and jobResult empty. Indexes 1 and 2 take the dates, 3 takes
                // "%A1%", 4 takes "ab%" and 5 takes "cd%", leaving idx at 6.
                int idx = 1;

                preparestatement.setString(idx++, startDate);
                preparestatement.setString(idx++, endDate);

                if (prodType.equals("PRODCD")) {
                    if (!prodCd.equals("")) {
                        if (match.equals("E")) {
                            preparestatement.setString(idx++, prodCd);
                        } else if (match.equals("F")) {
                            // Wrapped in % on both sides so the code may appear anywhere in
                            // PRODCD. Any % or _ inside prodCd also acts as a LIKE wildcard.
                            preparestatement.setString(idx++, "%" + prodCd + "%");
                        }
                    }
                } if (prodType.equals("SHOPPRODNO")) {
                    if (!prodCd.equals("")) {
                    	preparestatement.setString(idx++, "%" + prodCd + "%");
                    }
                }

                if(!jobMain.equals("")){
                	preparestatement.setString(idx++, jobMain);
                    if(jobMain.contains(",")){
                    	preparestatement.setString(idx++, jobMain);
                    }
                }

                if (jobSub != null && !jobSub.trim().isEmpty()) {
                    String[] jobSubArray = jobSub.split(",");
                    for (String subValue : jobSubArray) {
                    	// Each piece is trimmed and given only a trailing %, so it matches JOBSUB
                    	// values that start with it: " cd" becomes "cd%". The SQL block did not
                    	// trim, but trimming does not change the number of pieces.
                    	preparestatement.setString(idx++, subValue.trim() + "%");
                    }
                }

                if(!shopCd.equals("")) {
                    preparestatement.setString(idx++, shopCd);
                    if(!shopUserId.equals("")){
                    	preparestatement.setString(idx++, shopUserId);
                    }
                }

                if(!jobResult.equals("")) {
                	preparestatement.setString(idx++, jobResult);
                }

                    YDMAStringUtil.Print("[selectJobLog]" + preparestatement.toString());

                    ResultSet resultSet = preparestatement.executeQuery();

                    // Builds one JobLogDTO per row in ORDER BY order. Columns are read by alias,
                    // so the AS names in the SELECT must stay as written.
                    while (resultSet.next()) {
                        JobLogDTO row = new JobLogDTO();
                        row.setSeq(resultSet.getInt("SEQ"));
                        row.setJobDate(resultSet.getString("JOBDATE"));
                        row.setJobType(resultSet.getString("JOBTYPE"));
                        row.setJobMain(resultSet.getString("JOBMAIN"));
                        row.setJobSub(resultSet.getString("JOBSUB"));
                        row.setJobDetail(resultSet.getString("JOBDETAIL"));
                        row.setProdCd(resultSet.getString("PRODCD"));
                        row.setShopCd(resultSet.getString("SHOPCD"));
                        row.setShopUserId(resultSet.getString("SHOPUSERID"));
                        row.setNickname(resultSet.getString("NICKNAME"));
                        row.setShopSeq(resultSet.getInt("SHOPSEQ"));
                        row.setShopProdNo(resultSet.getString("SHOPPRODNO"));
                        row.setOrdId(resultSet.getString("ORDID"));
                        row.setProductName(resultSet.getString("PRODUCTNAME"));
                        row.setOptionName(resultSet.getString("OPTIONNAME"));
                        row.setSaleCnt(resultSet.getInt("SALECNT"));
                        row.setSaleCost(resultSet.getInt("SALECOST"));
                        row.setReceiveName(resultSet.getString("RECEIVE_NAME"));
                        row.setJobResult(resultSet.getString("JOBRESULT"));
                        row.setLogMessage(resultSet.getString("LOGMESSAGE"));
                        dto.add(row);
                    }
                    resultSet.close();

            }  catch (Exception e) {
                System.err.println("[selectJobLog] 로그 조회 실패: " + e.getMessage());
                e.printStackTrace();
            } finally {
                DBCPInit.getInstance().freeConnection(connection, preparestatement, null);
            }

            return dto;
        }

    // 4) 여러건 로그 저장
    public int insertJobLogBatch(List<JobLogDTO> jobLogList) throws Exception {
    	
        // Unlike insertJobLog, a failure here rolls back and rethrows instead of returning 0. On
        // success the result is the sum of the per-row update counts the driver reports for each
        // executed chunk. A null list fails at the loop and is rethrown after the rollback.
        Connection connection = null;
        PreparedStatement preparestatement = null;
        int result = 0;
        
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO JOBLOG (  \r\n");
        sql.append("      JOBDATE  \r\n");
        sql.append("    , JOBTYPE  \r\n");
        sql.append("    , JOBMAIN  \r\n");
        sql.append("    , JOBSUB  \r\n");
        sql.append("    , JOBDETAIL  \r\n");
        sql.append("    , PRODCD  \r\n");
        sql.append("    , SHOPPRODNO  \r\n");
        sql.append("    , SHOPCD  \r\n");
        sql.append("    , SHOPUSERID  \r\n");
        sql.append("    , NICKNAME  \r\n");
        sql.append("    , SHOPSEQ  \r\n");
        sql.append("    , ORDID  \r\n");
        sql.append("    , PRODUCTNAME  \r\n");
        sql.append("    , OPTIONNAME  \r\n");
        sql.append("    , SALECNT  \r\n");
        sql.append("    , SALECOST  \r\n");
        sql.append("    , RECEIVE_NAME  \r\n");
        sql.append("    , JOBRESULT  \r\n");
        sql.append("    , LOGMESSAGE  \r\n");
        sql.append(") VALUES (  \r\n");
        sql.append("      ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?  \r\n");
        sql.append("    , ?) \r\n");
        
        try {
            connection = DBCPInit.getInstance().getConnection();
            // With auto-commit off, every chunk executed below belongs to one transaction. Rows
            // from a chunk that has already run stay uncommitted until the commit after the loop,
            // and a later rollback undoes them.
            connection.setAutoCommit(false); // 트랜잭션 시작

            preparestatement = connection.prepareStatement(sql.toString());

            // Batch 파라미터 설정
            int batchSize = 0;
            for (JobLogDTO bind : jobLogList) {
            	
            	// Restarts at 0 for each DTO, so each row fills positions 1 to 19 in the same
            	// order as setParam and the column list above.
            	int bind2 = 0;

        		preparestatement.setString(++bind2, bind.getJobDate());
        		preparestatement.setString(++bind2, bind.getJobType());
        		preparestatement.setString(++bind2, bind.getJobMain());
        		preparestatement.setString(++bind2, bind.getJobSub());
        		preparestatement.setString(++bind2, bind.getJobDetail());
        		preparestatement.setString(++bind2, bind.getProdCd());
        		preparestatement.setString(++bind2, bind.getShopProdNo());
        		preparestatement.setString(++bind2, bind.getShopCd());
        		preparestatement.setString(++bind2, bind.getShopUserId());
        		preparestatement.setString(++bind2, bind.getNickname());
        		preparestatement.setInt(++bind2, bind.getShopSeq());
        		preparestatement.setString(++bind2, bind.getOrdId());
        		preparestatement.setString(++bind2, bind.getProductName());
        		preparestatement.setString(++bind2, bind.getOptionName());
        		preparestatement.setInt(++bind2, bind.getSaleCnt());
        		preparestatement.setInt(++bind2, bind.getSaleCost());
        		preparestatement.setString(++bind2, bind.getReceiveName());
        		preparestatement.setString(++bind2, bind.getJobResult());
        		preparestatement.setString(++bind2, bind.getLogMessage());
                preparestatement.addBatch(); // Batch에 추가

                batchSize++;

                // 1000건마다 executeBatch 실행 (대량 데이터 처리)
                if (batchSize % 1000 == 0) {
                    // Flushing every 1000 rows limits how many parameter sets the statement holds
                    // at once. With 2500 rows, chunks run when batchSize reaches 1000 and 2000,
                    // and the last 500 run after the loop. clearBatch then empties the statement
                    // so the next chunk starts empty.
                    int[] batchResults = preparestatement.executeBatch();
                    result += Arrays.stream(batchResults).sum();
                    preparestatement.clearBatch(); // Batch 초기화
                }
            }

            // 남은 데이터 Batch 실행
            if (batchSize % 1000 != 0) {
                // Runs only when rows remain unflushed. Lists of exactly 1000 or 2000 rows skip
                // it, and so does an empty list, which goes straight to the commit and returns 0.
                int[] batchResults = preparestatement.executeBatch();
                result += Arrays.stream(batchResults).sum();
            }

            // Reached only after every chunk has executed, so this single commit makes all rows
            // visible together.
            connection.commit(); // 트랜잭션 커밋
        } catch (BatchUpdateException e) {
            // Batch 실행 중 일부 실패
            System.err.println("[insertJobLogBatch] 일부 배치 실패: " + e.getMessage());
            // Every chunk is rolled back, so the failure goes to the caller rather than a count
            // of rows that were not saved.
            connection.rollback(); // 롤백 실행
            throw e; // 예외 재발생
        } catch (Exception e) {
            System.err.println("[insertJobLogBatch] 배치 로그 저장 실패: " + e.getMessage());
            // connection is still null only when getConnection itself failed, and then there is
            // nothing to roll back.
            if (connection != null) {
                connection.rollback(); // 오류 발생 시 롤백
            }
            throw e; // 예외 재발생
        } finally {
            if (connection != null) {
                // Restores auto-commit before the connection goes back to the pool, so the next
                // borrower does not inherit manual-commit mode from this transaction.
                connection.setAutoCommit(true); // 기본값 복원
            }
            DBCPInit.getInstance().freeConnection(connection, preparestatement, null);
        }
        
        return result;
	}

		/**
		 * Returns the same 19-column insert text as the other insert methods without touching the
		 * database. Its placeholder order is the order setParam binds in, so the two must change
		 * together.
		 */
		public String setInsertJobLog() throws Exception{

	        // INSERT 쿼리문 작성
	        StringBuilder sql = new StringBuilder();
	        sql.append("INSERT INTO JOBLOG (  \r\n");
	        sql.append("      JOBDATE  \r\n");
	        sql.append("    , JOBTYPE  \r\n");
	        sql.append("    , JOBMAIN  \r\n");
	        sql.append("    , JOBSUB  \r\n");
	        sql.append("    , JOBDETAIL  \r\n");
	        sql.append("    , PRODCD  \r\n");
	        sql.append("    , SHOPPRODNO  \r\n");
	        sql.append("    , SHOPCD  \r\n");
	        sql.append("    , SHOPUSERID  \r\n");
	        sql.append("    , NICKNAME  \r\n");
	        sql.append("    , SHOPSEQ  \r\n");
	        sql.append("    , ORDID  \r\n");
	        sql.append("    , PRODUCTNAME  \r\n");
	        sql.append("    , OPTIONNAME  \r\n");
	        sql.append("    , SALECNT  \r\n");
	        sql.append("    , SALECOST  \r\n");
	        sql.append("    , RECEIVE_NAME  \r\n");
	        sql.append("    , JOBRESULT  \r\n");
	        sql.append("    , LOGMESSAGE  \r\n");
	        sql.append(") VALUES (  \r\n");
	        sql.append("      ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?  \r\n");
	        sql.append("    , ?) \r\n");
			return sql.toString();
		}
}
