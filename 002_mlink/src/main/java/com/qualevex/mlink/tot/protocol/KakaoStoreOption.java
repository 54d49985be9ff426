/*
 * Plain bean grouping the option description that KakaoStoreUpdateOptionRequest carries: a
 * free-text type, the attribute list and the combination list. All fields start null, and the
 * setters keep the lists they are given by reference, so later changes the caller makes to a list
 * show up here.
 */
package com.qualevex.mlink.tot.protocol;

import java.util.List;

/**
 * The options of a Kakao store product: option type, attributes and combinations.
 */
public class KakaoStoreOption {
	private String type;
	private List<KakaoStoreCombinationAttributes> combinationAttributes;
	private List<KakaoStoreCombinations> combinations;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<KakaoStoreCombinationAttributes> getCombinationAttributes() {
		return combinationAttributes;
	}

	public void setCombinationAttributes(List<KakaoStoreCombinationAttributes> combinationAttributes) {
		this.combinationAttributes = combinationAttributes;
	}

	public List<KakaoStoreCombinations> getCombinations() {
		return combinations;
	}

	public void setCombinations(List<KakaoStoreCombinations> combinations) {
		this.combinations = combinations;
	}
}
