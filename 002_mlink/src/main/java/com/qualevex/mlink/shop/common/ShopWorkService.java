/*
 * Polls a shared work-data queue and runs product register and modify jobs on a bounded worker
 * pool, alongside periodic checks for user status, cloud image usage, paid period, and index and
 * job-log processing. The worker thread count is read from the database and clamped to between 1
 * and half the CPU cores. A semaphore with that many permits, plus a set of work groups in flight,
 * limits how many jobs run at once and keeps one work group from being dispatched twice. A
 * finished job is deleted from the queue and observers are notified; a failed job is marked with
 * the error result code. The eagerly built singleton does nothing until startSchedulerTasks is
 * called, and shutdown stops both executors.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.ImageUpload.EasyCloudUsageService;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import com.qualevex.mlink.shop.jobLog.JobLogInterfaceDao;
import com.qualevex.mlink.shop.mlink.MLinkAPI;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.IndexDistributionDao;

import java.time.LocalDateTime;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 사업자 워크플로우를 관리하는 스케줄러 서비스
 */
public class ShopWorkService {

    private static final Logger logger = LoggerFactory.getLogger(ShopWorkService.class);
    /**
     * Built when the class loads, so the constructor's database lookup for the thread count runs
     * on first use of the class.
     */
    private static final ShopWorkService INSTANCE = new ShopWorkService();

    // 스케줄 간격 설정
    private static final long SHOP_WORK_INTERVAL_SEC    = 3;   // 상품 작업 큐 처리 주기
    /**
     * Shared by both the user-status check and the paid-period check.
     */
    private static final long USER_STATUS_INTERVAL_MIN  = 10;  // 사용자 상태 확인 주기
    private static final long USAGE_INTERVAL_MIN  = 15;        // 클라우드 이미지 사용체크 주기
    private static final long INDEX_DISTRIBUTION_INTERVAL_MIN = 60;  // 인덱스 분산 처리 주기

    // 단일 스케줄러 + 전용 워커 풀
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(3,
        new CustomThreadFactory("UnifiedScheduler-")
    );
    /**
     * These handles are null until startSchedulerTasks runs, and stopSchedulerTasks dereferences
     * them, which is why it returns early while schedulerActive is false.
     */
    private ScheduledFuture<?> processQueueFuture;
    private ScheduledFuture<?> userStatusFuture;
    private ScheduledFuture<?> cloudinaryHealthFuture;
    private ScheduledFuture<?> userPaidPeriodFuture;
    private ScheduledFuture<?> indexDistributionFuture;
    /**
     * Guarded by the synchronized start and stop methods; volatile so other threads see the latest
     * value.
     */
    private volatile boolean schedulerActive = false;

    private ThreadPoolExecutor workerPool;
    /**
     * Holds the work groups that are queued or running; an entry is removed only in the task's
     * finally block or when no permit was free.
     */
    private final Set<String> processingGrps = ConcurrentHashMap.newKeySet();
    /**
     * It has as many permits as core threads, so at most that many dispatched jobs are queued or
     * running at once.
     */
    private Semaphore dispatchSemaphore;
    /**
     * Numbers tasks in the order they start running, not the order they were dispatched, and is
     * used only in the completion log.
     */
    private final AtomicLong taskCounter = new AtomicLong(0);

