/*
 * Serves Kakao store category lookups through a singleton whose getBean maps levels "1" to "4"
 * onto four shared LevelCommand objects. Completed takes the API key and the parent code from the
 * first request row and asks /v1/store/categories for that parent's children. It maps each child's
 * id and name onto the code and name fields of its level. Level 1 sends no parentId, so it
 * receives the top categories.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Kakao store category levels "1" (large) to "4" (detail): the children of the previous level's
 * id from the store category API, called with the store's API key (apikey of the request row).
 */
public class KakaoStoreCategoryContext {

	static final String HOST = "https://kapi.kakao.com";

	private static final KakaoStoreCategoryContext context = new KakaoStoreCategoryContext();
	IShopCategoryCommand ctx = null;

	private KakaoStoreCategoryContext() {
	}

	public static KakaoStoreCategoryContext get() {
		return context;
	}

	/**
	 * The chosen command is kept in ctx as well as returned, so the last selection stays on the
	 * shared singleton.
	 */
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
			// The level text maps to an array index: "3" gives LEVELS[2], the small-category
			// command.
			return LevelCommand.LEVELS[Integer.parseInt(command) - 1];
		default:
			throw new Exception("카카오스토어에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}

	static final class LevelCommand implements IShopCategoryCommand, IShopListener {
		/**
		 * The four commands are shared by every caller, so a listener set on one stays in place
		 * for later callers.
		 */
		static final LevelCommand[] LEVELS = { new LevelCommand(1), new LevelCommand(2), new LevelCommand(3), new LevelCommand(4) };
		private final int level;
		private IShopListener listener;

		private LevelCommand(int level) {
			this.level = level;
		}

		@Override
		public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
			// the store API is called with the store's API key; there is no session
		}

		@Override
		public int Search(String URL, String startdt, String enddt) throws Exception {
			// Always 1; no search is made before Completed.
			return 1;
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			// Only the first row is read, and an empty list makes get(0) throw before any request
			// is made.
			ShopCategoryDto first = param.get(0);
			if (first.getApikey() == null || first.getApikey().isEmpty())
				throw new Exception("카카오스토어 API 키가 등록되어 있지 않습니다.");
			String parent;
			// The parent is the code one level up: level 3 uses catmidcd and level 4 uses
			// catsmacd.
			switch (level) {
			case 2:
				parent = first.getCatlrgcd();
				break;
			case 3:
				parent = first.getCatmidcd();
				break;
			case 4:
				parent = first.getCatsmacd();
				break;
			default:
				parent = "";
			}
			List<ShopCategoryDto> list = new ArrayList<>();
			try {
				// A null or empty parent leaves out parentId, so level 1, or a deeper level whose
				// parent code is missing, requests the top categories.
				Connection.Response response = Jsoup
						.connect(HOST + "/v1/store/categories" + (parent == null || parent.isEmpty() ? "" : "?parentId=" + parent))
						.header("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
						.header("Target-Authorization", "KakaoAK " + first.getApikey()).header("channel-ids", "101")
						.ignoreContentType(true).method(Connection.Method.GET).execute();
				JsonElement root = JsonParser.parseString(response.body());
				// When the body is an object, its first array-valued member is taken as the
				// category list; with none, an empty list is returned.
				JsonArray array = root.isJsonArray() ? root.getAsJsonArray() : firstArray(root.getAsJsonObject());
				if (array == null)
					return list;
				for (JsonElement e : array) {
					JsonObject c = e.getAsJsonObject();
					String code = c.get("id").getAsString();
					String name = c.get("name").getAsString();
					ShopCategoryDto dto = new ShopCategoryDto();
					// Every row is tagged with the fixed shop code shop0273.
					dto.setShopcd("shop0273");
					// Each child fills only the code and name pair of this level, so level 2 sets
					// catmidcd and catmidnm and leaves the other levels' fields unset.
					switch (level) {
					case 1:
						dto.setCatlrgcd(code);
						dto.setCatlrgnm(name);
						break;
					case 2:
						dto.setCatmidcd(code);
						dto.setCatmidnm(name);
						break;
					case 3:
						dto.setCatsmacd(code);
						dto.setCatsmanm(name);
						break;
					default:
						dto.setCatdtlcd(code);
						dto.setCatdtlnm(name);
					}
					// leaf is copied to last only when it is present and not null; otherwise last
					// keeps its default.
					if (c.has("leaf") && !c.get("leaf").isJsonNull())
						dto.setLast(c.get("leaf").getAsBoolean());
					list.add(dto);
				}
			} catch (Exception e) {
				// Any failure, including a child missing id or name, is rethrown as one message
				// that names only the level.
				throw new Exception(String.format("카카오스토어 카테고리 [%d차] 를 가져오는 중에 에러가 발생했습니다.", level));
			}
			return list;
		}

		/**
		 * Returns the first member holding an array, in the object's key order, or null when there
		 * is none.
		 */
		private static JsonArray firstArray(JsonObject o) {
			for (String k : o.keySet()) {
				if (o.get(k).isJsonArray())
					return o.getAsJsonArray(k);
			}
			return null;
		}

		@Override
		public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
			// excute simply runs Completed.
			return Completed(param);
		}

		@Override
		public void addEventListner(IShopListener listener) {
			this.listener = listener;
		}

		@Override
		public void onEvent(String val) {
			if (listener != null)
				listener.onEvent(val);
		}
	}
}
