/*
 * Plain holder of two text values, set and read only through its getters and setters; nothing here
 * checks or converts them, so both stay null until set.
 */
package com.qualevex.mlink.shop.common;

/**
 * Result of MarketPriceCalc: the price to register at the market (consumer price, before the
 * discounts) and the total discount the market shows on it, both as whole-won text.
 */
public class ResultMarketPrice {
	private String Consumer_if_sale_price;
	private String Total_sale_discount;

	public String getConsumer_if_sale_price() {
		return Consumer_if_sale_price;
	}

	public void setConsumer_if_sale_price(String consumer_if_sale_price) {
		Consumer_if_sale_price = consumer_if_sale_price;
	}

	public String getTotal_sale_discount() {
		return Total_sale_discount;
	}

	public void setTotal_sale_discount(String total_sale_discount) {
		Total_sale_discount = total_sale_discount;
	}
}