    private ShopWorkService() {
    	// ① 설정값에서 maxCount 조회 → 1~CPU/2 범위로 조정
	    int threads = determineThreadCount();
	    // The semaphore must exist before any dispatch, because dispatch calls tryAcquire on it
	    // with no null check.
	    this.dispatchSemaphore = new Semaphore(threads);
	    // JVM 힙 기반 큐 용량 정책 적용
	    int queueCapacity = QueueCapacityCalculator.calculateQueueCapacity();
	    logger.info("Initializing work workerPool with capacity (based on JVM heap): {}", queueCapacity);
	    // 실제 업무를 수행할 워커풀
	    BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(queueCapacity);
	    // An ArrayBlockingQueue is bounded, so threads above the core count, up to threads*2, are
	    // created only when that queue is full; idle extra threads end after 10 seconds.
	    ThreadPoolExecutor workerPool = new ThreadPoolExecutor(
	        threads ,
	        threads * 2,
	        10, TimeUnit.SECONDS,
	        workQueue
	    );
	    // 풀이 꽉 차면 스케줄러를 '취소'하고, 실행을 기다리는 작업은 큐에 보관
	    // 이렇게 해야 작업이 유실되지 않음
	    workerPool.setRejectedExecutionHandler((r, exec) -> {
	        // Runs on the thread that called execute, which holds the submitted task; stopping
	        // polling keeps new work from arriving while the queue is full.
	        stopSchedulerTasks();
	        logger.warn("WorkerPool saturated → scheduler tasks cancelled");
	        try {
	            // put blocks the submitting thread until queue space frees up, so the task waits
	            // instead of being dropped.
	            exec.getQueue().put(r); // 작업을 큐에 저장하고 나중에 처리
	        } catch (InterruptedException ie) {
	            Thread.currentThread().interrupt();
	            throw new RejectedExecutionException("Interrupted while enqueueing task", ie);
	        }
	        // After the put, polling restarts as soon as at least one slot is free again.
	        if (exec.getQueue().remainingCapacity() > 0) {
	            startSchedulerTasks();
	            logger.info("WorkerPool recovered → scheduler tasks restarted");
	        }
	    });

        this.workerPool = workerPool;
    }
    // CPU 코어 기반 워커 스레드 수 결정
    private int determineThreadCount() {
	    // For example, 8 cores give maxThreads 4: a database value of 6 becomes 4, a value of 0
	    // becomes 1, and 1 core gives max(1, 0) = 1.
	    int cores = Runtime.getRuntime().availableProcessors();
	    int maxThreads = Math.max(1,  cores / 2);  // 절대 초과 안 하도록 상한선
	
	    // DB에서 maxCount 조회 (없거나 에러면 1로 대체)
	    int threads;
	    try {  threads = ShopWorkDao.get().getMultiThreadCnt();
	    } catch (Exception e) { // 로그 남기고 기본값 1로 대체 
	       logger.warn("Failed to fetch multi-thread count from DB, defaulting to 1", e);
	       // Any exception from the lookup, including a connection failure, falls back to a single
	       // worker.
	       threads = 1;  
	    }
	
	    // 범위 조정: 최소 1, 최대 maxThreads
	    if (threads < 1) { threads = 1; } 
	    else if (threads > maxThreads) { threads = maxThreads;}
	
	    logger.info("Determined worker pool threads: {} (cores={}, maxAllowed={})",
	            threads, cores, maxThreads);
	    return threads;
	}
    // 스케줄러 작업 시작
    public synchronized void startSchedulerTasks() {
        // The guard keeps a second call from scheduling duplicate copies of every periodic task.
        if (schedulerActive) return;
        // Fixed delay means the next poll starts 3 seconds after the previous one returns;
        // dispatch only hands work to the pool, so each poll returns quickly.
        processQueueFuture = scheduler.scheduleWithFixedDelay(
            this::processQueueSafely,
            0, SHOP_WORK_INTERVAL_SEC, TimeUnit.SECONDS
        );
        
        // 스케줄러 실행여부 시작한다
        if(ShopCommonDao.get().isJobScheduler()) {
        	// Runs only when the job-scheduler flag from ShopCommonDao is set, and is called
        	// directly rather than scheduled here.
        	SchedulerService.get().schedulerYesorNo();
        }
        
        // At a fixed rate, a run that takes longer than its period delays the next one instead of
        // overlapping it. The scheduler has three threads for these five tasks.
        userStatusFuture = scheduler.scheduleAtFixedRate(
            this::runUserStatusCheckSafely,
            0, USER_STATUS_INTERVAL_MIN, TimeUnit.MINUTES
        );
        cloudinaryHealthFuture = scheduler.scheduleAtFixedRate(
            this::runCloudinaryUsageCheck,
            0, USAGE_INTERVAL_MIN, TimeUnit.MINUTES
        );
        userPaidPeriodFuture = scheduler.scheduleAtFixedRate(
                this::runuserPaidPeriodCheck,
                0, USER_STATUS_INTERVAL_MIN, TimeUnit.MINUTES
            );
        
        // The first run is 5 minutes after start, then every 60 minutes.
        indexDistributionFuture = scheduler.scheduleAtFixedRate(
        this::runIndexDistributionSafely,
        5, INDEX_DISTRIBUTION_INTERVAL_MIN, TimeUnit.MINUTES
        );
        
        schedulerActive = true;
    }

