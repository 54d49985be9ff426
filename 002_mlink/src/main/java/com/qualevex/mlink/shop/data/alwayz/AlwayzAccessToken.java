package com.qualevex.mlink.shop.data.alwayz;

import com.qualevex.mlink.shop.common.IShopCommonLogin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * Access tokens of the Alwayz seller API (x-access-token), one per account. A token is taken from
 * the seller login API on first use and kept until clearTokenMap drops it (for example after the
 * API refused it) or it is older than the token lifetime.
 */
public class AlwayzAccessToken {

	private static final AlwayzAccessToken instance = new AlwayzAccessToken();

	/** Tokens are renewed after this time even when the API still accepts them. */
	private static final long TOKEN_LIFETIME_MS = TimeUnit.HOURS.toMillis(6);

	private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS).connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES)).build();

	private final Map<String, String> tokenMap = new ConcurrentHashMap<>();
	private final Map<String, Long> issuedAt = new ConcurrentHashMap<>();

	private AlwayzAccessToken() {
	}

	public static AlwayzAccessToken get() {
		return instance;
	}

	/** The shared HTTP client of the Alwayz API calls. */
	public static OkHttpClient getOkhttpClient() {
		return client;
	}

	private static String key(String loginID, String password) {
		return loginID + "\u0000" + password;
	}

	/** The account's token, logging in when none is kept or it is too old. */
	public synchronized String getAccessToken(String loginID, String password) throws Exception {
		String key = key(loginID, password);
		String token = tokenMap.get(key);
		Long at = issuedAt.get(key);
		if (token != null && at != null && System.currentTimeMillis() - at < TOKEN_LIFETIME_MS)
			return token;
		Map<String, String> info = IShopCommonLogin.loginAlwayzInfo(loginID, password, "shop9984");
		token = info.get("token");
		if (token == null || token.isEmpty())
			throw new Exception("올웨이즈 로그인에 실패했습니다. 아이디와 비밀번호를 확인해 주세요.");
		tokenMap.put(key, token);
		issuedAt.put(key, System.currentTimeMillis());
		return token;
	}

	/** Drops the account's token, so the next getAccessToken logs in again. */
	public void clearTokenMap(String loginID, String password) {
		String key = key(loginID, password);
		tokenMap.remove(key);
		issuedAt.remove(key);
	}
}
