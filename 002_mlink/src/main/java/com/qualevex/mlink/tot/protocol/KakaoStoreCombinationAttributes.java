/*
 * Plain bean with no checks: both fields start null and any text is accepted, so how the values in
 * value are separated is left to whoever fills it.
 */
package com.qualevex.mlink.tot.protocol;

/**
 * One option attribute of a Kakao store product (e.g. name "색상", value "빨강,파랑").
 */
public class KakaoStoreCombinationAttributes {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
