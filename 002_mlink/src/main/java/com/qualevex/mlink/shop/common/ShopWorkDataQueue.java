/*
 * Holds pending product work in a process-wide singleton deque of send requests, one per work
 * group, bounded by a capacity computed at startup. dataFlatMaps keeps one entry per product of
 * each queued group, so lookups by product or shop need not walk each request's product list. add
 * rejects a group already queued, records its products, then notifies observers. Workers call the
 * get…Data methods, which mark the first waiting entry for a work code as started but leave it
 * queued until delete removes the group from both structures.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopWorkDataQueue implements Observerable {

    private static final Logger logger = LoggerFactory.getLogger(ShopWorkDataQueue.class);
		
	private final List<DataFlatMap> dataFlatMaps = new CopyOnWriteArrayList<>();
	
	/**
	 * Bounded: offerLast returns false instead of blocking when the deque is full.
	 */
	private final BlockingDeque<ShopProductSendDto> queue;
	private final List<Observer> observers = new CopyOnWriteArrayList<>();

    /**
     * One product of a queued group; all four fields together define equality and hash, and a null
     * field would throw in either.
     */
    private static class DataFlatMap {
		private final String shopcd;
		private final String shopseq;
		private final String prodseq;
		private final String grp;

		public DataFlatMap(String shopcd, String shopseq, String prodseq, String grp) {
			this.shopcd = shopcd;
			this.shopseq = shopseq;
			this.prodseq = prodseq;
			this.grp = grp;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (!(o instanceof DataFlatMap))
				return false;
			DataFlatMap that = (DataFlatMap) o;
			if (this.shopcd.equals(that.shopcd) && this.shopseq.equals(that.shopseq) && this.prodseq.equals(that.prodseq)
					&& this.grp.equals(that.grp))
				return true;
			return false;
		}

		@Override
		public int hashCode() {
			// Standard 31-multiplier mix: for field hashes 1, 2, 3 and 4 the result is
			// ((1*31+2)*31+3)*31+4 = 31810.
			int result = this.shopcd.hashCode();
			result = 31 * result + this.shopseq.hashCode();
			result = 31 * result + this.prodseq.hashCode();
			result = 31 * result + this.grp.hashCode();
			return result;
		}
	}

	private static final ShopWorkDataQueue instance = new ShopWorkDataQueue();

	private ShopWorkDataQueue() {
        int queueCapacity = QueueCapacityCalculator.calculateQueueCapacity();
        logger.info("Initializing work queue with capacity (based on JVM heap): {}", queueCapacity);

        // LinkedBlockingDeque를 생성할 때 용량을 명시적으로 지정
        this.queue = new LinkedBlockingDeque<>(queueCapacity);
	}

	public static ShopWorkDataQueue get() {
		return instance;
	}
	
	public void add(ShopProductSendDto sendDto) {
		// A group is queued at most once; a repeated add is dropped without notifying observers.
		if (this.isExistGrp(sendDto.getWorkgrp()))
			return;

		// Products are indexed only after the offer succeeds, so a rejected group leaves nothing
		// in dataFlatMaps.
		if (!this.queue.offerLast(sendDto)) {
			logger.warn("Work queue is full; group {} was not queued", sendDto.getWorkgrp());
			return;
		}

		for (ShopProductDto d: sendDto.getShopProductDto()) {
			this.dataFlatMaps.add(new DataFlatMap(d.getShopcd(), d.getShopseq(), d.getProdseq(), sendDto.getWorkgrp()));
		}
		
		// Observers run synchronously on the caller's thread, after the group is fully indexed.
		this.notifyObservers();
	}
	
	/**
	 * 큐를 진행할 그룹이 존재하는지 체크
	 */
	public boolean isExistGrp(String grp) {
		return this.queue.stream()
                .anyMatch(dto -> dto.getWorkgrp().equals(grp));
	}
	
	/**
	 * 그룹에 해당하는 큐 데이터 삭제
	 */
	public void delete(String grp) {

		// Removes the group from both structures, whatever status fetchNext has given its entries.
		this.queue.removeIf(dto -> dto.getWorkgrp().equals(grp));
		this.dataFlatMaps.removeIf(df -> df.grp.equals(grp));
	}

	/**
	 * 큐에 데이터가 존재하는지 체크
	 */
	public boolean isExistsDataQueue() {
		return !this.queue.isEmpty();
	}

	/**
	 * 업데이트 할 prodseq 가 존재하는지 체크
	 */
	public boolean isExistsDataQueueWithSchedule(String prodseq) {
		return this.dataFlatMaps.stream().anyMatch(df -> df.prodseq.equals(prodseq));
	}
	
	/**
	 * shopcd-shopseq-prodseq 요소가 존재하는지 체크
	 */
	public boolean isExistsDataQueue(String shopcd, String shopseq, String prodseq) {
		return this.dataFlatMaps.stream().anyMatch(df -> df.shopcd.equals(shopcd) && df.shopseq.equals(shopseq) && df.prodseq.equals(prodseq));
	}

	/**
	 * queue 데이터를 WorkMngDto 목록으로 변환
	 */
	public List<WorkMngDto> getAllData() {

		return this.queue.stream()
                .map(ShopProductSendDto::getWorkMngDto)
                .collect(Collectors.toList());
	}

	/**
	 * 작업코드가 일치하는 대기상태(W01) 데이터를 W08 상태로 바꾸고 반환
	 */
	private ShopProductSendDto fetchNext(String code) {
        // Walks from head to tail, so the oldest matching request comes first. Only status W01
        // qualifies, and it is switched to W08 in place, so later calls skip the entry although it
        // stays queued. For example, with two W01 requests of code 200 queued, two getModifyData
        // calls return them in order and a third returns null.
        for (ShopProductSendDto dto : queue) {
            WorkMngDto wm = dto.getWorkMngDto();
            if (wm.getWorkcd().equals(code) && wm.getWork_status().equals("W01")) {
                wm.setWork_status("W08");
                wm.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
                return dto;
            }
        }
        return null;
    }

    public ShopProductSendDto getWaitData() {
        // Each getter below differs only in the fixed work code it passes to fetchNext.
        return fetchNext("100");
    }

    public ShopProductSendDto getModifyData() {
        return fetchNext("200");
    }

    public ShopProductSendDto getModifySoldOutData() {
        return fetchNext("500");
    }

    public ShopProductSendDto getModifyDeleteData() {
        return fetchNext("600");
    }

    public ShopProductSendDto getSaleEndData() {
        return fetchNext("700");
    }

    public ShopProductSendDto getSaleResumeData() {
        return fetchNext("800");
    }

	@Override
	public void addObserver(Observer o) {
		this.observers.add(o);
	}

	@Override
	public void deleteObserver(Observer o) {
		this.observers.remove(o);
	}

	@Override
	public void notifyObservers() {
		// The copy-on-write list iterates over a snapshot, so an observer added or removed during
		// notification does not change this round.
		for (Observer o : observers) {
			o.update(this);
		}
	}
	
	/**
	 * Same walk as notifyObservers, but calls updateComplete on each observer.
	 */
	public void notifyCompleteObservers() {
		for (Observer o : observers) {
			o.updateComplete(this);
		}
	}	
}
