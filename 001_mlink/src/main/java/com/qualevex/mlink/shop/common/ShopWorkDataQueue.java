/*
 * In-memory job queue, shared by the whole process, holding product send jobs keyed by work group,
 * plus a flat index of (shopcd, shopseq, prodseq, group) rows for fast "is this product queued"
 * checks. add stores a job with its per-product rows and notifies observers. getWaitData,
 * getModifyData, getModifySoldOutData and getModifyDeleteData each claim the first waiting job of
 * one work code by marking it WorkStatus.처리중. delete drops a group from both structures. The
 * singleton also owns a fixed-size thread pool, sized once at class load.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import com.qualevex.mlink.shop.dao.WorkMngDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShopWorkDataQueue implements Observerable {

	/**
	 * One row per product of a queued job, tagged with the job's group so delete can remove all
	 * rows of that job together.
	 */
	private static class DataFlatMap {
		private String shopcd;
		private String shopseq;
		private String prodseq;
		private String grp;

		public DataFlatMap(String shopcd, String shopseq, String prodseq, String grp) {
			this.shopcd = shopcd;
			this.shopseq = shopseq;
			this.prodseq = prodseq;
			this.grp = grp;
		}
	}
	/**
	 * Kept parallel to queue: add appends to it and delete trims it; the isExistsDataQueue
	 * overloads and isExistsDataQueueWithSchedule scan it linearly.
	 */
	private List<DataFlatMap> dataFlatMaps = new ArrayList<DataFlatMap>();
	/**
	 * Eager singleton, so the constructor, including the DAO lookup for the thread count, runs
	 * when the class is first loaded.
	 */
	private static ShopWorkDataQueue instance = new ShopWorkDataQueue();
	private ArrayList<Observer> observers;
	ExecutorService executorService;

	public List<DataFlatMap> getDataFlatMaps() {
		return dataFlatMaps;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * Two-phase shutdown: stop accepting tasks, wait up to 60 s, then interrupt running tasks and
	 * wait another 60 s; if the caller is interrupted while waiting, it forces shutdown and
	 * re-sets the interrupt flag.
	 */
	public void stopExecutorService() {
		// Disable new tasks from being submitted
		executorService.shutdown();
		try {
			// Wait a while for existing tasks to terminate
			if (!executorService.awaitTermination(60, TimeUnit.SECONDS)) {
				executorService.shutdownNow(); // Cancel currently executing tasks
				// Wait a while for tasks to respond to being cancelled
				if (!executorService.awaitTermination(60, TimeUnit.SECONDS))
					System.err.println("Pool did not terminate");
			}
		} catch (InterruptedException ie) {
			// (Re-)Cancel if current thread also interrupted
			executorService.shutdownNow();
			// Preserve interrupt status
			Thread.currentThread().interrupt();
		}
	}

	private ShopWorkDataQueue() {
		// Thread count comes from the DAO setting and is reduced to max(1, cores/2) when larger;
		// for example 6 on 8 cores gives 4, 3 on 8 cores stays 3, and 4 on 1 core gives 1. Any
		// exception from the lookup falls back to 1.
		int cnt = 1;
		try {
			cnt = ShopWorkDao.get().getMultiThreadCnt();
			int cores = Runtime.getRuntime().availableProcessors();
			if (cnt == 1) {
				cnt = 1;
			} else {
				if (cnt > (cores / 2)) {
					cnt = Math.max(1, cores / 2);
				}
			}
		} catch (Exception ex) {
			cnt = 1;
		}

		int corePoolSize =  cnt;
		int maximumPoolSize =  cnt;
		long keepAliveTime = 3;
		TimeUnit unit = TimeUnit.SECONDS;

		// Core and maximum sizes are equal, so the pool never grows past cnt; the unbounded
		// LinkedBlockingQueue queues extra tasks instead of rejecting them.
		executorService = new ThreadPoolExecutor(
				corePoolSize,
				maximumPoolSize,
				keepAliveTime,
				unit,
				new LinkedBlockingQueue());

		observers = new ArrayList<Observer>();
	}


	//배치
	Map<String, ShopProductSendDto> queue = new LinkedHashMap<String, ShopProductSendDto>();

	public static ShopWorkDataQueue get() {
		return  instance;
	}

	/**
	 * If the group key is already queued, put replaces the job but keeps its position, while its
	 * old flat rows stay and new ones are appended, so that group can have duplicate rows until
	 * delete.
	 */
	public synchronized void add(ShopProductSendDto shopProductSendDto) {
		for(ShopProductDto d : shopProductSendDto.getShopProductDto()) {
			dataFlatMaps.add(new DataFlatMap(d.getShopcd(), d.getShopseq(), d.getProdseq(), shopProductSendDto.getWorkgrp()));
		}


		// Insertion order here decides which job the get*Data methods claim first.
		queue.put(shopProductSendDto.getWorkgrp() , shopProductSendDto);
		notifyObservers();
	}


	public boolean isExistGrp(String grp) {
		if(queue.get(grp) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Removes the job and every flat row with the same grp; a group that is not queued changes
	 * nothing.
	 */
	public synchronized void delete(String grp) {

		queue.remove(grp);
		//paralles key remove
		List<DataFlatMap> result_dataFlatMaps = dataFlatMaps.stream().filter(p -> p.grp.equals(grp)).collect(Collectors.toList());
		if(result_dataFlatMaps != null && result_dataFlatMaps.size()>0) {
			for(DataFlatMap dataFlatMap : result_dataFlatMaps) {
				// DataFlatMap does not override equals, so remove drops exactly the collected
				// objects.
				dataFlatMaps.remove(dataFlatMap);
			}
		}

	}

	public boolean isExistsDataQueue() {
		if(queue.size() >0) {
			return true;
		}
		return false;
	}

	/**
	 * Matches prodseq alone, across every shop and group.
	 */
	public boolean isExistsDataQueueWithSchedule(String prodseq) {

		DataFlatMap flatMap = dataFlatMaps.stream().filter(p -> p.prodseq.equals(prodseq)).findAny().orElse(null);
		if(flatMap != null) {
			return true;
		}

		return false;
	}

	/**
	 * All three keys must match; stored fields are dereferenced, so rows need non-null shopcd,
	 * shopseq and prodseq.
	 */
	public boolean isExistsDataQueue(String shopcd, String shopseq, String prodseq) {
		DataFlatMap flatMap = dataFlatMaps.stream()
		       .filter(p -> p.shopcd.equals(shopcd) && p.shopseq.equals(shopseq) &&  p.prodseq.equals(prodseq))
		       .findAny()
		       .orElse(null);

		if(flatMap != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new list in queue order, but its elements are the live WorkMngDto objects, so
	 * changing them changes the queued jobs.
	 */
	public synchronized List<WorkMngDto> getAllData(){

		if(queue.size() == 0) {
			return new ArrayList<WorkMngDto>();
		}

		return queue.entrySet().stream()
				   .map(p ->p.getValue().getWorkMngDto())
				   .collect(Collectors.toList());
	}


	/**
	 * Claims the first job in insertion order with workcd "100" and status "W01" (WorkStatus.대기).
	 * Setting it to WorkStatus.처리중 means the next call skips it; for example, with groups
	 * A(200,W01), B(100,W08) and C(100,W01) queued, C is returned. Observers are notified only
	 * when a job is claimed.
	 */
	public synchronized ShopProductSendDto getWaitData(){

		if(queue.size() == 0) {
			return null;
		}

		//상품등록 workcd == 100
		ShopProductSendDto retSendDto =  queue.entrySet().stream()
	       .filter(p -> p.getValue().getWorkMngDto().getWorkcd().equals("100"))
	       .filter(p -> p.getValue().getWorkMngDto().getWork_status().equals("W01"))
	       .map(p ->p.getValue()).findFirst().orElse(null);

		if(retSendDto == null) {
			return null;
		}
		retSendDto.getWorkMngDto().setWork_status(WorkStatus.처리중);
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		notifyObservers();
		return retSendDto;
	}

	/**
	 * Same claim logic as getWaitData, but for workcd "200".
	 */
	public synchronized ShopProductSendDto getModifyData(){

		if(queue.size() == 0) {
			return null;
		}

		//상품수정 workcd == 200
		ShopProductSendDto retSendDto = queue.entrySet().stream()
			       .filter(p -> p.getValue().getWorkMngDto().getWorkcd().equals("200"))
			       .filter(p -> p.getValue().getWorkMngDto().getWork_status().equals("W01"))
			       .map(p ->p.getValue()).findFirst().orElse(null);
		if(retSendDto == null) {
			return null;
		}
		retSendDto.getWorkMngDto().setWork_status(WorkStatus.처리중);
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		notifyObservers();
		return retSendDto;
	}

	/**
	 * Same claim logic as getWaitData, but for workcd "500".
	 */
	public synchronized ShopProductSendDto getModifySoldOutData(){

		if(queue.size() == 0) {
			return null;
		}
		//상품품절 workcd == 500
		ShopProductSendDto retSendDto = queue.entrySet().stream()
			       .filter(p -> p.getValue().getWorkMngDto().getWorkcd().equals("500"))
			       .filter(p -> p.getValue().getWorkMngDto().getWork_status().equals("W01"))
			       .map(p ->p.getValue()).findFirst().orElse(null);

		if(retSendDto == null) {
			return null;
		}

		retSendDto.getWorkMngDto().setWork_status(WorkStatus.처리중);
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		notifyObservers();
		return retSendDto;
	}

	/**
	 * Same claim logic as getWaitData, but for workcd "600".
	 */
	public synchronized ShopProductSendDto getModifyDeleteData(){

		if(queue.size() == 0) {
			return null;
		}
		//상품삭제 workcd == 600
		ShopProductSendDto retSendDto = queue.entrySet().stream()
			       .filter(p -> p.getValue().getWorkMngDto().getWorkcd().equals("600"))
			       .filter(p -> p.getValue().getWorkMngDto().getWork_status().equals("W01"))
			       .map(p ->p.getValue()).findFirst().orElse(null);

		if(retSendDto == null) {
			return null;
		}

		retSendDto.getWorkMngDto().setWork_status(WorkStatus.처리중);
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		notifyObservers();
		return retSendDto;
	}


	@Override
	public void addObserver(Observer o) {
		// Duplicates are allowed; an observer added twice is notified twice per event.
		observers.add(o);
	}

	@Override
	public void deleteObserver(Observer o) {
		// Removes only the first registration of o.
		int i = observers.indexOf(o);
        if (i >= 0) {
            observers.remove(i);
        }
	}

	/**
	 * Calls updateComplete rather than update; no method in this class triggers it.
	 */
	public void notifyCompleteObservers(){
		for (int i=0; i<observers.size(); i++) {
            Observer observer = (Observer)observers.get(i);
            observer.updateComplete(this);
        }
	}

	/**
	 * Called from inside the synchronized add and get*Data methods, so observer callbacks run on
	 * the caller's thread while this queue's lock is held.
	 */
	@Override
	public void notifyObservers() {
		for (int i=0; i<observers.size(); i++) {
            Observer observer = (Observer)observers.get(i);
            observer.update(this);
        }
	}

}
