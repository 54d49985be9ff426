/*
 * Holds wholesale malls waiting for change collection, keyed by shop code, and hands them out as
 * one batch. It also owns the single-thread executor on which that work runs. Observers are called
 * on every add and every drain, on the calling thread. All access to the queue and the observer
 * list is synchronized on the instance.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.controls.ComboItem;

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
 * Queue of wholesale malls whose product changes are to be collected (DomeWorkBackground takes them and
 * runs DomeMallStatusUpdate for each on one worker thread). Singleton.
 */
public class DomeWorkDataQueue {
	private static DomeWorkDataQueue instance = new DomeWorkDataQueue();

	/**
	 * One core and one maximum thread with an unbounded queue: submitted tasks run one at a time
	 * in submit order, and the single core thread is kept even when idle.
	 */
	private final ExecutorService executorService = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
	/** Waiting malls by shop code, in the order they were added; a mall added twice waits once. */
	private final Map<String, ComboItem> queue = new LinkedHashMap<>();
	private final List<Consumer<DomeWorkDataQueue>> observers = new ArrayList<>();

	private DomeWorkDataQueue() {
	}

	public static DomeWorkDataQueue get() {
		return instance;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/** Queues a wholesale mall (its ComboItem with DOMEINFO) and tells the observers. */
	public synchronized void add(ComboItem dome) {
		// Adding a code that is already waiting replaces its ComboItem but keeps its original
		// place in the order.
		queue.put(dome.getCode(), dome);
		notifyObservers();
	}

	/** Takes every waiting mall out of the queue; null when none waits. */
	public synchronized List<ComboItem> getWaitData() {
		if (queue.isEmpty()) {
			return null;
		}
		// The snapshot is taken and the queue cleared under the lock, so malls added after this
		// call go to the next batch.
		List<ComboItem> result = new ArrayList<>(queue.values());
		queue.clear();
		// Called from inside this synchronized method, so observers run while the instance lock is
		// held.
		notifyObservers();
		return result;
	}

	public synchronized void addObserver(Consumer<DomeWorkDataQueue> observer) {
		observers.add(observer);
	}

	public synchronized void deleteObserver(Consumer<DomeWorkDataQueue> observer) {
		observers.remove(observer);
	}

	/** Tells every observer that the queue changed or a job finished. */
	public void notifyObservers() {
		List<Consumer<DomeWorkDataQueue>> copy;
		synchronized (this) {
			// Observers are called on a copy, so an observer may add or remove observers while
			// being notified.
			copy = new ArrayList<>(observers);
		}
		for (Consumer<DomeWorkDataQueue> observer : copy) {
			observer.accept(this);
		}
	}
}
