/*
 * Nothing here derives TOTAL_PAGE from TOTAL_CNT; whoever fills it keeps them consistent, e.g. 45
 * rows at 20 per page give 3 pages.
 */
package com.qualevex.mlink.tot.dto;

/**
 * Paging result of a product search: number of rows and of pages.
 */
public class ResultSearchDTO {
	private int TOTAL_CNT;
	private int TOTAL_PAGE;

	public int getTOTAL_CNT() {
		return TOTAL_CNT;
	}

	public void setTOTAL_CNT(int TOTAL_CNT) {
		this.TOTAL_CNT = TOTAL_CNT;
	}

	public int getTOTAL_PAGE() {
		return TOTAL_PAGE;
	}

	public void setTOTAL_PAGE(int TOTAL_PAGE) {
		this.TOTAL_PAGE = TOTAL_PAGE;
	}

}
