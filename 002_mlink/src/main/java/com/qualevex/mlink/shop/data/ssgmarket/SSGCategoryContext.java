/*
 * Maps a category command code to one of four shared level readers. Each reader calls the standard
 * category list endpoint for its level, narrowed by the parent ids on the request's first row, and
 * turns every distinct id/name pair found anywhere in the answer into a ShopCategoryDto for that
 * level. Moving down a level needs the chosen parent codes set on the first row of the next call.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SSG standard category levels "1" (large) to "4" (detail), read from the SSG partner API with the
 * API key of the request row; each level lists the children of the previous level's id.
 */
public class SSGCategoryContext {

	static final String HOST = "https://eapi.ssgadm.com";

	/**
	 * Single instance; get always returns it.
	 */
	private static final SSGCategoryContext context = new SSGCategoryContext();
	/**
	 * Remembers the last command chosen through setContext; getBean alone leaves it unchanged.
	 */
	IShopCategoryCommand ctx = null;

	private SSGCategoryContext() {
	}

	public static SSGCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		switch (command) {
		case "1":
		case "2":
		case "3":
		case "4":
			// "1" to "4" index LEVELS, e.g. "3" gives LEVELS[2], the level-3 reader; any other
			// code throws.
			return LevelCommand.LEVELS[Integer.parseInt(command) - 1];
		default:
			throw new Exception("SSG에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}

	static final class LevelCommand implements IShopCategoryCommand, IShopListener {
		/**
		 * Built once and shared, so a listener added to a level stays on it for every later
		 * caller.
		 */
		static final LevelCommand[] LEVELS = { new LevelCommand(1), new LevelCommand(2), new LevelCommand(3), new LevelCommand(4) };
		/** id/name keys of the standard category levels (large, middle, small, detail). */
		private static final String[][] KEYS = { { "stdCtgLclsId", "stdCtgLclsNm" }, { "stdCtgMclsId", "stdCtgMclsNm" },
				{ "stdCtgSclsId", "stdCtgSclsNm" }, { "stdCtgDclsId", "stdCtgDclsNm" } };
		private final int level;
		private IShopListener listener;
		/**
		 * Each of the four shared readers holds its own client.
		 */
		private final OkHttpClient client = new OkHttpClient();

		private LevelCommand(int level) {
			this.level = level;
		}

		@Override
		public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
			// the partner API is called with the API key; there is no session
		}

		@Override
		public int Search(String URL, String startdt, String enddt) throws Exception {
			// Always 1.
			return 1;
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			ShopCategoryDto first = param.get(0);
			// Only the first row of param is read; its API key is sent as the Authorization value.
			if (first.getApikey() == null || first.getApikey().isEmpty())
				throw new Exception("SSG API 키가 등록되어 있지 않습니다.");
			StringBuilder query = new StringBuilder(HOST + "/common/0.1/getStdCtgList.ssg?stdCtgLvl=" + level);
			String[] parents = { first.getCatlrgcd(), first.getCatmidcd(), first.getCatsmacd() };
			// Adds the ids of the levels above this one, skipping null or empty codes: level 1
			// adds none, level 3 adds stdCtgLclsId from catlrgcd and stdCtgMclsId from catmidcd.
			for (int i = 0; i < level - 1; i++) {
				if (parents[i] != null && !parents[i].isEmpty())
					query.append('&').append(KEYS[i][0]).append('=').append(parents[i]);
			}
			Request request = new Request.Builder().url(query.toString()).get().addHeader("Authorization", first.getApikey())
					.addHeader("accept", "application/json").build();
			List<ShopCategoryDto> list = new ArrayList<>();
			try (Response response = client.newCall(request).execute()) {
				JsonObject root = JsonParser.parseString(response.body().string()).getAsJsonObject();
				JsonObject result = root.has("result") ? root.getAsJsonObject("result") : root;
				// A resultCode other than 00 is an error carrying resultDesc; thrown inside the
				// try, it is rewrapped below with the level number.
				if (result.has("resultCode") && !"00".equals(result.get("resultCode").getAsString()))
					throw new Exception(result.has("resultDesc") ? result.get("resultDesc").getAsString() : "");
				// Keeps the first name seen for each id, in the order the ids appear.
				Map<String, String> found = new LinkedHashMap<>();
				collect(result, KEYS[level - 1][0], KEYS[level - 1][1], found);
				for (Map.Entry<String, String> c : found.entrySet()) {
					ShopCategoryDto dto = new ShopCategoryDto();
					// Every row carries the same fixed shop code and only this level's code and
					// name; the other levels stay unset.
					dto.setShopcd("shop0411");
					switch (level) {
					case 1:
						dto.setCatlrgcd(c.getKey());
						dto.setCatlrgnm(c.getValue());
						break;
					case 2:
						dto.setCatmidcd(c.getKey());
						dto.setCatmidnm(c.getValue());
						break;
					case 3:
						dto.setCatsmacd(c.getKey());
						dto.setCatsmanm(c.getValue());
						break;
					default:
						dto.setCatdtlcd(c.getKey());
						dto.setCatdtlnm(c.getValue());
					}
					list.add(dto);
				}
			} catch (Exception e) {
				throw new Exception(String.format("SSG 카테고리 [%d차] 를 가져오는 중에 에러가 발생했습니다. %s", level,
						e.getMessage() == null ? "" : e.getMessage()));
			}
			return list;
		}

		/** Every object under e that has the id key, by id. */
		private static void collect(JsonElement e, String idKey, String nameKey, Map<String, String> found) {
			// Depth-first walk: primitives and nulls end a branch, arrays and objects are searched
			// through, and an object holding the id key is recorded and still searched, so matches
			// at any depth are found. A missing name records an empty string.
			if (e == null || e.isJsonNull() || e.isJsonPrimitive())
				return;
			if (e.isJsonArray()) {
				for (JsonElement c : e.getAsJsonArray())
					collect(c, idKey, nameKey, found);
				return;
			}
			JsonObject o = e.getAsJsonObject();
			if (o.has(idKey) && !o.get(idKey).isJsonNull())
				found.putIfAbsent(o.get(idKey).getAsString(), o.has(nameKey) ? o.get(nameKey).getAsString() : "");
			for (String k : o.keySet())
				collect(o.get(k), idKey, nameKey, found);
		}

		@Override
		public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
			// Same as Completed.
			return Completed(param);
		}

		@Override
		public void addEventListner(IShopListener listener) {
			this.listener = listener;
		}

		@Override
		public void onEvent(String val) {
			// Forwards only when a listener was added; otherwise the event is dropped.
			if (listener != null)
				listener.onEvent(val);
		}
	}
}
