/*
 * Wraps one int sendseq that reads 0 until set; ShopAddProdInDto keeps the same value as text.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * Send sequence of a product sent to a shop (shopprodin).
 */
public class ShopProdInDto {

	private int sendseq;

	public int getSendseq() {
		return sendseq;
	}

	public void setSendseq(int sendseq) {
		this.sendseq = sendseq;
	}

}
