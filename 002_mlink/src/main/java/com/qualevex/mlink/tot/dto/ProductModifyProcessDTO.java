/*
 * The same account, product and cookie bundle as ProductExistsProcessDTO, plus the int status that
 * chooses the change an IProductModifyProcess applies.
 */
package com.qualevex.mlink.tot.dto;

import java.util.Map;

/**
 * Input of a product change at a mall (IProductModifyProcess). PROCESS_STATUS says what to do:
 * 3000/4000 delete, 4100 stop the sale, 4200 resume the sale.
 */
public class ProductModifyProcessDTO {
	private ShoppingmallDTO SHOPINFO;
	private ProductDTO PRODUCT;
	private Map<String,String> COOKIES;
	/**
	 * A primitive int, so an instance whose status was never set carries 0, which matches none of
	 * the codes in the class comment.
	 */
	private int PROCESS_STATUS;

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

	public int getPROCESS_STATUS() {
		return PROCESS_STATUS;
	}

	public void setPROCESS_STATUS(int PROCESS_STATUS) {
		this.PROCESS_STATUS = PROCESS_STATUS;
	}

}
