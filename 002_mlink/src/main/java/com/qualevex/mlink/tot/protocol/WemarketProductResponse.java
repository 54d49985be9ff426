/*
 * Jackson binds one product of the list answer through the setters and skips fields this class
 * lacks. The text fields start as "", and the two sale-date setters also turn a JSON null into "".
 * productName and productStatusName do keep a null if the answer sends one. productNo and
 * salePrice are longs that stay 0 when absent.
 */
package com.qualevex.mlink.tot.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One product of a Wemakeprice product list answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WemarketProductResponse {
	private long productNo;
	private String productName = "";
	private String productStatusName = "";
	private long salePrice;
	private String saleStartDate = "";
	private String saleEndDate = "";

	public long getProductNo() {
		return productNo;
	}

	public void setProductNo(long productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductStatusName() {
		return productStatusName;
	}

	public void setProductStatusName(String productStatusName) {
		this.productStatusName = productStatusName;
	}

	public long getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(long salePrice) {
		this.salePrice = salePrice;
	}

	public String getSaleStartDate() {
		return saleStartDate;
	}

	public void setSaleStartDate(String saleStartDate) {
		this.saleStartDate = saleStartDate == null ? "" : saleStartDate;
	}

	public String getSaleEndDate() {
		return saleEndDate;
	}

	public void setSaleEndDate(String saleEndDate) {
		this.saleEndDate = saleEndDate == null ? "" : saleEndDate;
	}
}
