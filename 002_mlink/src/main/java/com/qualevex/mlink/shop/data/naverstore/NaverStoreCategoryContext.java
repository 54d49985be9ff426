/*
 * Serves the smart store category tree one level per request. get returns the singleton context,
 * and getBean maps command "1" to "4" onto four shared LevelCommand instances. For level 1, a
 * command asks the seller center for the root categories. For levels 2 to 4, it asks for the
 * children of the code the caller put in the first DTO: catlrgcd, catmidcd or catsmacd. Each call
 * logs in again first, then reads the JSON children into new DTOs. The code and name go into that
 * level's fields, and lastLevel goes into the last flag.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Smart store category levels "1" (large) to "4" (detail): the children of the previous level's
 * code, read from the seller center category search with the logged-in session.
 */
public class NaverStoreCategoryContext {

	private static final NaverStoreCategoryContext context = new NaverStoreCategoryContext();
	/**
	 * ctx holds whatever setContext last chose, and it lives on the singleton, so it is shared by
	 * every caller.
	 */
	IShopCategoryCommand ctx = null;

	private NaverStoreCategoryContext() {
	}

	public static NaverStoreCategoryContext get() {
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
			// Command "1" picks LEVELS[0], and so on up to "4". Any other value, including null,
			// throws; a null command fails in the switch itself.
			return LevelCommand.LEVELS[Integer.parseInt(command) - 1];
		default:
			throw new Exception("스마트스토어에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}

	static final class LevelCommand extends IShopCategoryNaverStoreCommand implements IShopListener {
		/**
		 * These four instances are shared by every caller, so a listener set on one stays for
		 * later users of that level.
		 */
		static final LevelCommand[] LEVELS = { new LevelCommand(1), new LevelCommand(2), new LevelCommand(3), new LevelCommand(4) };
		private final int level;
		private IShopListener listener;

		private LevelCommand(int level) {
			this.level = level;
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			ShopCategoryDto first = param.get(0);
			// A null authkey is passed as "". The login runs before every request, and
			// getLoginCookie then supplies its session.
			Login(first.getShop_userid(), first.getShopPw(), first.getShopcd(), first.getAuthkey() == null ? "" : first.getAuthkey());
			String parent;
			// Level 1 uses "" as the parent, so the URL asks for the children of the root. A null
			// parent code is also sent as "".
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
			Map<String, String> cookies = getLoginCookie();
			List<ShopCategoryDto> list = new ArrayList<>();
			try {
				Connection.Response response = Jsoup
						.connect("https://sell.smartstore.naver.com/api/category-search/" + (parent == null ? "" : parent)
								+ "?_action=getChild&isValid=true")
						.cookies(cookies).referrer("https://sell.smartstore.naver.com/").ignoreContentType(true)
						.method(Connection.Method.GET).execute();
				// An empty body gives an empty list rather than a parse error.
				if (response.body().isEmpty())
					return list;
				JsonArray array = JsonParser.parseString(response.body()).getAsJsonArray();
				for (JsonElement e : array) {
					JsonObject c = e.getAsJsonObject();
					String code = c.get("id").getAsString();
					String name = c.get("name").getAsString();
					ShopCategoryDto dto = new ShopCategoryDto();
					dto.setShopcd("shop0055");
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
					// The last flag is set only when lastLevel is present and not null; otherwise
					// the DTO keeps its default.
					if (c.has("lastLevel") && !c.get("lastLevel").isJsonNull())
						dto.setLast(c.get("lastLevel").getAsBoolean());
					list.add(dto);
				}
			} catch (Exception e) {
				// The thrown message names only the level; the original exception is not passed
				// on.
				throw new Exception(String.format("스마트스토어 카테고리 [%d차] 를 가져오는 중에 에러가 발생했습니다.", level));
			}
			return list;
		}

		@Override
		public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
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
