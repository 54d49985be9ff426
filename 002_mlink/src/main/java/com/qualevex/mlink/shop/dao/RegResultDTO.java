/*
 * Immutable registration outcome: the constructor fixes the success flag, message and mall product
 * code, and only getters expose them, so a result cannot change after it is built.
 */
package com.qualevex.mlink.shop.dao;

/**
 * Outcome of registering a product at a mall: success flag (1 success, 0 failure), message and the
 * mall's product code.
 */
public class RegResultDTO {
	private int isSucess;
	private String message;
	private String productCode;

	public RegResultDTO(int isSucess, String message, String productCode) {
		this.isSucess = isSucess;
		this.message = message;
		this.productCode = productCode;
	}

	public int getIsSucess() {
		return isSucess;
	}

	public String getMessage() {
		return message;
	}

	public String getProductCode() {
		return productCode;
	}
}
