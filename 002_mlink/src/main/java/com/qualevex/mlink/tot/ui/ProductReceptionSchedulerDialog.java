/*
 * Configures the shared ShoppingMallScheduler form for job 4 and supplies its step labels and its
 * site detail dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ScheduleInfoDto;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Scheduler of 상품수신 (ProductManagementDosin: job 4, Quartz job "ProductReceive" of group
 * "ProductReceivegroup1"): when the products of the wholesale malls are received and updated,
 * for which wholesale accounts (ShoppingMallSchedulerDomeDetail). Same form and storage as
 * QuestionSchedulerDialog.
 */
public class ProductReceptionSchedulerDialog extends ShoppingMallScheduler {

	public ProductReceptionSchedulerDialog(Shell parentShell) {
		// The (Object) cast chooses the superclass constructor that takes an Object. The job code
		// and the job name and group passed here are what the inherited form stores.
		super(parentShell, (Object) null, 4, "ProductReceive", "ProductReceivegroup1");
		TITLE = "상품수신 스케쥴러";
	}

	@Override
	protected String[] steps() {
		// These four labels are the step names the inherited form shows for this job.
		return new String[] { "신규상품 수신", "가격/재고 갱신", "품절/단종 반영", "수정상품 수신" };
	}

	@Override
	protected void openSites(List<ScheduleInfoDto> schedudto) {
		// The detail dialog receives this dialog as its owner, along with the inherited jobcd and
		// the current schedule rows.
		new ShoppingMallSchedulerDomeDetail(getShell(), this, jobcd, schedudto).open();
	}
}
