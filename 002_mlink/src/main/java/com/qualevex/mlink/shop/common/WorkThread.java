/*
 * Loops until interrupted and takes at most one waiting job from each of six queue views per
 * round, register jobs first. It sleeps only when a round finds no job. Observers of
 * ShopWorkDataQueue are told when a job starts, finishes or fails.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

/**
 * Background worker started once by WorkTaskHelper. It polls the product work queue and runs the
 * waiting register and modify jobs one after another: register jobs (work code 100) go to the
 * shop's register bean, every modify kind (200, 500, 600, 700, 800) to its modify bean. A
 * finished job leaves the queue; a failed one stays with status 에러발생.
 */
public class WorkThread implements Runnable {

	private static final long IDLE_SLEEP_MS = 3000;

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			boolean worked = false;
			try {
				// The |= form still calls every queue view each round, even after an earlier one
				// returned work.
				worked |= runOne(ShopWorkDataQueue.get().getWaitData(), true);
				worked |= runOne(ShopWorkDataQueue.get().getModifyData(), false);
				worked |= runOne(ShopWorkDataQueue.get().getModifySoldOutData(), false);
				worked |= runOne(ShopWorkDataQueue.get().getModifyDeleteData(), false);
				worked |= runOne(ShopWorkDataQueue.get().getSaleEndData(), false);
				worked |= runOne(ShopWorkDataQueue.get().getSaleResumeData(), false);
			} catch (Throwable t) {
				YDMAStringUtil.Print(t.getMessage());
			}
			if (!worked) {
				try {
					Thread.sleep(IDLE_SLEEP_MS);
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the while condition ends the thread.
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	private boolean runOne(ShopProductSendDto dto, boolean register) {
		if (dto == null)
			return false;
		ShopWorkDataQueue.get().notifyObservers();
		try {
			IProduct svc = register ? ProductFactory.getRegisterBean(dto.getShopCd())
					: ProductFactory.getModifyBean(dto.getShopCd());
			if (svc == null)
				throw new Exception("작업을 처리할 쇼핑몰 서비스가 없습니다. : " + dto.getShopCd());
			svc.excute(dto);
			// The group is copied onto the work record before delete, which finds the job by that
			// record's group.
			dto.getWorkMngDto().setWorkgrp(dto.getWorkgrp());
			ShopWorkDataQueue.get().delete(dto.getWorkMngDto().getWorkgrp());
			ShopWorkDataQueue.get().notifyObservers();
			ShopWorkDataQueue.get().notifyCompleteObservers();
		} catch (Exception e) {
			dto.getWorkMngDto().setWork_status(WorkStatus.에러발생);
			ShopWorkDataQueue.get().notifyObservers();
			YDMAStringUtil.Print(e.getMessage());
		}
		// Returns true even on failure, so the next round starts without sleeping.
		return true;
	}
}
