/*
 * Runs one daemon thread that every few seconds takes the pending shop entries from
 * HomeWorkDataQueue and submits each to that queue's single-thread executor, where
 * MLinkShopStateUpdate.mallStatusUpdate refreshes it. Each finished task passes its result to a
 * shared CompletionHandler. The handler writes the result back into the queue, plays a bell when
 * new orders are reported and notifies the queue's observers. The thread is started once through
 * get().startBackground(), and after each round it waits on the executor for the AUTOSTAT time
 * before polling again.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.File;
import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * <pre>
 * 백그라운드 스레드가 실행된다
 * 
 * 대기 중인 작업이 있으면 ExecutorService을 호출해서 작업처리를 
 * 요청한다.
 * 
 * 1. 스레드 생성은 시작시에 1번만 수행된다
 * </pre>
 */
public class HomeWorkBackground extends Thread {
	
    private static HomeWorkBackground instance = new HomeWorkBackground();
    private ExecutorService executorService;

    private HomeWorkBackground() {
    	executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }
    
    /**
     * 싱글톤 처리되므로 객체를 불러오는 용도로 사용
     * @return
     */
    public static HomeWorkBackground get(){
		return instance;
	}
    
    /**
     * 스레드를 시작해준다 (생성)
     * 스레드는 한번만 생성되야 되므로 상태를를 확인한 이후 처리한다.
     */
    public void startBackground() {
    	State state = this.getState();
    	// getState is NEW only before the first start, so later calls skip the block; calling
    	// start twice would throw IllegalThreadStateException. setDaemon must come before start,
    	// and as a daemon the loop does not keep the JVM alive.
    	if (state == State.NEW){
        	this.setDaemon(true);
        	this.start();
        	YDMAStringUtil.Print("스레드 시작");
    	}
	}
    
    /**
     * Shared by every task, completed runs on the executor thread, so the queue update, sound and
     * notification happen there one shop after another.
     */
    private CompletionHandler<ShoppingMallDetailDto, ShoppingMallDetailDto> callback = new CompletionHandler<ShoppingMallDetailDto, ShoppingMallDetailDto>(){
		@Override
		public void completed(ShoppingMallDetailDto result, ShoppingMallDetailDto attachment) {
			try{
				//Queue 데이터 업데이트
				HomeWorkDataQueue.get().modify(result);
				// 신규접수 카운트가 1이상이면 사운드출력
				if (result.getNeworder() > 0){
					// audio blocks for about three seconds, which delays the notification and the
					// next queued shop.
					audio(result.getNeworder()); 
				}	
				// 옵저버에게 통지한다 (테이블리프레쉬)
				HomeWorkDataQueue.get().notifyObservers();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		@Override
		public void failed(Throwable exc, ShoppingMallDetailDto attachment) {
			//Executor 쓰레드풀 오류(철저히 프로그램상 에러발생)
		}
	};
		
    /**
     * 작업에 해당하는 Runnable 객체를 리턴한다.
     * @param shopinfo ShoppingMallDetailDto
     * @return Runnable
     */
    private Runnable getRunnableRegister(ShoppingMallDetailDto shopinfo) {
    	// If mallStatusUpdate throws, the callback still runs with the unchanged input, so the
    	// entry is rewritten as-is and observers refresh anyway.
    	Runnable run = () -> {
    		try{
    			ShoppingMallDetailDto result_dto = MLinkShopStateUpdate.get().mallStatusUpdate(true, shopinfo);
				callback.completed(result_dto, result_dto);
			}catch(Exception e){
				callback.completed(shopinfo, shopinfo);
			}
    	};
    	return run;
    }

	public void audio(int loopCount) {
		try{
			
			String path = YDMASessonUtil.getAppPath() + "\\YDwmsData\\06.Image\\bell.wav";
	
		    File file = new File(path);
		    Clip clip = AudioSystem.getClip();
		    clip.open(AudioSystem.getAudioInputStream(file));
		    // loop(n) repeats the clip n extra times, but the sleep and stop cap playback at about
		    // three seconds; any failure is ignored.
		    clip.loop(loopCount);
		    clip.start();
			Thread.sleep(3000);
		    clip.stop();
		    clip.close();
		}catch(Exception e){
		    //silent
		}
	}
    
    /**
     * 백그라운드 스레드 처리
     * get().startBackground() 로 호출
     */
    @Override
    public void run() {
    	ShopPreferencesDto prefDto = null;
    	try{
    		// An AUTOSTAT of 0 becomes 5000; if loading fails, prefDto stays null and the wait
    		// below also uses 5000.
    		prefDto = ShopCommonDao.get().getSystemConf();
    		//AUTOSTAT
    		if (prefDto.getAutostat() == 0) prefDto.setAutostat(5000);	//default
    	}catch(Exception e){
    		//skip
    	}
    	
    	//무한루프
    	while (true) {
    		//큐의 사용할 executor 서비스를 가져온다. (싱글톤이라 매번 생성할 필요 없음)
    		ExecutorService executorService = HomeWorkDataQueue.get().getExecutorService();
			try {
				Thread.sleep(3000);
				
				//작업대기 목록을 가져온다.
				List<ShoppingMallDetailDto> shopinfolst = HomeWorkDataQueue.get().getWaitData();
				
				//작업대기 목록이 있으면 순차대로 Runnable 객체 생성 후 executorService 실행 
				//CompletionHandler 로 결과리턴하는데 콜백함수로 처리한다.
				if(shopinfolst != null) {  
					for(ShoppingMallDetailDto shopinfo:shopinfolst) {
						executorService.submit(getRunnableRegister(shopinfo));
					}
					//대기시간 설정(AUTOSTAT, 분 단위)
					executorService.awaitTermination(prefDto == null ? 5000 : prefDto.getAutostat(), TimeUnit.MINUTES);
				}
			} catch (InterruptedException e) {
				//Thread Error
				e.printStackTrace();
			}
		}	
	}	
}
