package com.qualevex.mlink.shop.jobLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * JobLogQueue : 작업로그를 하나씩 처리하면 느리니까, 큐에 몰아넣고 한번에 insert하려는 클래스
 */
public class JobLogQueue {

    private static final int BATCH_SIZE = 50;          // 한번에 DB에 넣을 최대 개수
    /**
     * Holds at most 10000 entries; when full, offer() returns false and the entry is discarded
     * without notice.
     */
    private static final BlockingQueue<JobLogDTO> queue = new LinkedBlockingQueue<>(10000); // 최대 10000개까지 대기열 보관
    private static volatile boolean running = true;    // 프로그램 종료 여부 플래그

    static {
        // JobLog 전담 쓰레드 (메인 쓰레드와 분리해서 작업 부하 줄임)
        Thread workerThread = new Thread(() -> {
            // 종료 신호 전이거나 대기열에 데이터가 남아 있으면 계속 반복
            while (running || !queue.isEmpty()) {
                try {
                    List<JobLogDTO> batch = new ArrayList<>(BATCH_SIZE);

                    // 대기열에서 최대 BATCH_SIZE 개수만큼 한번에 가져옴 (drainTo)
                    queue.drainTo(batch, BATCH_SIZE);

                    // 가져온 데이터가 없으면 짧게 쉬고 다시 시도
                    if (batch.isEmpty()) {
                        // With an empty queue, a new entry can wait up to about 200 ms before it
                        // is inserted.
                        Thread.sleep(200); // CPU 무한루프 방지를 위한 휴식
                        continue;
                    }

                    // 묶음 처리(배치)로 DB에 저장
                    JobLogService.get().addLogBatch(batch);

                } catch (Exception e) {
                    // Catching here keeps the worker alive after a failed batch; that batch is not
                    // retried.
                    e.printStackTrace();
                }
            }
        }, "JobLog-Worker"); // 쓰레드 이름 지정 (디버깅용)

        // 데몬 쓰레드로 설정 (true) → JVM 종료를 막지 않음, 남은 데이터는 Shutdown Hook에서 처리
        workerThread.setDaemon(true);
        workerThread.start();

        // JVM 종료 신호(Shutdown Hook) 처리
        // 프로그램 종료 직전에 실행됨 → 큐에 남은 데이터 마저 저장
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            // volatile, so the worker sees it; the loop still drains whatever remains in the
            // queue.
            running = false; // 루프 종료 신호 보냄
            try {
                // 남은 데이터 처리할 시간 3초 부여
                workerThread.join(3000);
            } catch (InterruptedException ignored) {}
        }));
    }

    /**
     * 대기열에 로그 넣기 (비동기적으로 처리됨)
     */
    public static void offer(JobLogDTO dto) {
        if (dto != null) {
            queue.offer(dto);
        }
    }
}
