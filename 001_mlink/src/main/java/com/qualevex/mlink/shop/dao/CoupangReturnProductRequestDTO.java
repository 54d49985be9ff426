/*
 * Bundles the query criteria for a product list search into one JSON-bound object. Each private
 * field is mapped by its @JsonProperty to a property of the same name. Values pass through
 * unchanged: strings and lists are stored as given, and nothing is parsed or defaulted beyond what
 * Java gives primitives. No field is checked against another, so pairs such as listingStartTime
 * and listingEndTime may arrive in any order, or with one of them missing.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CoupangReturnProductRequestDTO {
    /**
     * Paired by name with searchKeywords below, but the two are stored independently, so either
     * may be set without the other.
     */
    @JsonProperty(value = "searchKeywordType")
    private String searchKeywordType;

    @JsonProperty(value = "searchKeywords")
    private String searchKeywords;

    @JsonProperty(value = "salesMethod")
    private String salesMethod;

    /**
     * A list, so several status values can be sent at once. The setter keeps the caller's list,
     * not a copy, so later edits by the caller show here.
     */
    @JsonProperty(value = "productStatus")
    private List<String> productStatus;

    @JsonProperty(value = "stockSearchType")
    private String stockSearchType;

    @JsonProperty(value = "shippingFeeSearchType")
    private String shippingFeeSearchType;

    /**
     * Same list handling as productStatus: it is null when absent, and the stored reference is
     * shared with the caller.
     */
    @JsonProperty(value = "displayCategoryCodes")
    private List<String> displayCategoryCodes;

    /**
     * Kept as raw text. No date or time format is parsed or checked, and it is never compared with
     * listingEndTime in this class.
     */
    @JsonProperty(value = "listingStartTime")
    private String listingStartTime;

    @JsonProperty(value = "listingEndTime")
    private String listingEndTime;

    @JsonProperty(value = "saleEndDateSearchType")
    private String saleEndDateSearchType;

    @JsonProperty(value = "bundledShippingSearchType")
    private String bundledShippingSearchType;

    /**
     * Primitive boolean, so an absent property reads false, the same as an explicit false.
     */
    @JsonProperty(value = "displayDeletedProduct")
    private boolean displayDeletedProduct;

    @JsonProperty(value = "shippingMethod")
    private String shippingMethod;

    @JsonProperty(value = "exposureStatus")
    private String exposureStatus;

    @JsonProperty(value = "sortMethod")
    private String sortMethod;

    /**
     * countPerPage and page are primitive ints. Either one missing from the JSON leaves 0, and no
     * minimum or maximum is enforced on them.
     */
    @JsonProperty(value = "countPerPage")
    private int countPerPage;

    @JsonProperty(value = "page")
    private int page;

    /**
     * Free-form string; no locale parsing or lookup happens here.
     */
    @JsonProperty(value = "locale")
    private String locale;

    /**
     * A second primitive boolean that, like displayDeletedProduct, reads false when omitted.
     */
    @JsonProperty(value = "coupangAttributeOptimized")
    private boolean coupangAttributeOptimized;

    @JsonProperty(value = "upBundleSearchOption")
    private String upBundleSearchOption;

    public String getSearchKeywordType() {
        return searchKeywordType;
    }

    public void setSearchKeywordType(String searchKeywordType) {
        this.searchKeywordType = searchKeywordType;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public String getSalesMethod() {
        return salesMethod;
    }

    public void setSalesMethod(String salesMethod) {
        this.salesMethod = salesMethod;
    }

    public List<String> getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(List<String> productStatus) {
        this.productStatus = productStatus;
    }

    public String getStockSearchType() {
        return stockSearchType;
    }

    public void setStockSearchType(String stockSearchType) {
        this.stockSearchType = stockSearchType;
    }

    public String getShippingFeeSearchType() {
        return shippingFeeSearchType;
    }

    public void setShippingFeeSearchType(String shippingFeeSearchType) {
        this.shippingFeeSearchType = shippingFeeSearchType;
    }

    public List<String> getDisplayCategoryCodes() {
        return displayCategoryCodes;
    }

    public void setDisplayCategoryCodes(List<String> displayCategoryCodes) {
        this.displayCategoryCodes = displayCategoryCodes;
    }

    public String getListingStartTime() {
        return listingStartTime;
    }

    public void setListingStartTime(String listingStartTime) {
        this.listingStartTime = listingStartTime;
    }

    public String getListingEndTime() {
        return listingEndTime;
    }

    public void setListingEndTime(String listingEndTime) {
        this.listingEndTime = listingEndTime;
    }

    public String getSaleEndDateSearchType() {
        return saleEndDateSearchType;
    }

    public void setSaleEndDateSearchType(String saleEndDateSearchType) {
        this.saleEndDateSearchType = saleEndDateSearchType;
    }

    public String getBundledShippingSearchType() {
        return bundledShippingSearchType;
    }

    public void setBundledShippingSearchType(String bundledShippingSearchType) {
        this.bundledShippingSearchType = bundledShippingSearchType;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see the property displayDeletedProduct,
     * which matches the annotated JSON name.
     */
    public boolean isDisplayDeletedProduct() {
        return displayDeletedProduct;
    }

    public void setDisplayDeletedProduct(boolean displayDeletedProduct) {
        this.displayDeletedProduct = displayDeletedProduct;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getExposureStatus() {
        return exposureStatus;
    }

    public void setExposureStatus(String exposureStatus) {
        this.exposureStatus = exposureStatus;
    }

    public String getSortMethod() {
        return sortMethod;
    }

    public void setSortMethod(String sortMethod) {
        this.sortMethod = sortMethod;
    }

    public int getCountPerPage() {
        return countPerPage;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean isCoupangAttributeOptimized() {
        return coupangAttributeOptimized;
    }

    public void setCoupangAttributeOptimized(boolean coupangAttributeOptimized) {
        this.coupangAttributeOptimized = coupangAttributeOptimized;
    }

    public String getUpBundleSearchOption() {
        return upBundleSearchOption;
    }

    public void setUpBundleSearchOption(String upBundleSearchOption) {
        this.upBundleSearchOption = upBundleSearchOption;
    }
}
