/*
 * Holds the filter, sort and paging values of an item-winner list query. Each field is bound to a
 * JSON key by Jackson's @JsonProperty, and plain getters and setters do the rest, with no
 * validation or logic.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 승자아이템 목록 조회 요청 DTO
 */
public class CoupangItemWinnerRequestDTO {

    /**
     * searchIds is held as one string rather than a list, unlike displayCategoryIds.
     */
    @JsonProperty("searchIds")
    private String  searchIds;

    @JsonProperty("sortType")
    private String  sortType;

    @JsonProperty("keywords")
    private String keywords;

    @JsonProperty("revamp")
    private String revamp;

    /**
     * The only list field. It stays null until set, and the setter keeps the caller's list
     * reference, so later changes to that list show through.
     */
    @JsonProperty("displayCategoryIds")
    private List<String> displayCategoryIds;

    @JsonProperty("productName")
    private String productName;

    @JsonProperty("brandName")
    private String brandName;

    @JsonProperty("alarmStatus")
    private String alarmStatus;

    @JsonProperty("autoPriceStatus")
    private String autoPriceStatus;

    @JsonProperty("vendorItemStatus")
    private String vendorItemStatus;

    @JsonProperty("itemWinnerStatus")
    private String itemWinnerStatus;

    @JsonProperty("rodBadge")
    private String rodBadge;

    /**
     * pageSize is a String while page is an int. An unset pageSize is therefore null, while an
     * unset page is 0.
     */
    @JsonProperty("pageSize")
    private String pageSize;

    /**
     * Primitive int, so it cannot be null. It defaults to 0 when never set.
     */
    @JsonProperty("page")
    private int page;

    @JsonProperty("searchPresets")
    private String searchPresets;

    /**
     * The Java name isTopGmv differs in case from the JSON key isTopGMV. The annotation pins the
     * wire name, so renaming the field or its accessors does not change the JSON key.
     */
    @JsonProperty("isTopGMV")
    private String isTopGmv;


    /**
     * All accessors below read or assign a field directly, with no copying, trimming or checks.
     */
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

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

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

    public String getIsTopGmv() {
        return isTopGmv;
    }

    public void setIsTopGmv(String isTopGmv) {
        this.isTopGmv = isTopGmv;
    }
}