    /**
     * 새로운 인덱스 분배 작업을 실행
     */
    private void runIndexDistributionSafely() {
        try {
            logger.info("Checking for new index distribution at {}", LocalDateTime.now());
            
            // Each step has its own try block, so job-log processing still runs when the index
            // update throws. A scheduled task that throws would not run again, so both steps catch
            // their exceptions.
            IndexDistributionDao.get().updateDBIndexes();
            
        } catch (Exception e) {
            logger.error("Index distribution error", e);
        }
        
        
        try {
            logger.info("User Log API 호출(user_joblog) {}", LocalDateTime.now());
            
            JobLogInterfaceDao.get().processPendingJobLogs();
        } catch (Exception e) {
            logger.error("Index distribution error", e);
        }
        
    }
    
    /**
     * Restarts only queue polling, for when the poll was never started or was cancelled; it does
     * not change schedulerActive or the other periodic tasks.
     */
    public synchronized void startProcessQueueOnly() {
        if (processQueueFuture == null || processQueueFuture.isCancelled()) {
            processQueueFuture = scheduler.scheduleWithFixedDelay(
                this::processQueueSafely,
                0, SHOP_WORK_INTERVAL_SEC, TimeUnit.SECONDS
            );
            logger.info("processQueueFuture started");
        }
    }
    
    
    // 스케줄러 작업 중지
	private synchronized void stopSchedulerTasks() {
	    if (!schedulerActive) return;
	    // cancel(false) lets a run already in progress finish. The queue, user-status, cloud-usage
	    // and paid-period futures are cancelled here.
	    processQueueFuture.cancel(false);
	    userStatusFuture.cancel(false);
	    cloudinaryHealthFuture.cancel(false);
	    userPaidPeriodFuture.cancel(false);
	    
	    schedulerActive = false;
	}
	
    public static ShopWorkService getInstance() {
        return INSTANCE;
    }
    
    /**
     * Names threads with the prefix and a counter starting at 1, for example UnifiedScheduler-1,
     * UnifiedScheduler-2 and UnifiedScheduler-3.
     */
    private static class CustomThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicLong idx = new AtomicLong(1);

