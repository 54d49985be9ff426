/*
 * Plain bean for one combination, written through its getters, so isUsable appears as the property
 * usable. price is a BigDecimal, which keeps exact amounts. When no setter is called,
 * stockQuantity stays 0 and usable stays false, so such a combination goes out with no stock and
 * not usable.
 */
package com.qualevex.mlink.tot.protocol;

import java.math.BigDecimal;
import java.util.List;

/**
 * One option combination of a Kakao store product: its name parts, added price, stock, whether it is
 * on sale, and the seller's code.
 */
public class KakaoStoreCombinations {
	private List<KakaoStoreName> name;
	private BigDecimal price;
	private int stockQuantity;
	private boolean usable;
	private String managedCode;

	public List<KakaoStoreName> getName() {
		return name;
	}

	public void setName(List<KakaoStoreName> name) {
		this.name = name;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public int getStockQuantity() {
		return stockQuantity;
	}

	public void setStockQuantity(int stockQuantity) {
		this.stockQuantity = stockQuantity;
	}

	public boolean isUsable() {
		return usable;
	}

	public void setUsable(boolean usable) {
		this.usable = usable;
	}

	public String getManagedCode() {
		return managedCode;
	}

	public void setManagedCode(String managedCode) {
		this.managedCode = managedCode;
	}
}
