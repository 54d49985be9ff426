/*
 * Builds option value texts for the Kakao store register request from the shop's additional
 * settings.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;

/**
 * Helpers of the Kakao store register service.
 */
public final class ShopKakaoStoreUtil {

	private ShopKakaoStoreUtil() {
	}

	/**
	 * One option value with the texts the additional settings put before it (addOptionL when
	 * addoptionlb is "Y") and after it (addOptionR when addoptionrb is "Y"), as the other markets do
	 * for their option names. A null value gives "".
	 */
	public static String addText(ShopKakaoStoreAdditionalDto dtllist, String value) {
		String v = value == null ? "" : value.trim();
		if (dtllist == null) {
			return v;
		}
		// Only an exact "Y" turns a side on. For example, addoptionlb "Y", addOptionL "[" and
		// addoptionrb "N" turn " Red " into "[Red". The added texts themselves are not trimmed.
		String left = "Y".equals(dtllist.getAddoptionlb()) && dtllist.getAddOptionL() != null ? dtllist.getAddOptionL() : "";
		String right = "Y".equals(dtllist.getAddoptionrb()) && dtllist.getAddOptionR() != null ? dtllist.getAddOptionR() : "";
		return left + v + right;
	}
}
