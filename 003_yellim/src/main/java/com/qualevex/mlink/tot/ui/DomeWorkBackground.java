/*
 * Runs one daemon thread that polls DomeWorkDataQueue every three seconds and submits each waiting
 * ComboItem to the queue's executor, where DomeMallStatusUpdate collects and applies that mall's
 * product changes. After submitting a batch, the loop waits on the executor for up to 360 minutes
 * before polling again. Tasks that finish normally call callback.completed, which notifies the
 * queue's observers.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.controls.ComboItem;

import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 도매몰 상품정보 수정사항 수집 Background 스레드
 *
 */
public class DomeWorkBackground extends Thread {
    private static DomeWorkBackground instance = new DomeWorkBackground();

    private DomeWorkBackground() {
    }

    public static DomeWorkBackground get() {
        return instance;
    }
    
    /**
     * Starts the thread only while it is still NEW, so repeated calls do nothing; a Thread can be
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
    
    
public CompletionHandler<ComboItem, ComboItem> callback = new CompletionHandler<ComboItem, ComboItem>() {

		@Override
		public void completed(ComboItem result, ComboItem attachment) {
			try {
				DomeWorkDataQueue.get().notifyObservers();
			} catch (Exception e) {	
				e.printStackTrace();
			}
		}

		@Override
		public void failed(Throwable exc, ComboItem attachment) {
			
		}
};

	/**
	 * The callback runs only when the collection pass returns normally; any exception skips it and
	 * is discarded.
	 */
	private Runnable getRunnableRegister(ComboItem dome) {
		return () -> {
			try {
				DomeMallStatusUpdate.get().DomeMallProductInfoRecieve(dome);
				callback.completed(dome, dome);
			} catch (Exception e) {													
				
			}
		};
	}
	
	@Override
	public void run() {	
		
		while (true) {
			final ExecutorService executorService = DomeWorkDataQueue.get().getExecutorService();	
			
			try {				
				Thread.sleep(3000);						
				// queue에서 소스를 가져온다.
				List<ComboItem> dome = DomeWorkDataQueue.get().getWaitData();
				if (dome != null) {
					for(ComboItem combo : dome) {
						executorService.submit(getRunnableRegister(combo));
					}		
					// This returns before the timeout only if the executor terminates or the
					// thread is interrupted; otherwise polling pauses for the full 360 minutes.
					executorService.awaitTermination(360, TimeUnit.MINUTES);	
				}								
				
			} catch (InterruptedException e) {				
				e.printStackTrace();
			}					
		}
	}	
}
