/*
 * Runs queued SQL from the index_distribution table: getPendingJobs loads the due rows,
 * updateDBIndexes checks and executes each row's text, and markExecuted records the outcome on
 * that row. Each call borrows its own pooled connection from DBCPInit, and all callers share the
 * one instance returned by get().
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class IndexDistributionDao {
	/**
	 * Created eagerly when the class loads, so get() never returns null.
	 */
	private static IndexDistributionDao INSTANCE = new IndexDistributionDao();

	public static IndexDistributionDao get() {
		return INSTANCE;
	}

	// 실행 대상 조회/마킹
	public List<IndexJob> getPendingJobs() throws Exception {
	    List<IndexJob> jobs = new ArrayList<IndexJob>();
	    // Only rows still at flag 0 are due, so once a row is marked 1 or 2 it drops out of later
	    // runs.
	    String sql = "SELECT id, sql_text FROM index_distribution WHERE executed_flag = 0 AND execute_after <= NOW()";
	    try (Connection conn = DBCPInit.getInstance().getConnection();
	         PreparedStatement pstmt = conn.prepareStatement(sql);
	         ResultSet rs = pstmt.executeQuery()) {
	      while (rs.next()) {
	        IndexJob job = new IndexJob();
	        job.setId(rs.getLong("id"));
	        job.setSqlText(rs.getString("sql_text"));
	        jobs.add(job);
	      }
	    }
	    return jobs;
	}
	
	public void markExecuted(long id, boolean success, String message) throws Exception {
	    String sql = "UPDATE index_distribution SET executed_flag=?, result_msg=?, executed_at=NOW() WHERE id=?";
	    try (Connection conn = DBCPInit.getInstance().getConnection();
	         PreparedStatement pstmt = conn.prepareStatement(sql)) {
	      pstmt.setInt(1, success ? 1 : 2);
	      pstmt.setString(2, message);
	      pstmt.setLong(3, id);
	      pstmt.executeUpdate();
	    }
	}
	
	/**
	 * index_distribution 테이블에서 순차적으로 SQL 실행
	 */
	public void updateDBIndexes() {
		try {
			// index_distribution 테이블에서 실행 대기 작업 조회
			List<IndexJob> jobs = IndexDistributionDao.get().getPendingJobs();

			for (IndexJob job : jobs) {
				try (Connection conn = DBCPInit.getInstance().getConnection(); Statement stmt = conn.createStatement()) {
					// The prefix check ignores case and leading spaces, so "  create index ix on
					// t(a)" passes; a null sql_text throws outside the SQLException handler and
					// ends the whole run.
					String sql = job.getSqlText().trim();

					// 간단한 유효성 검사
					if (!(sql.toUpperCase().startsWith("CREATE INDEX") || sql.toUpperCase().startsWith("DELETE")
							|| sql.toUpperCase().startsWith("ALTER TABLE"))) {
						IndexDistributionDao.get().markExecuted(job.getId(), false, "Invalid SQL: " + sql);
						continue;
					}

					// SQL 실행
					stmt.execute(sql);
					IndexDistributionDao.get().markExecuted(job.getId(), true, "OK");

				} catch (SQLException e) {
					// If this write fails as well, the exception reaches the outer catch and the
					// remaining jobs in the list are skipped.
					IndexDistributionDao.get().markExecuted(job.getId(), false, e.getMessage());
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
