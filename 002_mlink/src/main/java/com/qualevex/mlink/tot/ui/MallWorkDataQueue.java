/*
 * Holds, for the whole program, the mall accounts waiting for an upload, a single-thread executor
 * that runs the upload jobs, and observers that are told of every change. Producers call add, and
 * the worker drains everything at once with getWaitData. The queue and the observer list are
 * guarded by this object's lock.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Queue of mall accounts whose sold-out/changed products are to be sent to the malls (MallWorkBackground
 * takes them and runs ShopMallStatusUpdate on one worker thread). Entries are grouped as
 * shop code -> shop sequence -> accounts. Singleton.
 */
public class MallWorkDataQueue {
	private static MallWorkDataQueue instance = new MallWorkDataQueue();

	/**
	 * One core thread, one maximum thread and an unbounded queue mean jobs run one at a time, in
	 * submission order, and extra jobs wait rather than being rejected.
	 */
	private final ExecutorService executorService = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
	/**
	 * The LinkedHashMap keeps shop codes, and the shop sequences within each code, in the order
	 * they were first added.
	 */
	private final Map<String, Map<Integer, List<ShoppingmallDTO>>> queue = new LinkedHashMap<>();
	private final List<Consumer<MallWorkDataQueue>> observers = new ArrayList<>();

	private MallWorkDataQueue() {
	}

	public static MallWorkDataQueue get() {
		return instance;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/** Queues a mall account and tells the observers; an account already waiting is not added again. */
	public synchronized void add(ShoppingmallDTO shop) {
		List<ShoppingmallDTO> list = queue.computeIfAbsent(shop.getSHOPCD(), k -> new LinkedHashMap<>())
				.computeIfAbsent(shop.getSHOPSEQ(), k -> new ArrayList<>());
		// When the same shop code and sequence are added twice, the second call finds one account
		// already in the list and adds nothing, but the observers are still notified.
		if (list.isEmpty()) {
			list.add(shop);
		}
		notifyObservers();
	}

	/** Takes every waiting account out of the queue; null when none waits. */
	public synchronized Map<String, Map<Integer, List<ShoppingmallDTO>>> getWaitData() {
		if (queue.isEmpty()) {
			return null;
		}
		// Only the outer map is copied. The inner maps move to the result, and clearing the queue
		// drops them, so later adds never touch what the caller received.
		Map<String, Map<Integer, List<ShoppingmallDTO>>> result = new LinkedHashMap<>(queue);
		queue.clear();
		notifyObservers();
		return result;
	}

	public synchronized void addObserver(Consumer<MallWorkDataQueue> observer) {
		observers.add(observer);
	}

	public synchronized void deleteObserver(Consumer<MallWorkDataQueue> observer) {
		observers.remove(observer);
	}

	/** Tells every observer that the queue changed or a job finished. */
	public void notifyObservers() {
		List<Consumer<MallWorkDataQueue>> copy;
		synchronized (this) {
			// Observers run on the calling thread; when called from add or getWaitData, they run
			// while this lock is held. The snapshot lets an observer add or remove observers
			// during the loop.
			copy = new ArrayList<>(observers);
		}
		for (Consumer<MallWorkDataQueue> observer : copy) {
			observer.accept(this);
		}
	}
}
