/*
 * Adapts the inherited scheduler dialog to product jobs by retitling it and supplying its own four
 * step labels. Account selection opens ShoppingMallSchedulerDetail for the inherited job code.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ScheduleInfoDto;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Scheduler form of 상품연동 (Quartz job "Product" of group "Productgroup1"): when product
 * registration / modification / synchronisation runs and on which accounts. Same form and storage
 * (scheduleinfo of its job code) as QuestionSchedulerDialog; its account selection is
 * ShoppingMallSchedulerDetail opened for this scheduler.
 */
public class ShoppingMallProductScheduler extends QuestionSchedulerDialog {

	public ShoppingMallProductScheduler(Shell parentShell, Object opener, int jobcd, String jobName, String jobGroup) {
		super(parentShell, opener, jobcd, jobName, jobGroup);
		TITLE = "상품연동 스케쥴러";
	}

	@Override
	protected String[] steps() {
		// A new array is built on every call, so callers may change it without affecting later
		// calls.
		return new String[] { "상품 등록", "상품 수정", "상품 동기화", "상품 정리" };
	}

	@Override
	protected void openSites(List<ScheduleInfoDto> schedudto) {
		// This dialog is passed as the opener, together with the inherited jobcd and the schedule
		// rows it was handed.
		new ShoppingMallSchedulerDetail(getShell(), this, jobcd, schedudto).open();
	}
}
