/*
 * Keeps one process-wide JWT; getJwt returns an empty string when none is set.
 */
package com.qualevex.mlink.tot.sec;

/**
 * JWT 토큰 보관소
 */
public final class TokenHolder {

	private static volatile String jwt;

	private TokenHolder() {}

	public static void setJwt(String token) {

		jwt = token;

	}

	public static String getJwt() {

		return (jwt != null ? jwt : "");

	}

}
