/*
 * Runs one daemon thread that polls MallWorkDataQueue every three seconds and submits each waiting
 * map as a single task to the queue's executor, where ShopMallStatusUpdate.ShopMallProductInfoSend
 * processes it. The loop does not wait for submitted tasks, so it keeps polling while they run. A
 * task that returns normally calls callback.completed, which notifies the queue's observers.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 쇼핑몰 전송 시도 Background 스레드
 */
public class MallWorkBackground extends Thread {
    private static MallWorkBackground instance = new MallWorkBackground();

    private MallWorkBackground() {
    }

    public static MallWorkBackground get() {
        return instance;
    }
    
    /**
     * Starts the thread only while it is still NEW; later calls do nothing because a Thread can be
     * started only once.
     */
    public void startBackground() {
        Thread.State state = this.getState();
        if ( state == Thread.State.NEW ) {
            setDaemon( true );
            start();
            YDMAStringUtil.Print("스레드 시작");
        	
        }
    }
   
    
    /**
     * completed notifies MallWorkDataQueue observers and prints any exception they raise; failed
     * has an empty body and is not called anywhere in this class.
     */
    public CompletionHandler<Map<String, Map<Integer, List<ShoppingmallDTO>>>, Map<String, Map<Integer, List<ShoppingmallDTO>>>> callback = new CompletionHandler<Map<String, Map<Integer, List<ShoppingmallDTO>>>, Map<String, Map<Integer, List<ShoppingmallDTO>>>>() {

		@Override
		public void completed(Map<String, Map<Integer, List<ShoppingmallDTO>>> result, Map<String, Map<Integer, List<ShoppingmallDTO>>> attachment) {
			try {
				MallWorkDataQueue.get().notifyObservers();
			} catch (Exception e) {	
				e.printStackTrace();
			}
		}

		@Override
		public void failed(Throwable exc, Map<String, Map<Integer, List<ShoppingmallDTO>>> attachment) {
			
		}
};

	/**
	 * Exceptions from the send are discarded, so completed fires only for sends that finish
	 * normally.
	 */
	private Runnable getRunnableRegister(Map<String, Map<Integer, List<ShoppingmallDTO>>> mall) {
		return () -> {
			try {				
				ShopMallStatusUpdate.get().ShopMallProductInfoSend(mall);
				callback.completed(mall, mall);
			} catch (Exception e) {													
				
			}
		};
	}
	
	@Override
	public void run() {
		
		while (true) {
			final ExecutorService executorService = MallWorkDataQueue.get().getExecutorService();	
			
			try {				
				Thread.sleep(3000);						
				// queue에서 소스를 가져온다.
				Map<String, Map<Integer, List<ShoppingmallDTO>>> mall = MallWorkDataQueue.get().getWaitData();
				if (mall != null) {
					executorService.submit(getRunnableRegister(mall));
				}			
				
			} catch (InterruptedException e) {				
				e.printStackTrace();
			}					
		}
	}	
	
}
