/*
 * Holds one workmng row and its lines. WorkMngDao.search fills every field and attaches
 * work_detail, and saveMst writes the account, status, dates, user and progress. Start and end
 * dates are strings in STAMP form. getWork_dlapsed derives elapsed seconds from them when no
 * stored value was set. work_detail starts as an empty list, so a work built in memory has no
 * lines rather than null.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.shop.common.WorkStatus;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;


/**
 * A work (job) of the task manager: group id, mall account, status, progress, start/end and its lines (workmng row).
 */
public class WorkMngDto {
	/** The form of work_startdate and work_enddate (YDMATimeUtil.getCurrentTimeByYDFormat). */
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private String compno;
	private int progress_rate;
	private String shop_user_id;
	private String shopcd;
	private String shopseq;
	private List<WorkMngDetailDto> work_detail = new ArrayList<>();
	/**
	 * search puts the same seconds into both work_dlapsed and workdlapsed. Only getWork_dlapsed
	 * computes a value when none was stored.
	 */
	private String work_dlapsed;
	private String work_enddate;
	private String work_startdate;
	private String work_status;
	private String work_userid;
	private String workcd;
	private String workdlapsed;
	private String workgrp;

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public int getProgress_rate() {
		return progress_rate;
	}

	public void setProgress_rate(int progress_rate) {
		this.progress_rate = progress_rate;
	}

	public String getShop_user_id() {
		return shop_user_id;
	}

	public void setShop_user_id(String shop_user_id) {
		this.shop_user_id = shop_user_id;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public List<WorkMngDetailDto> getWork_detail() {
		return work_detail;
	}

	public void setWork_detail(List<WorkMngDetailDto> work_detail) {
		this.work_detail = work_detail;
	}

	/**
	 * Seconds the work has run: as workmng's query gives it for a work read from the database, else
	 * (a work of ShopWorkDataQueue) from its start to its end or now, and 0
	 * while it waits (before its start, or put back to wait for a free worker).
	 */
	public String getWork_dlapsed() {
		// A non-empty stored value always wins over the computed one.
		if (work_dlapsed != null && !work_dlapsed.isEmpty()) {
			return work_dlapsed;
		}
		// A missing start date, or the WorkStatus.대기 status, gives "0" even when dates are
		// present.
		if (work_startdate == null || work_startdate.isEmpty() || WorkStatus.대기.equals(work_status)) {
			return "0";
		}
		// An empty or null end means the work still runs, so now is used. For example, a start at
		// 09:00:00 and an end at 09:02:05 on the same day give "125". A date not in STAMP form
		// makes parse throw DateTimeParseException.
		LocalDateTime end = work_enddate == null || work_enddate.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(work_enddate, STAMP);
		return String.valueOf(Duration.between(LocalDateTime.parse(work_startdate, STAMP), end).getSeconds());
	}

	public void setWork_dlapsed(String work_dlapsed) {
		this.work_dlapsed = work_dlapsed;
	}

	public String getWork_enddate() {
		return work_enddate;
	}

	public void setWork_enddate(String work_enddate) {
		this.work_enddate = work_enddate;
	}

	public String getWork_startdate() {
		return work_startdate;
	}

	public void setWork_startdate(String work_startdate) {
		this.work_startdate = work_startdate;
	}

	public String getWork_status() {
		return work_status;
	}

	public void setWork_status(String work_status) {
		this.work_status = work_status;
	}

	public String getWork_userid() {
		return work_userid;
	}

	public void setWork_userid(String work_userid) {
		this.work_userid = work_userid;
	}

	public String getWorkcd() {
		return workcd;
	}

	public void setWorkcd(String workcd) {
		this.workcd = workcd;
	}

	public String getWorkdlapsed() {
		return workdlapsed;
	}

	public void setWorkdlapsed(String workdlapsed) {
		this.workdlapsed = workdlapsed;
	}

	public String getWorkgrp() {
		return workgrp;
	}

	public void setWorkgrp(String workgrp) {
		this.workgrp = workgrp;
	}
}
