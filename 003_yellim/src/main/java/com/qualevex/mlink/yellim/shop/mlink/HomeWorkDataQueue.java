/*
 * Singleton shared store of mall records kept in two LinkedHashMaps, one per DTO type, each keyed
 * by shop code plus sequence. Writes replace by key and notify the registered HomeObservers. The
 * snapshot getters copy the values into a new list. The instance also owns the single-thread
 * executor that HomeWorkBackground submits to. Only the getters hold the instance lock; add,
 * modify and the observer methods do not.
 */
package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class HomeWorkDataQueue implements HomeObserverable {

	private static HomeWorkDataQueue instance = new HomeWorkDataQueue();

	private ArrayList<HomeObserver> observers;
	
	ExecutorService executorService;
	
	public ExecutorService getExecutorService()
	{
		return executorService;
	}
	
	/**
	 * Two-phase shutdown. It waits up to 60 seconds for queued tasks, then interrupts running ones
	 * and waits up to 60 seconds more, so it can take about 120 seconds. After this the pool
	 * accepts no new tasks.
	 */
	public void stopExecutorService()
	{
		// 스레드를 동작 중인 것들을 중지하고, 스레드 풀의 종료
		executorService.shutdown();
		
		try
		{
			// 지정된 시간이 지날 때가지 작업이 완성될 때 까지 기다린다.
			if(!executorService.awaitTermination( 60, TimeUnit.SECONDS ))
			{
				// 지정한 시간이 지난후 바로 종료
				executorService.shutdownNow();
				
				if(!executorService.awaitTermination(60, TimeUnit.SECONDS))
				{
					YDMAStringUtil.Print("Pool did not terminate");
				}
			}
		}
		catch(InterruptedException ex)
		{
			// (re-)Cancel if current thread also interrupted
			
			executorService.shutdownNow();
			
			// Preserve interrupt status
			
			Thread.currentThread().interrupt();
		}
		
	}
	
	private HomeWorkDataQueue() {
		
		// One core thread with an unbounded LinkedBlockingQueue means tasks run strictly one after
		// another and submissions are not rejected before shutdown. The core thread does not time
		// out, since allowCoreThreadTimeOut is never set.
		int corePoolSize = 1;
		int maximumPoolSize = 1;
		long keepAliveTime = 3L;
		
		TimeUnit unit = TimeUnit.SECONDS;
		
	   executorService =  new ThreadPoolExecutor(corePoolSize, 
			                                    maximumPoolSize,
			                                    keepAliveTime, 
			                                    unit,
			                                    new LinkedBlockingQueue<Runnable>());
		
		observers = new ArrayList<>();
	}

	/**
	 * Insertion order is kept, and re-putting an existing key keeps its original position. For
	 * example, shop code "A" with sequence 12 gives the key "A12".
	 */
	Map<String, ShoppingMallDetailDto> queue = new LinkedHashMap<>();
	
	Map<String, ShoppingmallDTO> queue2 = new LinkedHashMap<>();

	public static HomeWorkDataQueue get() {
		return instance;
	}

	/**
	 * Behaves the same as modify: put replaces any record with the same key, then observers are
	 * notified.
	 */
	public void add(ShoppingMallDetailDto shopdtl) {

		String grp = shopdtl.getShopcd() + shopdtl.getShopseq();

		queue.put(grp, shopdtl);

		notifyObservers();

	}
	
	public void add(ShoppingmallDTO shopdtl) {

		String grp = shopdtl.getSHOPCD() + shopdtl.getSHOPSEQ();

		queue2.put(grp, shopdtl);

		notifyObservers();

	}

	public void modify(ShoppingMallDetailDto shopdtl) {

		String grp = shopdtl.getShopcd() + shopdtl.getShopseq();
		queue.put(grp, shopdtl);

		notifyObservers();
	}

	public void modify2(ShoppingmallDTO shopdtl) {

		String grp = shopdtl.getSHOPCD() + shopdtl.getSHOPSEQ();
		queue2.put(grp, shopdtl);

		notifyObservers();
	}

	/**
	 * Returns an empty list rather than null, unlike getWaitData.
	 */
	public synchronized List<ShoppingMallDetailDto> getAllData() {

		if (queue.size() == 0)
			return new ArrayList<>();

		return queue.entrySet().stream().map(p -> p.getValue()).collect(Collectors.toList());
		

	}
	
	public synchronized List<ShoppingmallDTO> getAllData2() {

		if (queue2.size() == 0)
			return new ArrayList<>();

		return queue2.entrySet().stream().map(p -> p.getValue()).collect(Collectors.toList());
		

	}

	/**
	 * Returns null when empty, otherwise a copy of all values without removing them. Observers are
	 * notified while the lock is held.
	 */
	public synchronized List<ShoppingMallDetailDto> getWaitData() {

		if (queue.size() == 0) {
			return null;
		}

		List<ShoppingMallDetailDto> shopdtl = queue.entrySet().stream().map(p -> p.getValue())
				.collect(Collectors.toList());

		if (shopdtl == null) {
			return null;
		}

		notifyObservers();

		return shopdtl;
	}

	public synchronized List<ShoppingmallDTO> getWaitData2() {

		if (queue2.size() == 0) {
			return null;
		}

		List<ShoppingmallDTO> shopdtl = queue2.entrySet().stream().map(p -> p.getValue())
				.collect(Collectors.toList());

		if (shopdtl == null) {
			return null;
		}

		notifyObservers();

		return shopdtl;
	}

	@Override
	public void addObserver(HomeObserver o) {
		this.observers.add(o);

	}

	@Override
	public void deleteObserver(HomeObserver o) {
		int i = this.observers.indexOf(o);
		if (i >= 0) {
			this.observers.remove(i);
		}
	}

	/**
	 * Each observer receives this queue and is expected to pull the data it needs through the
	 * getters.
	 */
	@Override
	public void notifyObservers() {
		for (int i = 0; i < observers.size(); i++) {
			HomeObserver observer = observers.get(i);
			observer.update(this);
		}

	}

}
