package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

public class WorkTaskHelper {
	private boolean isRunning = false;
	private static WorkTaskHelper instance = new WorkTaskHelper();
	private WorkTaskHelper() {
		
	}public static WorkTaskHelper get() {
		return instance;
	}
	public void start() {
		// Starts the worker thread only once; later calls do nothing. The printed name is the
		// caller's thread, not the new one.
		if(!isRunning) {
			isRunning = true;
			Thread t = new Thread(new WorkThread());
			t.setDaemon(true);  //Thread 속성  데몬 스레드로 설정 JVM 종료 시, 이 스레드는 자동으로 종료
	          
			t.start();
			YDMAStringUtil.Print("스레드이름:"+ Thread.currentThread().getName());
		}
		  
	  }

}
