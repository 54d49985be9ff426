/*
 * Holds the search, filter, date, paging and sort values of a product search request. Each field
 * is bound to a JSON key of the same name by Jackson's @JsonProperty and exposed through plain
 * getters and setters. The class has no logic of its own: values pass through as the caller set
 * them.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 네이버 상품 검색 요청 DTO
 */
public class NaverSearchRequestDTO {

    /**
     * The keyword and name filters are plain Strings. This class does not check them against any
     * list of allowed codes.
     */
    @JsonProperty("searchKeywordType")
    private String searchKeywordType;

    @JsonProperty("searchKeyword")
    private String searchKeyword;

    @JsonProperty("productName")
    private String productName;

    @JsonProperty("modelName")
    private String modelName;

    @JsonProperty("manufacturerName")
    private String manufacturerName;

    @JsonProperty("brandName")
    private String brandName;

    /**
     * The type fields (payment, period, delivery attribute, product kind, subscription) are
     * free-form Strings, so an unknown value passes through unchanged.
     */
    @JsonProperty("searchPaymentType")
    private String searchPaymentType;

    @JsonProperty("searchPeriodType")
    private String searchPeriodType;

    @JsonProperty("deliveryAttributeType")
    private String deliveryAttributeType;

    @JsonProperty("productKindType")
    private String productKindType;

    @JsonProperty("etcCondition")
    private String etcCondition;

    @JsonProperty("subscriptionType")
    private String subscriptionType;

    @JsonProperty("logisticsCompanyNo")
    private String logisticsCompanyNo;

    /**
     * useProductLogistics and useDeliveryCompany are primitive booleans. They cannot be null, so
     * an unset flag reads as false rather than absent. They pair with logisticsCompanyNo and
     * deliveryCompanyId, but the class does not tie them together.
     */
    @JsonProperty("useProductLogistics")
    private boolean useProductLogistics;

    @JsonProperty("deliveryCompanyId")
    private String deliveryCompanyId;

    @JsonProperty("useDeliveryCompany")
    private boolean useDeliveryCompany;

    /**
     * fromDate and toDate are plain strings. No parsing, format check or ordering check happens
     * here, so a fromDate later than toDate is kept as given.
     */
    @JsonProperty("fromDate")
    private String fromDate;

    @JsonProperty("toDate")
    private String toDate;

    /**
     * Nested request object written under the viewData key. It is null until set.
     */
    @JsonProperty("viewData")
    private NaverCatalogViewDataRequestDTO viewData;

    @JsonProperty("useSizeType")
    private String useSizeType;

    @JsonProperty("groupProductSearchType")
    private String groupProductSearchType;

    @JsonProperty("searchOrderType")
    private String searchOrderType;

    /**
     * productStatusTypes and channelServiceTypes are lists that stay null until set. Their setters
     * store the given list reference, so later changes to that list show through.
     */
    @JsonProperty("productStatusTypes")
    private List<String>  productStatusTypes;

    @JsonProperty("channelServiceTypes")
    private List<String>  channelServiceTypes;

    /**
     * page and size are primitive ints and default to 0 when never set. No range check is applied
     * here.
     */
    @JsonProperty("page")
    private int page;

    @JsonProperty("size")
    private int size;

    /**
     * sort is a list of strings that is null until set. The setter keeps the caller's reference.
     */
    @JsonProperty("sort")
    private List<String> sort;

    /**
     * Accessors read or assign fields directly, with no copying or validation.
     */
    public String getSearchKeywordType() {
        return searchKeywordType;
    }

    public void setSearchKeywordType(String searchKeywordType) {
        this.searchKeywordType = searchKeywordType;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSearchPaymentType() {
        return searchPaymentType;
    }

    public void setSearchPaymentType(String searchPaymentType) {
        this.searchPaymentType = searchPaymentType;
    }

    public String getSearchPeriodType() {
        return searchPeriodType;
    }

    public void setSearchPeriodType(String searchPeriodType) {
        this.searchPeriodType = searchPeriodType;
    }

    public String getDeliveryAttributeType() {
        return deliveryAttributeType;
    }

    public void setDeliveryAttributeType(String deliveryAttributeType) {
        this.deliveryAttributeType = deliveryAttributeType;
    }

    public String getProductKindType() {
        return productKindType;
    }

    public void setProductKindType(String productKindType) {
        this.productKindType = productKindType;
    }

    public String getEtcCondition() {
        return etcCondition;
    }

    public void setEtcCondition(String etcCondition) {
        this.etcCondition = etcCondition;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getLogisticsCompanyNo() {
        return logisticsCompanyNo;
    }

    public void setLogisticsCompanyNo(String logisticsCompanyNo) {
        this.logisticsCompanyNo = logisticsCompanyNo;
    }

    /**
     * The boolean getters use the "is" prefix while their setters use "set", and both refer to the
     * same field.
     */
    public boolean isUseProductLogistics() {
        return useProductLogistics;
    }

    public void setUseProductLogistics(boolean useProductLogistics) {
        this.useProductLogistics = useProductLogistics;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public boolean isUseDeliveryCompany() {
        return useDeliveryCompany;
    }

    public void setUseDeliveryCompany(boolean useDeliveryCompany) {
        this.useDeliveryCompany = useDeliveryCompany;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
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

    public String getUseSizeType() {
        return useSizeType;
    }

    public void setUseSizeType(String useSizeType) {
        this.useSizeType = useSizeType;
    }

    public String getGroupProductSearchType() {
        return groupProductSearchType;
    }

    public void setGroupProductSearchType(String groupProductSearchType) {
        this.groupProductSearchType = groupProductSearchType;
    }

    public String getSearchOrderType() {
        return searchOrderType;
    }

    public void setSearchOrderType(String searchOrderType) {
        this.searchOrderType = searchOrderType;
    }

    public List<String> getProductStatusTypes() {
        return productStatusTypes;
    }

    public void setProductStatusTypes(List<String> productStatusTypes) {
        this.productStatusTypes = productStatusTypes;
    }

    public List<String> getChannelServiceTypes() {
        return channelServiceTypes;
    }

    public void setChannelServiceTypes(List<String> channelServiceTypes) {
        this.channelServiceTypes = channelServiceTypes;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<String> getSort() {
        return sort;
    }

    public void setSort(List<String> sort) {
        this.sort = sort;
    }
}
