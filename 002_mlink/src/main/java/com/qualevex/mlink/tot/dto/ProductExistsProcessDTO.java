/*
 * Bundles what one IProductExistsProcess lookup needs: the mall account, the product to find and a
 * name-to-value cookie map; the setters store the given references and the getters return them
 * unchanged.
 */
package com.qualevex.mlink.tot.dto;

import java.util.Map;

/**
 * Input of a product-exists check at a mall (IProductExistsProcess).
 */
public class ProductExistsProcessDTO {
	private ShoppingmallDTO SHOPINFO;
	private ProductDTO PRODUCT;
	private Map<String,String> COOKIES;

	public ShoppingmallDTO getSHOPINFO() {
		return SHOPINFO;
	}

	public void setSHOPINFO(ShoppingmallDTO SHOPINFO) {
		this.SHOPINFO = SHOPINFO;
	}

	public ProductDTO getPRODUCT() {
		return PRODUCT;
	}

	public void setPRODUCT(ProductDTO PRODUCT) {
		this.PRODUCT = PRODUCT;
	}

	public Map<String,String> getCOOKIES() {
		return COOKIES;
	}

	public void setCOOKIES(Map<String,String> COOKIES) {
		this.COOKIES = COOKIES;
	}

}
