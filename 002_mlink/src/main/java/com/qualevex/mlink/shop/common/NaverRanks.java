/*
 * Plain JSON-bound holder filled by Jackson through its setters; fields missing in the response
 * stay null or 0, and extra fields are ignored.
 */
package com.qualevex.mlink.shop.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One keyword of a Naver keyword ranking (DataLab shopping insight or the search-ad keyword tool):
 * the keyword and its monthly PC and mobile search counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NaverRanks {
	private String keyword;
	private String pcsearch;
	/**
	 * Bound as an int while pcsearch is text, so the two counts reach callers as different types.
	 */
	private int mbsearch;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getPcsearch() {
		return pcsearch;
	}

	public void setPcsearch(String pcsearch) {
		this.pcsearch = pcsearch;
	}

	public int getMbsearch() {
		return mbsearch;
	}

	public void setMbsearch(int mbsearch) {
		this.mbsearch = mbsearch;
	}
}
