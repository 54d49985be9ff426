/*
 * Holds one summary row of job log data as plain get/set fields: a user, a job date, a job type, a
 * main and a sub status, and a count of log entries. toString renders every field on one line for
 * printing.
 */
package com.qualevex.mlink.shop.jobLog;

public class JobLogBatchDTO {
    private String userId;			// 아이디
    private String jobDate;			// 처리일시
    private String jobType;			// 작업유형
    private String jobMain;			// 프로세스 (작업상태)
    private String jobSub;			// 작업현황(상세)
    private int    jobLogCount;		// 작업 내역 건수
    
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getJobDate() {
		return jobDate;
	}
	public void setJobDate(String jobDate) {
		this.jobDate = jobDate;
	}
	public String getJobType() {
		return jobType;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getJobMain() {
		return jobMain;
	}
	public void setJobMain(String jobMain) {
		this.jobMain = jobMain;
	}
	public String getJobSub() {
		return jobSub;
	}
	public void setJobSub(String jobSub) {
		this.jobSub = jobSub;
	}
	public int getJobLogCount() {
		return jobLogCount;
	}
	public void setJobLogCount(int jobLogCount) {
		this.jobLogCount = jobLogCount;
	}
	@Override
	public String toString() {
		// Each string field is wrapped in single quotes, so a null field prints as 'null' inside
		// them; the int count is printed bare and reads 0 when it was never set.
		return "JobLogBatch{userId='" + userId 
							+ "', jobDate='" + jobDate 
							+ "', jobType='" + jobType
							+ "', jobMain='" + jobMain
							+ "', jobSub='" + jobSub
							+ "', jobLogCount=" + jobLogCount + "}";
	}		
	
}
