/*
 * Carries the outcome of a mall product process back to its caller, built through one of two
 * constructors depending on whether the process changed one product or imported many.
 */
package com.qualevex.mlink.tot.dto;

/**
 * Result of one product process at a mall (add, modify, exists). RESULT_CODE is 0 on success and -1 on
 * failure; MESSAGE tells why. An import run fills the numbers of master rows (INFO_COUNT, shopprodinfo)
 * and shop rows (IN_COUNT, shopprodin) it saved; a change of one product gives the product's key
 * (PRODUCT_CODE, its SENDSEQ or goods code).
 */
public class ResultProcessDTO {
	private int RESULT_CODE;
	private String MESSAGE;
	private int INFO_COUNT;
	private int IN_COUNT;
	private String PRODUCT_CODE;

	/**
	 * Leaves RESULT_CODE at 0, the success value, so a bare instance reads as a success until a
	 * setter says otherwise.
	 */
	public ResultProcessDTO() {
	}

	/**
	 * Used for a single-product change; INFO_COUNT and IN_COUNT stay 0.
	 */
	public ResultProcessDTO(int resultCode, String message, String productCode) {
		this.RESULT_CODE = resultCode;
		this.MESSAGE = message;
		this.PRODUCT_CODE = productCode;
	}

	/**
	 * Used for an import run; PRODUCT_CODE stays null.
	 */
	public ResultProcessDTO(int resultCode, String message, int infoCount, int inCount) {
		this.RESULT_CODE = resultCode;
		this.MESSAGE = message;
		this.INFO_COUNT = infoCount;
		this.IN_COUNT = inCount;
	}

	public int getRESULT_CODE() {
		return RESULT_CODE;
	}

	public void setRESULT_CODE(int RESULT_CODE) {
		this.RESULT_CODE = RESULT_CODE;
	}

	public String getMESSAGE() {
		return MESSAGE;
	}

	public void setMESSAGE(String MESSAGE) {
		this.MESSAGE = MESSAGE;
	}

	public int getINFO_COUNT() {
		return INFO_COUNT;
	}

	public void setINFO_COUNT(int INFO_COUNT) {
		this.INFO_COUNT = INFO_COUNT;
	}

	public int getIN_COUNT() {
		return IN_COUNT;
	}

	public void setIN_COUNT(int IN_COUNT) {
		this.IN_COUNT = IN_COUNT;
	}

	public String getPRODUCT_CODE() {
		return PRODUCT_CODE;
	}

	public void setPRODUCT_CODE(String PRODUCT_CODE) {
		this.PRODUCT_CODE = PRODUCT_CODE;
	}
}
