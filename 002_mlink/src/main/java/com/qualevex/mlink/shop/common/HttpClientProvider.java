package com.qualevex.mlink.shop.common;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * One pooled Apache HttpClient shared by the market API calls. Callers close their responses, not
 * the client.
 */
public class HttpClientProvider {

	private static final CloseableHttpClient client;

	static {
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
		cm.setMaxTotal(50);
		cm.setDefaultMaxPerRoute(20);
		RequestConfig config = RequestConfig.custom().setConnectTimeout(10000).setSocketTimeout(60000)
				.setConnectionRequestTimeout(10000).build();
		client = HttpClients.custom().setConnectionManager(cm).setDefaultRequestConfig(config).build();
	}

	private HttpClientProvider() {
	}

	public static CloseableHttpClient getClient() {
		return client;
	}
}