        CustomThreadFactory(String prefix) { this.prefix = prefix; }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + idx.getAndIncrement());
            // Because these threads are not daemons, they keep the JVM alive until shutdown() is
            // called.
            t.setDaemon(false);    //	데몬 스레드면 JVM 종료 시 자동 중단 가능성 있음.
            
            t.setUncaughtExceptionHandler((th,ex) -> logger.error("Uncaught in {}", th.getName(), ex));
            return t;
        }
    }
    
    /** 스케줄러가 아직 살아 있는지 확인 */
    public boolean isRunning() { return !scheduler.isShutdown() && !workerPool.isShutdown(); }
    
    /***
     * 스케줄러와 워커풀을 모두 종료한다
     * */
    public void shutdown() {
        logger.info("Shutting down Unified Scheduler and Worker Pool...");
        // Both executors stop taking new work before the waits start, so each wait lasts up to 30
        // seconds and the two take up to 60 seconds together.
        scheduler.shutdown();
        workerPool.shutdown();
        try {
            if (!scheduler.awaitTermination(30, TimeUnit.SECONDS)) scheduler.shutdownNow();
            if (!workerPool.awaitTermination(30, TimeUnit.SECONDS)) workerPool.shutdownNow();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag skips any remaining wait, and shutdownNow is not called
            // on this path.
            Thread.currentThread().interrupt();
        }
        logger.info("ShopWorkService shutdown complete");
    }
    
    /* ================= WF 큐 처리 로직 래핑 ================= */
    /** 안전하게 processQueue를 호출 */
    private void processQueueSafely() {
        // Catches Throwable so that an error does not cancel the fixed-delay schedule.
        try { processQueue(); } catch (Throwable t) { logger.error("Uncaught error in processQueue", t); }
    }

    /** 작업대기 데이터를 조회해서 작업을 워커풀에 전달 */
    private void processQueue() {
        try {
            // Each poll takes at most one item from each of the six categories. Register work goes
            // to executeRegister; the modify, sold-out, delete, sale-end and sale-resume items all
            // go to executeModify.
            dispatch(ShopWorkDataQueue.get().getWaitData(), dto -> {
                try { 
              
                    executeRegister(dto); 
                } catch (Exception e) { 
                    // The checked exception is wrapped so the lambda fits Consumer; the task's
                    // catch in dispatch then handles it through defaultFailed.
                    throw new RuntimeException(e); 
                }
            });
            dispatch(ShopWorkDataQueue.get().getModifyData(), dto -> {
                try { executeModify(dto); } catch (Exception e) { throw new RuntimeException(e); }
            });
            dispatch(ShopWorkDataQueue.get().getModifySoldOutData(), dto -> {
                try { executeModify(dto); } catch (Exception e) { throw new RuntimeException(e); }
            });
            dispatch(ShopWorkDataQueue.get().getModifyDeleteData(), dto -> {
                try { executeModify(dto); } catch (Exception e) { throw new RuntimeException(e); }
            });
            dispatch(ShopWorkDataQueue.get().getSaleEndData(), dto -> {
                try { executeModify(dto); } catch (Exception e) { throw new RuntimeException(e); }
            });
            dispatch(ShopWorkDataQueue.get().getSaleResumeData(), dto -> {
                try { executeModify(dto); } catch (Exception e) { throw new RuntimeException(e); }
            });
        } catch (Throwable t) {
            logger.error("Uncaught error in processQueue", t);
        }
    }

    /** 사용자 권한/상태 체크 */
    private void runUserStatusCheckSafely() {
            // Locks on the class object, as the paid-period check does, so the two MLink calls
            // never overlap, even on different scheduler threads.
            synchronized (ShopWorkService.class) {
                try {
                    logger.info("UserStatusCheck at {}", LocalDateTime.now());
                    MLinkAPI.get().setUserCountPermitAPI("Active");
                } catch (Exception e) {
                    logger.error("UserStatusCheck error", e);
                }
            }
    }
    
    /** 클라우드이미지 사용여부 체크 */
    private void runCloudinaryUsageCheck() {
        try {
            logger.info("Cloudinary usage check (hourly) at {}", LocalDateTime.now());
            boolean useCloud = ShopCommonDao.get().chk_useCloudinary();
            
            // The session user id "test1" takes the parser path. Any other user calls the usage
            // API only when chk_useCloudinary returns false.
            if(YDMASessonUtil.getUserInfo().getUserId().equals("test1")) { 
            	EasyCloudUsageService.get().chk_EasyCloudUsageParser();
            }else {
            	if(useCloud == false) {
            		EasyCloudUsageService.get().chk_EasyCloudUsageAPI();
            	}
        	}
            
        } catch (Exception e) {
            logger.error("Cloudinary usage check error", e);
        }
    }
    /***
     * 사용자이 enduse 값과 price_type의 값에 
     * 처리해줄 경우 MLINK에 사용처리를 해준다.
     * **/
    private void runuserPaidPeriodCheck() {
       synchronized (ShopWorkService.class) {
           try {
               logger.info("UserInf(enduse and pricetype) check at {}", LocalDateTime.now());
               MLinkAPI.get().findEnduseAndPriceType();
           } catch (Exception e) {
               logger.error("UserInf(enduse and pricetype) check error", e);
           }
       }
    }

    
    
    /* ================= dispatch/helpers/execute 로직 래핑 ================= */
    /***
     * 등록과 수정 큐에 등록된 작업 요청을 처리함
     * */
    private void dispatch(ShopProductSendDto dto, Consumer<ShopProductSendDto> action) {
        if (dto == null) return;
        String grp = dto.getWorkgrp();
        // add returns false when the group is already in flight, so the same work group is not
        // dispatched a second time while its earlier job is still queued or running.
        if (!processingGrps.add(grp)) { 
            logger.info("Skipping duplicate dispatch for workgrp={}", grp);
            return; 
        }
        // When no permit is free, the item is reset to waiting and the group is released, so the
        // next poll, 3 seconds later, can try it again.
        if (!dispatchSemaphore.tryAcquire()) {
            logger.debug("Max concurrent dispatch reached, delaying grp={}", grp);
            dto.getWorkMngDto().setWork_status(WorkStatus.대기);
            //큐데이터에 상태값을 변경한다.
            ShopWorkDataQueue.get().notifyObservers();
            processingGrps.remove(grp);
            return;
        }
        // The status and start time are set and observers are notified before submission, so the
        // queue shows the item as processing even while it waits in the pool queue.
        dto.getWorkMngDto().setWork_status(WorkStatus.처리중);
        dto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
        ShopWorkDataQueue.get().notifyObservers();
        workerPool.execute(() -> {
            long taskId = taskCounter.incrementAndGet();
            try {
                action.accept(dto);
                // This runs only when the action returns normally. A RuntimeException from the
                // wrapped execute call skips it and goes to defaultFailed, and the item stays in
                // the queue.
                defaultCompleted(dto, taskId);
            } catch (Exception e) {
                logger.error("Error executing task {}", dto.getWorkgrp(), e);
                defaultFailed(e, dto);
            } finally {
                // Runs after the completion or failure handler, so the group cannot be dispatched
                // again until the queue has been updated.
                processingGrps.remove(grp);
                dispatchSemaphore.release();
            }
        });
    }

    private void executeRegister(ShopProductSendDto dto) throws Exception {
        // The implementation is chosen by shop code; register and modify use separate factory
        // lookups.
        IProduct svc = ProductFactory.getRegisterBean(dto.getShopCd());
        svc.excute(dto);
       
    }
    private void executeModify(ShopProductSendDto dto) throws Exception { 
        IProduct svc = ProductFactory.getModifyBean(dto.getShopCd());
        svc.excute(dto);
    }
    private void defaultCompleted(ShopProductSendDto result, long taskId) {
        String msg = String.format("Task %d completed: workgrp=%s at %d", taskId, result.getWorkgrp(), System.currentTimeMillis());
        // The work group is copied onto the management DTO first, because delete uses the DTO's
        // own work group as its key.
        result.getWorkMngDto().setWorkgrp(result.getWorkgrp());
      
        ShopWorkDataQueue.get().delete(result.getWorkMngDto().getWorkgrp());
                
        ShopWorkDataQueue.get().notifyObservers();
        // Notifies the general observers first, then the completion observers.
        ShopWorkDataQueue.get().notifyCompleteObservers();
        logger.info(msg);
      
    }
    private void defaultFailed(Throwable exc, ShopProductSendDto dto) {
        // Sets the result code -1 and does not delete the item or notify observers.
        dto.getWorkMngDto().setWork_status(WorkStatus.에러발생);
        YDMAStringUtil.Print(exc.getMessage());
        logger.error("Task failed: workgrp={}", dto.getWorkgrp(), exc);
    }
    
}
