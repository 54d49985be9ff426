/*
 * Holds one search request of the operating-product list as a mutable bean that the form fills and
 * the query reads; ProductDiscontinueOptionDTO keeps the same fields and defaults separately, so a
 * field added here has no counterpart there until it is added too.
 */
package com.qualevex.mlink.tot.dto;

/**
 * Search conditions of the operating-product screen (products on sale, STATUS 0): search type and text,
 * date range, folder, category prefix, wholesale mall ("전체" = all, "" = none), page size and zero-based page.
 */
public class ProductOperatingOptionDTO {
	/**
	 * Text conditions start as empty strings, not null, so an instance the form never touched
	 * returns empty strings.
	 */
	private String searchType = "";
	private String searchText = "";
	private String startDate = "";
	private String endDate = "";
	private String folder = "";
	private String category = "";
	private String domemall = "전체";
	/**
	 * With zero-based paging, searchBlock 20 and searchPage 2 select rows 40 to 59; both default
	 * to 0.
	 */
	private int searchBlock;
	private int searchPage;

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDomemall() {
		return domemall;
	}

	public void setDomemall(String domemall) {
		this.domemall = domemall;
	}

	public int getSearchBlock() {
		return searchBlock;
	}

	public void setSearchBlock(int searchBlock) {
		this.searchBlock = searchBlock;
	}

	public int getSearchPage() {
		return searchPage;
	}

	public void setSearchPage(int searchPage) {
		this.searchPage = searchPage;
	}

}
