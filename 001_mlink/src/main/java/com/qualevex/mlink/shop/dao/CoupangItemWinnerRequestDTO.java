/*
 * Carries the search, filter and paging criteria of an item list query as one JSON-bound object.
 * Jackson fills and writes each private field under the name in its @JsonProperty, and here that
 * name always equals the field name. Nothing is validated or defaulted, so absent string and list
 * properties stay null. Code that reads this object has to allow for that, because the class holds
 * only plain getters and setters.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CoupangItemWinnerRequestDTO
{
	/**
	 * Held as one String rather than a list, unlike displayCategoryIds, and this class does no
	 * splitting of it.
	 */
	@JsonProperty(value = "searchIds")
	private String searchIds;
	//정렬 순서
	@JsonProperty(value = "sortType")
	private String sortType;
	//상품명검색
	@JsonProperty(value = "keywords")
	private String keywords;
	//검색어 타입,상품명 ,재고 없는 제품만, 삭제 제품 만
	@JsonProperty(value = "revamp")
	private String revamp;
	//카테고리 선택
	@JsonProperty(value = "displayCategoryIds")
	private List<String> displayCategoryIds;
	//상품명.브랜드
	@JsonProperty(value = "productName")
	private String productName;
	@JsonProperty(value = "brandName")
	private String brandName;
	// Y:ON 알림설정별
	@JsonProperty(value = "alarmStatus")
	private String alarmStatus;
	// Y:ON 자동가격조정
	@JsonProperty(value = "autoPriceStatus")
	private String autoPriceStatus;
	// U: 노출중. C: 대기. D: 삭제 . O: 재고없음 . S: 위너없음
	@JsonProperty(value = "vendorItemStatus")
	private String vendorItemStatus;
	//Winner 선정중,이길 가능성 있음
	@JsonProperty(value = "itemWinnerStatus")
	private String itemWinnerStatus;
	//로켓배송 구매 가능,로켓 그로스 상품
	@JsonProperty(value = "rodBadge")
	private String rodBadge;
	//페이지당 보여줄 갯수(50, 100, 200)
	@JsonProperty(value = "pageSize")
	private String pageSize;
	//현재 페이지(1부터)
	@JsonProperty(value = "page")
	private int page;

	/**
	 * A plain String with no declared format; whatever the client sends is kept unchanged.
	 */
	@JsonProperty(value = "searchPresets")
	private String searchPresets;

	public String getSearchIds() {
		return searchIds;
	}

	public void setSearchIds(String searchIds) {
		this.searchIds = searchIds;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getRevamp() {
		return revamp;
	}

	public void setRevamp(String revamp) {
		this.revamp = revamp;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object. It is null
	 * when the property was absent.
	 */
	public List<String> getDisplayCategoryIds() {
		return displayCategoryIds;
	}

	public void setDisplayCategoryIds(List<String> displayCategoryIds) {
		this.displayCategoryIds = displayCategoryIds;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getAlarmStatus() {
		return alarmStatus;
	}

	public void setAlarmStatus(String alarmStatus) {
		this.alarmStatus = alarmStatus;
	}

	public String getAutoPriceStatus() {
		return autoPriceStatus;
	}

	public void setAutoPriceStatus(String autoPriceStatus) {
		this.autoPriceStatus = autoPriceStatus;
	}

	public String getVendorItemStatus() {
		return vendorItemStatus;
	}

	public void setVendorItemStatus(String vendorItemStatus) {
		this.vendorItemStatus = vendorItemStatus;
	}

	public String getItemWinnerStatus() {
		return itemWinnerStatus;
	}

	public void setItemWinnerStatus(String itemWinnerStatus) {
		this.itemWinnerStatus = itemWinnerStatus;
	}

	public String getRodBadge() {
		return rodBadge;
	}

	public void setRodBadge(String rodBadge) {
		this.rodBadge = rodBadge;
	}

	/**
	 * The sizes listed on the field are not enforced here. Any string, including a non-numeric
	 * one, is stored and returned unchanged.
	 */
	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Primitive int, so an absent page reads as 0, below the first page of 1. An explicit 0 from
	 * the client looks the same, so 0 cannot show whether a page was sent.
	 */
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getSearchPresets() {
		return searchPresets;
	}

	public void setSearchPresets(String searchPresets) {
		this.searchPresets = searchPresets;
	}
}
