/*
 * Runs a singleton daemon loop that polls every mall waiting in HomeWorkDataQueue's second map and
 * hands each one to the queue's single-thread executor for a status update. Each task calls
 * MLinkShopStateUpdate.mallStatusUpdate and passes the result to callback2. If the update throws,
 * it passes the unchanged mall instead. callback2 writes the record back with modify2, rings a
 * bell when there are new orders and notifies observers. startBackground must be called once to
 * begin the loop.
 */
package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.io.File;
import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class HomeWorkBackground extends Thread {

	private static HomeWorkBackground instance = new HomeWorkBackground();

	private ExecutorService executorService;

	private HomeWorkBackground() {
		executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}

	public static HomeWorkBackground get() {
		return instance;
	}

	public void startBackground() {

		State state = this.getState();
		// A Thread can only be started from NEW, so later calls do nothing instead of throwing
		// IllegalThreadStateException.
		if (state == Thread.State.NEW) {
			// Daemon status lets the JVM exit while this endless loop is still running.
			this.setDaemon(true);

			this.start();

			YDMAStringUtil.Print("스레드 시작");
		}
	}

	/**
	 * Same flow as callback2, but for ShoppingMallDetailDto through modify. Exceptions are printed
	 * and failures are ignored.
	 */
	private CompletionHandler<ShoppingMallDetailDto, ShoppingMallDetailDto> callback = new CompletionHandler<ShoppingMallDetailDto, ShoppingMallDetailDto>() {

		@Override
		public void completed(ShoppingMallDetailDto result, ShoppingMallDetailDto attachment) {

			try {

				HomeWorkDataQueue.get().modify(result);

				if (result.getNeworder() > 0) {
					audio(result.getNeworder());
				}

				HomeWorkDataQueue.get().notifyObservers();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void failed(Throwable exc, ShoppingMallDetailDto attachment) {
		}
	};

	private CompletionHandler<ShoppingmallDTO, ShoppingmallDTO> callback2 = new CompletionHandler<ShoppingmallDTO, ShoppingmallDTO>() {

		@Override
		public void completed(ShoppingmallDTO result, ShoppingmallDTO attachment) {

			try {

				HomeWorkDataQueue.get().modify2(result);

				if (result.getNEWORDER() > 0) {
					audio(result.getNEWORDER());
				}

				HomeWorkDataQueue.get().notifyObservers();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void failed(Throwable exc, ShoppingmallDTO attachment) {
		}
	};

	// 상태 갱신에 실패하면 원래 몰 정보를 그대로 전달한다.
	private Runnable getRunnableRegister2(ShoppingmallDTO shopinfo) {

		return () -> {

			try {

				ShoppingmallDTO result_dto = MLinkShopStateUpdate.get().mallStatusUpdate(true, shopinfo);
				
				callback2.completed(result_dto, result_dto);

			} catch (Exception e) {
				
				callback2.completed(shopinfo, shopinfo);
			}
			
		};
	}
	

	/**
	 * Blocks the calling executor thread for about 3 seconds. Clip.loop(n) replays n more times
	 * after the first play, but stop() cuts playback at 3 seconds regardless. For example, 4 new
	 * orders asks for 5 plays yet stops at 3 seconds. Any error, such as a missing wav file, is
	 * swallowed so the mall update still completes.
	 */
	public void audio(int loopCount) {

		try {

			String path = YDMASessonUtil.getAppPath() + "\\YDwmsData\\06.Image\\bell.wav";

			File file = new File(path);

			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(file));

			clip.loop(loopCount);

			clip.start();

			Thread.sleep(3000);

			clip.stop();

			clip.close();

		} catch (Exception e) {
		}

	}

	@Override
	public void run() {

		// If loading the configuration throws, dto stays null and the wait below falls back to
		// 5000.
		PreferencesMallDTO dto = null;
		
		try {
			dto = ShopCommonDao.get().getSystemConf();
			
			// An AUTOSTAT of zero is treated as unset and replaced with 5000.
			if(dto.getAUTOSTAT() == 0)
			{
				dto.setAUTOSTAT(5000);
			}
			
		}catch(Exception e) {
			
		}
		
		while (true) {

			// Uses the queue's single-thread pool, so mall updates run one at a time in submission
			// order.
			ExecutorService executorService = HomeWorkDataQueue.get().getExecutorService();

			try {

				// 대기 시간으로 setting 한다.
				Thread.sleep(3000);

				// A null result means the map is empty and the round is skipped. The snapshot does
				// not remove entries, so every known mall is resubmitted each round.
				List<ShoppingmallDTO> shopinfolst = HomeWorkDataQueue.get().getWaitData2();
				if (shopinfolst != null) {

					for (ShoppingmallDTO shopinfo : shopinfolst) {

						executorService.submit(getRunnableRegister2(shopinfo));

					}

					// Does not shut the pool down. It blocks until the pool is shut down
					// elsewhere, the wait of AUTOSTAT minutes (5000 by default) passes, or the
					// thread is interrupted.
					executorService.awaitTermination(dto != null ? dto.getAUTOSTAT() : 5000, TimeUnit.MINUTES);

				}

			} catch (InterruptedException e) {
				// An interrupt is only printed, and the loop keeps running.
				e.printStackTrace();
			}
		}
	}
}
