/*
 * Holds shop work entries in an insertion-ordered map keyed by shop code plus shop sequence, owns
 * the single-thread executor the background loop submits to, and keeps a list of observers. add
 * and modify replace the entry for the key, then notify every observer synchronously on the
 * calling thread; getWaitData also notifies before returning its snapshot. stopExecutorService
 * ends the executor's worker thread.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * LinkedHashMap 기반 작업 큐 (singleton class)
 */
public class HomeWorkDataQueue implements HomeObserverable{
    /**
     * singleton Object
     */
    private static HomeWorkDataQueue instance = new HomeWorkDataQueue();
    
    private ArrayList<HomeObserver> observers;
    
	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * Waits up to 60 seconds for running tasks, then interrupts them with shutdownNow and waits
	 * another 60; if this thread is interrupted it forces shutdown and restores the interrupt flag
	 * for the caller.
	 */
	public void stopExecutorService(){
		executorService.shutdown();
		
	  try {
		    if (!executorService.awaitTermination(60, TimeUnit.SECONDS)) { 
		        executorService.shutdownNow(); 
		        if (!executorService.awaitTermination(60, TimeUnit.SECONDS))
		            YDMAStringUtil.Print("Pool did not terminate");
		    }
		} catch (InterruptedException ie) {
		    executorService.shutdownNow();
		    Thread.currentThread().interrupt();
		}
	}

	ExecutorService executorService;
    /**
     * Constructor
     */
    private HomeWorkDataQueue() {
    	//ExecutorService 초기 생성
        int corePoolSize = 1;
        int maximumPoolSize = 1;
        long keepAliveTime = 3;
        TimeUnit unit = TimeUnit.SECONDS;

        // One core and one maximum thread with an unbounded queue: tasks run strictly one after
        // another in submission order, and the keep-alive never applies because the pool never
        // grows past its core thread.
        executorService = new ThreadPoolExecutor(
          corePoolSize, maximumPoolSize, 
          keepAliveTime, unit, 
          new LinkedBlockingQueue());
    	
        observers = new ArrayList<HomeObserver>();
    }
    
    Map<String, ShoppingMallDetailDto> queue = new LinkedHashMap<String, ShoppingMallDetailDto>();
    
    /**
     * 싱글톤 처리되므로 객체를 불러오는 용도로 사용
     * @return HomeWorkDataQueue
     */
    public static HomeWorkDataQueue get() {
		return instance;
	}
    
    /**
     * 큐에 데이터를 삽입하고, 옵저버에게 통지한다
     * @param shopdtl ShoppingMallDetailDto Instance
     */
    public void add(ShoppingMallDetailDto shopdtl) {
    	// The key is the two values joined as text, e.g. shopcd "shop0003" and shopseq "1" give
    	// "shop00031"; putting an existing key replaces the value but keeps its original position
    	// in the LinkedHashMap.
    	String grp = shopdtl.getShopcd() + shopdtl.getShopseq();
    	queue.put(grp, shopdtl); 
    	//항상 추가되면 옵저버에게 통지한다. 
    	notifyObservers();
    }
    
    /**
     * 큐의 작업에 해당하는 데이터를 업데이트해준다. 
     * @param shopdtl ShoppingMallDetailDto Instance
     */
    public void modify(ShoppingMallDetailDto shopdtl) {
    	String grp = shopdtl.getShopcd() + shopdtl.getShopseq();
    	queue.put(grp, shopdtl);
    	//항상 추가되면 옵저버에게 통지한다. 
    	notifyObservers();
    }
    
    /**
     * Thread Safe (modify)
     */
    public synchronized List<ShoppingMallDetailDto> getAllData(){
    	if (queue.size() == 0) {
    		return new ArrayList<ShoppingMallDetailDto>();
    	}
		// Returns a new list in insertion order; an empty map gives an empty list, unlike
		// getWaitData.
		return queue.entrySet().stream().map(p -> p.getValue()).collect(Collectors.toList());
    }
    
    /**
     * Thread Safe (modify)
     * 작업이 필요한 쇼핑몰 리스트 가져오기
     */
    public synchronized List<ShoppingMallDetailDto> getWaitData() {
    	if (queue.size() == 0) {
    		// Returns null rather than an empty list when nothing is queued; the background loop
    		// checks for null to skip a round.
    		return null;
    	}
    	List<ShoppingMallDetailDto> shopdtl = queue.entrySet().stream().map(p -> p.getValue()).collect(Collectors.toList());
    	if(shopdtl == null) {
    		return null;
    	}
    	//항상 추가되면 옵저버에게 통지한다. 
    	notifyObservers();
    	return shopdtl;
	}

	/**
	 * 옵저버 객체를 등록
	 */
	@Override
	public void addObserver(HomeObserver o) {
		observers.add(o);
	}

	/**
	 * 옵저버 객체를 삭제
	 */
	@Override
	public void deleteObserver(HomeObserver o) {
		// Removes only the first entry equal to o; an unregistered observer is ignored.
		int i = observers.indexOf(o);
		if (i >= 0) {			
			observers.remove(i);
		}
	}

	/**
	 * 메시지 객체를 통지 (모든)
	 */
	@Override
	public void notifyObservers() {
		// Each observer's update receives this queue, on the current thread, in registration
		// order.
		for (int i=0; i < observers.size(); i++) {
			HomeObserver observer = observers.get(i);		    
			observer.update(this);		    
		}
	}	
}
