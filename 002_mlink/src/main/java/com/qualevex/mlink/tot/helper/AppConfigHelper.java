/*
 * An eagerly built singleton hands out one OkHttpClient; the private constructor stops a second
 * instance, and getInstance never returns null.
 */
package com.qualevex.mlink.tot.helper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/*
 * 애플리케이션 공통 설정 (HTTP 클라이언트)
 */
public class AppConfigHelper {

	/**
	 * Created when the class loads, so the first getInstance needs no locking and already sees a
	 * fully built client.
	 */
	private static final AppConfigHelper instance = new AppConfigHelper();

	/** One client for all mall calls, so connections and threads are shared. */
	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.build();

	private AppConfigHelper() {
	}

	public static AppConfigHelper getInstance() {
		return instance;
	}

	public OkHttpClient getOkHttpClient() {
		return client;
	}
}
