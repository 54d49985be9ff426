/*
 * Carries one workmngdtl row between WorkMngDao and its callers. saveDtl finds the row by workgrp
 * and prodseq and sets workgrp itself, while seq is used only when the row is first inserted. All
 * fields are Strings; search casts seq to CHAR to fill it.
 */
package com.qualevex.mlink.shop.dao;


/**
 * One line of a work (job) of the task manager: product, status and message (workmngdtl row).
 */
public class WorkMngDetailDto {
	private String message;
	private String prodseq;
	private String seq;
	private String status;
	private String workgrp;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getProdseq() {
		return prodseq;
	}

	public void setProdseq(String prodseq) {
		this.prodseq = prodseq;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWorkgrp() {
		return workgrp;
	}

	public void setWorkgrp(String workgrp) {
		this.workgrp = workgrp;
	}
}
