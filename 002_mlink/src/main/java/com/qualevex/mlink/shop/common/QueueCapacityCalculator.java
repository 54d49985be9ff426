/*
 * Derives a queue size from the JVM's maximum heap and keeps no state: a 512 MB heap gives
 * 536870912 / 262144 = 2048 slots, while 16 MB gives 64, which is raised to 100.
 */
package com.qualevex.mlink.shop.common;

/**
 * Capacity of the work queues from the JVM's maximum heap: about one slot per 256 KB of heap,
 * kept between 100 and 5000.
 */
public class QueueCapacityCalculator {

	private static final int MIN_CAPACITY = 100;
	private static final int MAX_CAPACITY = 5000;
	private static final long BYTES_PER_SLOT = 256L * 1024L;

	private QueueCapacityCalculator() {
	}

	public static int calculateQueueCapacity() {
		long maxHeap = Runtime.getRuntime().maxMemory();
		// Runtime reports Long.MAX_VALUE when the heap has no limit, so the largest capacity is
		// used.
		if (maxHeap == Long.MAX_VALUE)
			return MAX_CAPACITY;
		long slots = maxHeap / BYTES_PER_SLOT;
		if (slots < MIN_CAPACITY)
			return MIN_CAPACITY;
		if (slots > MAX_CAPACITY)
			return MAX_CAPACITY;
		return (int) slots;
	}
}
