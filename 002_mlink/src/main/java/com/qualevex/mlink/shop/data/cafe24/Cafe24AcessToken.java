/*
 * Keeps one Cafe24 admin API access token per mall id in memory and refreshes it with the mall's
 * refresh token when it is missing or within a minute of expiry. getAccessToken is the only entry
 * point and is synchronized on the single instance, so the cache check, the token request and the
 * write-back of the rotated refresh token never interleave between two callers. Each successful
 * refresh replaces the cached token and expiry, stores the new refresh token in the dto and
 * updates shopdtl, so the next run starts from it.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Access tokens of the Cafe24 admin API, one per mall. The mall account holds the mall id
 * (shoppingid), the app's client id (authkey1) and secret (authkey2) and the refresh token
 * (apikey). A token is refreshed with the OAuth token endpoint when none is kept or it expires
 * within a minute; Cafe24 hands out a new refresh token each time, which is written back to the
 * account (shopdtl.APIKEY).
 */
public class Cafe24AcessToken {

	private static final Cafe24AcessToken instance = new Cafe24AcessToken();
	/**
	 * A cached token is reused only if it is still valid one minute from now; a token with ten
	 * minutes left is reused, one with thirty seconds left is refreshed.
	 */
	private static final long MARGIN_MS = 60_000L;

	private final OkHttpClient client = new OkHttpClient();
	/**
	 * Both maps are keyed by mall id (shoppingid) and are written together after a refresh; a
	 * token with no expiry entry counts as absent.
	 */
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	private final Map<String, Long> expires = new ConcurrentHashMap<>();

	private Cafe24AcessToken() {
	}

	public static Cafe24AcessToken get() {
		return instance;
	}

	/**
	 * A valid access token of the mall dto (mall id = shoppingid, client id/secret = authkey1/2,
	 * refresh token = apikey). Failures are thrown unchecked (IllegalStateException) with the
	 * reason, since the callers use the token inline in their requests.
	 */
	public synchronized String getAccessToken(ShoppingMallDetailDto dto) {
		// RuntimeExceptions pass through unchanged, while checked ones, such as the missing
		// refresh token, the failed issue and okhttp IOExceptions, are wrapped so that callers
		// need no throws clause.
		try {
			return fetchAccessToken(dto);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private String fetchAccessToken(ShoppingMallDetailDto dto) throws Exception {
		String mallId = dto.getShoppingid();
		String token = tokens.get(mallId);
		Long exp = expires.get(mallId);
		if (token != null && exp != null && System.currentTimeMillis() + MARGIN_MS < exp)
			return token;

		String refresh = dto.getApikey();
		if (refresh == null || refresh.isEmpty())
			throw new Exception("카페24 API 인증(refresh token)이 등록되어 있지 않습니다.");
		String basic = Base64.getEncoder()
				.encodeToString((dto.getAuthkey1() + ":" + dto.getAuthkey2()).getBytes(StandardCharsets.UTF_8));
		Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/oauth/token", mallId))
				.addHeader("Authorization", "Basic " + basic)
				.post(new FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refresh).build()).build();
		try (Response response = client.newCall(request).execute()) {
			// The body is read before any status check, so an error reply's JSON is still searched
			// for error_description; an empty or non-object body makes getAsJsonObject throw, and
			// getAccessToken rethrows that.
			String body = response.body() == null ? "" : response.body().string();
			JsonObject json = JsonParser.parseString(body).getAsJsonObject();
			if (!json.has("access_token"))
				throw new Exception("카페24 액세스 토큰 발급에 실패했습니다. " + (json.has("error_description") ? json.get("error_description").getAsString() : body));
			token = json.get("access_token").getAsString();
			// A two hour lifetime is the fallback when expires_at is absent or cannot be parsed.
			long expiresAt = System.currentTimeMillis() + 2 * 60 * 60 * 1000L;
			if (json.has("expires_at")) {
				try {
					// Only the first 19 characters (yyyy-MM-ddTHH:mm:ss) are parsed, dropping any
					// fraction or offset, and they are read as Seoul local time.
					expiresAt = java.time.LocalDateTime.parse(json.get("expires_at").getAsString().substring(0, 19))
							.atZone(java.time.ZoneId.of("Asia/Seoul")).toInstant().toEpochMilli();
				} catch (Exception ignored) {
				}
			}
			tokens.put(mallId, token);
			expires.put(mallId, expiresAt);
			if (json.has("refresh_token")) {
				String newRefresh = json.get("refresh_token").getAsString();
				// The dto gets the new refresh token as well, so a caller that reuses the same dto
				// sends the current one next time.
				dto.setApikey(newRefresh);
				// A blank shop code falls back to shop0110 for the SHOPCD condition of the update.
				saveRefreshToken(dto.getShopcd() == null || dto.getShopcd().isEmpty() ? "shop0110" : dto.getShopcd(), mallId, newRefresh);
			}
			return token;
		}
	}

	/**
	 * Writes the rotated refresh token into the matching shopdtl row. A failure is only printed,
	 * so the caller still gets its access token, and freeConnection runs in finally whatever
	 * happened.
	 */
	private void saveRefreshToken(String shopcd, String mallId, String refreshToken) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("UPDATE shopdtl SET APIKEY = ? WHERE SHOPCD = ? AND SHOPPINGID = ?");
			pstmt.setString(1, refreshToken);
			pstmt.setString(2, shopcd);
			pstmt.setString(3, mallId);
			pstmt.executeUpdate();
		} catch (Exception e) {
			YDMAStringUtil.Print("카페24 refresh token 저장 실패 : " + e.getMessage());
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt);
		}
	}
}
