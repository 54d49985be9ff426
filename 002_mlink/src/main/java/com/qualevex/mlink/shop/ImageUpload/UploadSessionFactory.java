package com.qualevex.mlink.shop.ImageUpload;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Opens an upload session of the Naver photo uploader for the logged-in smart store (its cookies):
 * the session key gives the upload path "/{key}/simpleUpload", the pin comes with it.
 */
class UploadSessionFactory {

	static final String SESSION_URL = "https://sell.smartstore.naver.com/api/file/photoinfra/uploadSessionKey";

	private UploadSessionFactory() {
	}

	static UploadSession create(Map<String, String> loginCookie) throws IOException {
		Connection.Response response = Jsoup.connect(SESSION_URL).userAgent("Mozilla").cookies(loginCookie)
				.ignoreContentType(true).ignoreHttpErrors(true).method(Connection.Method.GET).timeout(60000).execute();
		if (response.statusCode() >= 400) {
			throw new IOException("업로드 세션 생성 실패: HTTP " + response.statusCode());
		}
		String body = response.body().trim();
		String key = body;
		String pin = "";
		if (body.startsWith("{")) {
			JsonObject json = JsonParser.parseString(body).getAsJsonObject();
			if (json.has("data") && json.get("data").isJsonObject()) {
				json = json.getAsJsonObject("data");
			}
			key = text(json.get("sessionKey"));
			pin = text(json.get("pin"));
		}
		if (key.isEmpty()) {
			throw new IOException("업로드 세션 생성 실패: 세션키 없음");
		}
		return new UploadSession(pin, "/" + key + "/simpleUpload");
	}

	private static String text(JsonElement e) {
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}
}
