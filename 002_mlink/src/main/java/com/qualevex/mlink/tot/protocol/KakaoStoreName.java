/*
 * Plain bean with no checks. KakaoStoreCombinations holds a list of these as its name, one entry
 * per key and value pair.
 */
package com.qualevex.mlink.tot.protocol;

/**
 * One part of a Kakao store option combination's name: the attribute (key) and its value.
 */
public class KakaoStoreName {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
