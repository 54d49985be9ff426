/*
 * Holds a client id and secret pair with its company number. Values are stored as given, and all
 * three read null until set.
 */
package com.qualevex.mlink.shop.dao;


/**
 * Naver commerce API application credentials (client id / secret) of the company.
 */
public class NaverCateApiInfoDto {
	private String clientID;
	private String clientSecret;
	private String compno;

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}
}
