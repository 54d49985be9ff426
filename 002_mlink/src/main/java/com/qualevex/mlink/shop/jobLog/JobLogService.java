package com.qualevex.mlink.shop.jobLog;

import java.util.List;

/**
 * JobLogService : 작업 로그 저장을 DAO에 위임하는 싱글톤 서비스.
 *
 */
public class JobLogService {

    private static final JobLogService instance = new JobLogService();

    private JobLogService() {
    }

    // 싱글톤 형태로 JobLogService 객체 사용
    public static JobLogService get() {
        return instance;
    }

    // 단일 로그 등록 : JobLog를 하나만 등록
    public void addLog(JobLogDTO log) {
        try {
            JobLogDAO.get().insertJobLog(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 일괄등록 : 작업로그를 여러개(리스트형태)로 한번에 등록하기
    public void addLogBatch(List<JobLogDTO> logList) {
        // A null or empty list skips the DAO call; the worker never passes an empty batch.
        if (logList != null && !logList.isEmpty()) {
            // Failures are only printed, so callers cannot tell whether the insert succeeded.
            try {
                JobLogDAO.get().insertJobLogBatch(logList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("저장할 로그 데이터가 없습니다.");
        }
    }
}
