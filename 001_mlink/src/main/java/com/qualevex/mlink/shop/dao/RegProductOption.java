/*
 * Holder for four product-registration option strings, set once through the constructor and only
 * read afterwards, since no setters exist.
 */
package com.qualevex.mlink.shop.dao;

public class RegProductOption {

	private String keyword;
	private String prodNmRandom;
	private String remarkProdNm;
	private String typeAdd;
	
	/**
	 * Arguments are stored as given, with no null or empty checks.
	 */
	public RegProductOption(String keyword, String prodNmRandom, String remarkProdNm, String typeAdd) {
		this.keyword=keyword;
		this.prodNmRandom=prodNmRandom;
		this.remarkProdNm=remarkProdNm;
		this.typeAdd=typeAdd;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getProdNmRandom() {
		return prodNmRandom;
	}

	public String getRemarkProdNm() {
		return remarkProdNm;
	}

	public String getTypeAdd() {
		return typeAdd;
	}
	
	
}
