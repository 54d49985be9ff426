/*
 * Wrapper whose single option property becomes the top-level key of the JSON body, with the whole
 * option description nested under it.
 */
package com.qualevex.mlink.tot.protocol;

/**
 * Option update of a Kakao store product (written as JSON by Jackson).
 */
public class KakaoStoreUpdateOptionRequest {
	private KakaoStoreOption option;

	public KakaoStoreOption getOption() {
		return option;
	}

	public void setOption(KakaoStoreOption option) {
		this.option = option;
	}
}
