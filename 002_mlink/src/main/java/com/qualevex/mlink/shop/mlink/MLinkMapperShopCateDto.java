/*
 * Bean for one element of a product's shop category JSON, filled by Jackson through its setters.
 * Keys not declared here are skipped, as the class annotation allows.
 */
package com.qualevex.mlink.shop.mlink;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of a product's shop category JSON (shop_cid_info): the mall code, the mall's category
 * code and, for G market / Auction, the ESM category code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MLinkMapperShopCateDto {
	private String shopcd;
	private String cid;
	/**
	 * The underscore names match the JSON keys, because Jackson takes the property names from
	 * setEsm_gmarket and setEsm_auction. Renaming them changes which keys are read.
	 */
	private String esm_gmarket;
	private String esm_auction;

	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getEsm_gmarket() {
		return esm_gmarket;
	}
	public void setEsm_gmarket(String esm_gmarket) {
		this.esm_gmarket = esm_gmarket;
	}
	public String getEsm_auction() {
		return esm_auction;
	}
	public void setEsm_auction(String esm_auction) {
		this.esm_auction = esm_auction;
	}
}
