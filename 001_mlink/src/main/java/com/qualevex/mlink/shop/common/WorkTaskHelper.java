/*
 * Starts a single daemon thread running WorkThread on the first start call; isRunning is never
 * reset, so every later call does nothing.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;

public class WorkTaskHelper {
	private boolean isRunning = false;
	private static WorkTaskHelper instance = new WorkTaskHelper();

	private WorkTaskHelper() {}

	public static WorkTaskHelper get() {
		return instance;
	}

	public void start() {
		if(!isRunning) {
			isRunning = true;
			Thread t = new Thread(new WorkThread());
			t.setDaemon(true);
			t.start();
			YDMAStringUtil.Print("스레드이름:"+Thread.currentThread().getName());
		}
	}

}
