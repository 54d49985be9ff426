/*
 * Plain Jackson bean that is read as an array element from the category list answer; fields not
 * declared here are ignored instead of failing the read.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One Wemakeprice category of the partner category select box answer: code and name. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeMarketCate {
	private String cateCd;
	private String cateNm;

	public String getCateCd() {
		return cateCd;
	}

	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}

	public String getCateNm() {
		return cateNm;
	}

	public void setCateNm(String cateNm) {
		this.cateNm = cateNm;
	}
}
