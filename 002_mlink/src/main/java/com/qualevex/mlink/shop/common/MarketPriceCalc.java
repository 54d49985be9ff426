/*
 * Fluent calculator: obtain it with get(), chain the setters in any order, then call calculate().
 * Every setting starts at zero, so an unset margin, commission, discount or minimum has no effect.
 * The result carries the consumer price and the total discount as strings.
 */
package com.qualevex.mlink.shop.common;

/**
 * Market price from a sale price and the per-market price settings of the addition info:
 * margin and commission rates (%) are added on top of the sale price, then the consumer price is
 * raised so that after the seller discount (%), the market discount (%) and the flat discount
 * (won) the buyer still pays that amount, and never less than the compliance (minimum) price.
 * Prices are rounded up to 10 won.
 * <p>
 * get() hands out a fresh calculator so that concurrent senders do not share settings.
 */
public class MarketPriceCalc {

	private float compliancePrice;
	private long testPrice;
	private float sellerDc;
	private float dc;
	private float flatDc;
	private float margin;
	private float commission;

	private MarketPriceCalc() {
	}

	public static MarketPriceCalc get() {
		return new MarketPriceCalc();
	}

	/** Minimum price the buyer may pay (0 = none). */
	public MarketPriceCalc setCompliancePrice(float compliancePrice) {
		this.compliancePrice = compliancePrice;
		return this;
	}

	/** Sale price the calculation starts from. */
	public MarketPriceCalc setTestPrice(long testPrice) {
		this.testPrice = testPrice;
		return this;
	}

	/** Seller discount rate in %. */
	public MarketPriceCalc setSellerDc(float sellerDc) {
		this.sellerDc = sellerDc;
		return this;
	}

	/** Market (immediate) discount rate in %. */
	public MarketPriceCalc setDc(float dc) {
		this.dc = dc;
		return this;
	}

	/** Flat discount in won. */
	public MarketPriceCalc setFlatDc(float flatDc) {
		this.flatDc = flatDc;
		return this;
	}

	/** Margin rate in % added to the sale price. */
	public MarketPriceCalc setMargin(float margin) {
		this.margin = margin;
		return this;
	}

	/** Market commission rate in % that the price must cover. */
	public MarketPriceCalc setCommission(float commission) {
		this.commission = commission;
		return this;
	}

	/**
	 * Worked example: sale 10000, margin 10, commission 10, discounts 5 and 5, flat 1000 gives pay
	 * 10000×1.1/0.9 = 12222.2, rounded up to 12230; consumer (12230+1000)/0.9 = 14700; discount
	 * 14700−12230 = 2470.
	 */
	public ResultMarketPrice calculate() {
		double pay = testPrice * (1.0 + margin / 100.0);
		// Commission is applied only when strictly between 0 and 100, which keeps the divisor
		// positive.
		if (commission > 0 && commission < 100) {
			pay = pay / (1.0 - commission / 100.0);
		}
		if (compliancePrice > 0 && pay < compliancePrice) {
			pay = compliancePrice;
		}
		pay = roundUp10(pay);

		double rate = (sellerDc + dc) / 100.0;
		// A combined rate below 0 or at or above 100% would make the divisor zero or negative, so
		// it falls back to no percentage discount.
		if (rate < 0 || rate >= 1.0) {
			rate = 0;
		}
		double consumer = (pay + Math.max(0f, flatDc)) / (1.0 - rate);
		consumer = roundUp10(consumer);

		long consumerPrice = (long) consumer;
		long discount = consumerPrice - (long) pay;
		if (discount < 0) {
			discount = 0;
		}

		ResultMarketPrice result = new ResultMarketPrice();
		result.setConsumer_if_sale_price(String.valueOf(consumerPrice));
		result.setTotal_sale_discount(String.valueOf(discount));
		return result;
	}

	/**
	 * Rounds to two decimals before the ceiling so float noise such as 14699.9999 gives 14700, not
	 * 14710.
	 */
	private static double roundUp10(double value) {
		return Math.ceil(Math.round(value * 100.0) / 100.0 / 10.0) * 10.0;
	}
}
