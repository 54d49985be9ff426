/*
 * Carries the filters for a catalog view data request as a JSON-bound object: two lists of type
 * codes and an int page size, each under a property named like its field.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NaverCatalogViewDataRequestDTO {

    @JsonProperty(value= "productStatusTypes")
    private List<String> productStatusTypes;

    @JsonProperty(value= "channelServiceTypes")
    private List<String> channelServiceTypes;

    /**
     * Primitive int, so an absent pageSize reads 0, and nothing here rejects a zero or negative
     * size.
     */
    @JsonProperty(value= "pageSize")
    private int pageSize;


    public List<String> getProductStatusTypes() {
        return productStatusTypes;
    }

    /**
     * Stores the given list reference, not a copy, so later edits by the caller show here.
     */
    public void setProductStatusTypes(List<String> productStatusTypes) {
        this.productStatusTypes = productStatusTypes;
    }

    public List<String> getChannelServiceTypes() {
        return channelServiceTypes;
    }

    public void setChannelServiceTypes(List<String> channelServiceTypes) {
        this.channelServiceTypes = channelServiceTypes;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
