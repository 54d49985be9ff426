/*
 * Picks the category command for a level number. getBean maps "1" to "4" onto four shared
 * LevelCommand instances and "5", "6" onto separate singletons, and setContext also remembers the
 * choice in ctx. A LevelCommand asks the item-category API for the children of one parent code,
 * using the token that the row or the last login provides. Each child becomes a row that fills
 * only the code and name fields of its own level.
 */
package com.qualevex.mlink.shop.data.alwayz;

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
 * Alwayz category levels: "1" large ... "4" detail read the children of the previous level's code
 * from the item category API, "5" and "6" are the detail-2/detail-3 commands.
 */
public class AlwayzCategoryContext {

	private static final AlwayzCategoryContext context = new AlwayzCategoryContext();
	/**
	 * The command chosen by the last setContext; calling getBean alone leaves it unchanged.
	 */
	IShopCategoryCommand ctx = null;

	private AlwayzCategoryContext() {
	}

	public static AlwayzCategoryContext get() {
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
			// parseInt cannot fail here because only the four literal cases reach it.
			return LevelCommand.of(Integer.parseInt(command));
		case "5":
			return AlwayzCategoryLevel5Command.getInstance();
		case "6":
			return AlwayzCategoryLevel6Command.getInstance();
		default:
			// Any other string, including an empty one, is refused; a null command makes the
			// switch itself throw before this.
			throw new Exception("올웨이즈에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
		}
	}

	/** Levels 1 to 4: children of the parent code of the first row (root for level 1). */
	static final class LevelCommand extends IShopCategoryAlwayzCommand implements IShopListener {
		/**
		 * One instance per level, built once; of(level) indexes it as level - 1, so level 2 maps
		 * to LEVELS[1] and only 1 to 4 are valid.
		 */
		private static final LevelCommand[] LEVELS = { new LevelCommand(1), new LevelCommand(2), new LevelCommand(3),
				new LevelCommand(4) };
		private final int level;
		/**
		 * Each level instance holds its own listener, shared by everyone using that level.
		 */
		private IShopListener listener;

		private LevelCommand(int level) {
			this.level = level;
		}

		static IShopCategoryCommand of(int level) {
			return LEVELS[level - 1];
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			ShopCategoryDto first = param.get(0);
			// The parent is the code one level up in the first row; level 1 asks with an empty id,
			// which reads the top of the tree.
			String parent;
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
			// The row's apikey wins; the base class's excute fills it from the login, so the
			// static token is only the fallback when Completed is called directly.
			String token = first.getApikey() == null || first.getApikey().isEmpty() ? getAccessToken() : first.getApikey();
			List<ShopCategoryDto> list = new ArrayList<>();
			try {
				// A null parent is sent as an empty id, so it reads the root instead of failing.
				String url = "https://alwayz-seller-back.ilevit.com/items/item-category/id?id=" + (parent == null ? "" : parent);
				Connection.Response rs = Jsoup.connect(url).header("x-access-token", token).ignoreHttpErrors(true)
						.ignoreContentType(true).timeout(20000).method(Connection.Method.GET).execute();
				JsonObject body = JsonParser.parseString(rs.body()).getAsJsonObject();
				// A status other than 200 in the body, or a data object without children, gives an
				// empty list, not an error.
				if (body.get("status").getAsInt() != 200)
					return list;
				JsonObject data = body.getAsJsonObject("data");
				if (!data.has("children") || data.get("children").isJsonNull())
					return list;
				JsonArray children = data.getAsJsonArray("children");
				for (JsonElement e : children) {
					JsonObject c = e.getAsJsonObject();
					ShopCategoryDto dto = new ShopCategoryDto();
					dto.setShopcd("shop9984");
					String code = c.get("_id").getAsString();
					String name = c.get("name").getAsString();
					// Example: at level 3 a child {_id: X, name: Y} becomes a row with catsmacd X
					// and catsmanm Y; level 4 falls to the default and fills the detail pair.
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
					list.add(dto);
				}
			} catch (Exception e) {
				// Network, parse and missing-field failures all surface as this one message, which
				// carries only the level number.
				throw new Exception(String.format("올웨이즈 카테고리 [%d차] 를 가져오는 중에 에러가 발생했습니다.", level));
			}
			return list;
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
