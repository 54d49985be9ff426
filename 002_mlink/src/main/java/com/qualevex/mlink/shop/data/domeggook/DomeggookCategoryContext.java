/*
 * Reads the supplier's category tree from the Domeggook open API for command 1 and returns it
 * flattened into one row per category. getBean hands out the shared AllCommand and throws for any
 * other command, and setContext keeps the choice in ctx. Completed uses the first dto's API key to
 * fetch the JSON list with Jsoup. walk then turns each object that has a code and a name into a
 * row carrying its ancestors' codes and names, and the row count goes to the listener afterwards.
 */
package com.qualevex.mlink.shop.data.domeggook;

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
 * Domeggook (도매매) categories. Command "1" reads the whole category tree from the Domeggook open
 * API with the account's API key and returns one row per category with its large, middle, small
 * and detail codes and names (the supplier category table is rebuilt from it).
 */
public class DomeggookCategoryContext {

	private static final DomeggookCategoryContext context = new DomeggookCategoryContext();
	IShopCategoryCommand ctx = null;

	private DomeggookCategoryContext() {
	}

	public static DomeggookCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		if ("1".equals(command))
			return AllCommand.instance;
		throw new Exception("도매매에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
	}

	static final class AllCommand implements IShopCategoryCommand, IShopListener {
		static final AllCommand instance = new AllCommand();
		private IShopListener listener;

		@Override
		public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
			// the open API is called with the API key; there is no session
		}

		@Override
		public int Search(String URL, String startdt, String enddt) throws Exception {
			return 1;
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			// Only the first element is used; an empty list throws IndexOutOfBoundsException
			// before any request is made.
			ShopCategoryDto first = param.get(0);
			if (first.getApikey() == null || first.getApikey().isEmpty())
				throw new Exception("도매매 API 키가 등록되어 있지 않습니다.");
			List<ShopCategoryDto> list = new ArrayList<>();
			try {
				// ignoreContentType lets Jsoup accept the JSON reply; the API key is appended as
				// the aid parameter.
				Connection.Response rs = Jsoup
						.connect("https://domeggook.com/ssl/api/?ver=1.0&mode=getCategoryList&isReg=true&om=json&aid=" + first.getApikey())
						.ignoreContentType(true).method(Connection.Method.GET).execute();
				JsonElement root = JsonParser.parseString(rs.body());
				walk(root, new String[4], new String[4], 0, list, first.getShopcd());
			} catch (Exception e) {
				throw new Exception("도매매 카테고리를 가져오는 중에 에러가 발생했습니다.");
			}
			onEvent(String.format("도매매 카테고리 %d건을 가져왔습니다.", list.size()));
			return list;
		}

		/** Depth-first walk over the objects with "code" and "name"; depth = nesting of such nodes. */
		private static void walk(JsonElement e, String[] codes, String[] names, int depth, List<ShopCategoryDto> out, String shopcd) {
			if (e == null || e.isJsonNull() || e.isJsonPrimitive())
				return;
			if (e.isJsonArray()) {
				for (JsonElement c : e.getAsJsonArray())
					walk(c, codes, names, depth, out, shopcd);
				return;
			}
			JsonObject o = e.getAsJsonObject();
			int childDepth = depth;
			// getAsString throws when code or name is not a primitive, and Completed then reports
			// a generic failure.
			if (o.has("code") && o.has("name") && depth < 4) {
				codes[depth] = o.get("code").getAsString();
				names[depth] = o.get("name").getAsString();
				// The arrays are shared across the walk, so clearing them stops a later sibling
				// branch from carrying stale middle, small or detail values.
				for (int i = depth + 1; i < 4; i++) {
					codes[i] = null;
					names[i] = null;
				}
				ShopCategoryDto dto = new ShopCategoryDto();
				// A blank shop code falls back to shop0319.
				dto.setShopcd(shopcd == null || shopcd.isEmpty() ? "shop0319" : shopcd);
				dto.setCatlrgcd(codes[0]);
				dto.setCatlrgnm(names[0]);
				dto.setCatmidcd(codes[1]);
				dto.setCatmidnm(names[1]);
				dto.setCatsmacd(codes[2]);
				dto.setCatsmanm(names[2]);
				dto.setCatdtlcd(codes[3]);
				dto.setCatdtlnm(names[3]);
				out.add(dto);
				childDepth = depth + 1;
			}
			// Every field other than code and name, such as a child list, is walked one level
			// deeper when this node emitted a row. Example: a large node A with a child B yields
			// row A, then row A with B in the middle slots.
			for (String k : o.keySet()) {
				if (!"code".equals(k) && !"name".equals(k))
					walk(o.get(k), codes, names, childDepth, out, shopcd);
			}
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
