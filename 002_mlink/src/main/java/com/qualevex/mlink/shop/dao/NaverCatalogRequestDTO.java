/*
 * Mutable bean whose getter names become the JSON property names, so renaming a getter changes the
 * key sent in the request. The list fields start empty, and page and size start at 0.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;


/**
 * Request body of the Naver catalog/best-price product search, written out with Jackson.
 */
public class NaverCatalogRequestDTO {
	private String alarm;
	private String bestPriceProductSearchOrderType;
	private String bestPriceProductsSearchKeywordType;
	private String bestPriceProductStatusType;
	private String brandName;
	/**
	 * Starts as an empty list, so the getter returns null only after the setter was given null.
	 */
	private List<String> channelServiceTypes = new ArrayList<>();
	private String fromDate;
	private String makerName;
	private String modelName;
	/**
	 * An int, so an unset page reads 0 rather than null; size behaves the same.
	 */
	private int page;
	private String productName;
	private List<String> productStatusTypes = new ArrayList<>();
	private String searchKeyword;
	private String searchPeriodType;
	private int size;
	/**
	 * The element type is Object, so each entry is written out as Jackson serialises that entry's
	 * own class.
	 */
	private List<Object> sort = new ArrayList<>();
	private String toDate;
	/**
	 * Null until set; no nested view data object is created here.
	 */
	private NaverCatalogViewDataRequestDTO viewData;

	public String getAlarm() {
		return alarm;
	}

	public void setAlarm(String alarm) {
		this.alarm = alarm;
	}

	public String getBestPriceProductSearchOrderType() {
		return bestPriceProductSearchOrderType;
	}

	public void setBestPriceProductSearchOrderType(String bestPriceProductSearchOrderType) {
		this.bestPriceProductSearchOrderType = bestPriceProductSearchOrderType;
	}

	public String getBestPriceProductsSearchKeywordType() {
		// The JSON key follows this getter's spelling exactly: bestPriceProductsSearchKeywordType.
		return bestPriceProductsSearchKeywordType;
	}

	public void setBestPriceProductsSearchKeywordType(String bestPriceProductsSearchKeywordType) {
		this.bestPriceProductsSearchKeywordType = bestPriceProductsSearchKeywordType;
	}

	public String getBestPriceProductStatusType() {
		return bestPriceProductStatusType;
	}

	public void setBestPriceProductStatusType(String bestPriceProductStatusType) {
		this.bestPriceProductStatusType = bestPriceProductStatusType;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public List<String> getChannelServiceTypes() {
		return channelServiceTypes;
	}

	public void setChannelServiceTypes(List<String> channelServiceTypes) {
		// Keeps the caller's list itself, not a copy, so later changes to that list show up in
		// this request.
		this.channelServiceTypes = channelServiceTypes;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getMakerName() {
		return makerName;
	}

	public void setMakerName(String makerName) {
		this.makerName = makerName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public List<String> getProductStatusTypes() {
		return productStatusTypes;
	}

	public void setProductStatusTypes(List<String> productStatusTypes) {
		this.productStatusTypes = productStatusTypes;
	}

	public String getSearchKeyword() {
		return searchKeyword;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}

	public String getSearchPeriodType() {
		return searchPeriodType;
	}

	public void setSearchPeriodType(String searchPeriodType) {
		this.searchPeriodType = searchPeriodType;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public List<Object> getSort() {
		return sort;
	}

	public void setSort(List<Object> sort) {
		// Like the other list setters, this keeps the passed list by reference.
		this.sort = sort;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public NaverCatalogViewDataRequestDTO getViewData() {
		return viewData;
	}

	public void setViewData(NaverCatalogViewDataRequestDTO viewData) {
		this.viewData = viewData;
	}
}
