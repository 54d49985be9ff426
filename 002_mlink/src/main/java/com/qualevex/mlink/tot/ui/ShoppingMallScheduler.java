/*
 * Adapts the inherited scheduler dialog to order jobs with four order step labels and the
 * ShoppingMallSchedulerDetail account picker. The public constructor sets the order title. The
 * protected one leaves the title alone, so subclasses with other openers set their own.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ScheduleInfoDto;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Scheduler of 주문연동 (OrderListUpload11stManager: job 2, Quartz job "Order" of group
 * "Ordergroup1"): when new orders are collected and confirmed, invoices sent and claims
 * collected, on which accounts. Same form and storage as QuestionSchedulerDialog.
 */
public class ShoppingMallScheduler extends QuestionSchedulerDialog {

	public ShoppingMallScheduler(Shell parentShell, OrderListUpload11stManager opener, int jobcd, String jobName, String jobGroup) {
		super(parentShell, opener, jobcd, jobName, jobGroup);
		TITLE = "주문연동 스케쥴러";
	}

	/** For the subclasses whose opener is another screen. */
	protected ShoppingMallScheduler(Shell parentShell, Object opener, int jobcd, String jobName, String jobGroup) {
		// Unlike the public constructor, this one does not set TITLE.
		super(parentShell, opener, jobcd, jobName, jobGroup);
	}

	@Override
	protected String[] steps() {
		return new String[] { "신규주문 수집", "주문 확인", "송장 전송", "클레임 수집" };
	}

	@Override
	protected void openSites(List<ScheduleInfoDto> schedudto) {
		// Opens the account picker with this dialog as opener, the inherited jobcd and the current
		// schedule rows.
		new ShoppingMallSchedulerDetail(getShell(), this, jobcd, schedudto).open();
	}
}
