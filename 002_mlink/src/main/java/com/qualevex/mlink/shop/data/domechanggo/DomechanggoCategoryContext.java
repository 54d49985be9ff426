/*
 * Provides one category-reading command for the supplier whose shop code defaults to shop0316.
 * getBean maps command 1 to the shared AllCommand and throws for anything else, and setContext
 * also keeps the result in ctx. AllCommand.Completed signs a single GET with HMACUtil.hmac256
 * using the first dto's keys, parses the reply as JSON and walks it depth-first. It emits one
 * ShopCategoryDto for each node that carries a code and a name, then reports the count to the
 * listener.
 */
package com.qualevex.mlink.shop.data.domechanggo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.HMACUtil;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Categories of the supplier with code shop0316. Command "1" reads the whole category tree from the
 * supplier's seller API (HMAC signed with authkey/authkey2, API key apikey) and returns one row per
 * category with its large, middle, small and detail codes and names.
 */
public class DomechanggoCategoryContext {

	private static final DomechanggoCategoryContext context = new DomechanggoCategoryContext();
	/**
	 * The command returned by the last setContext call; the singleton shares it among all callers.
	 */
	IShopCategoryCommand ctx = null;

	private DomechanggoCategoryContext() {
	}

	public static DomechanggoCategoryContext get() {
		return context;
	}

	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx = getBean(command);
		return ctx;
	}

	public IShopCategoryCommand getBean(String command) throws Exception {
		if ("1".equals(command))
			return AllCommand.instance;
		throw new Exception("도매몰에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
	}

	/**
	 * A single instance serves all calls; a listener added by one caller replaces the one added
	 * before.
	 */
	static final class AllCommand implements IShopCategoryCommand, IShopListener {
		static final AllCommand instance = new AllCommand();
		private IShopListener listener;
		private final OkHttpClient client = new OkHttpClient();

		@Override
		public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
			// the seller API is signed per request; there is no session
		}

		@Override
		public int Search(String URL, String startdt, String enddt) throws Exception {
			return 1;
		}

		@Override
		public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
			// Only the first element is used: its authkey, authkey2, apikey and shopcd drive the
			// whole request. An empty list throws IndexOutOfBoundsException.
			ShopCategoryDto first = param.get(0);
			if (first.getAuthkey() == null || first.getAuthkey().isEmpty())
				throw new Exception("API 인증키가 등록되어 있지 않습니다.");
			String time = YDMATimeUtil.getCurrentTimeByYDFormat();
			// The signed message is the time string followed by authkey and authkey2 (empty when
			// null), keyed with authkey; the same time string is sent as signed-time.
			String signature = HMACUtil.hmac256(first.getAuthkey(), time + first.getAuthkey() + (first.getAuthkey2() == null ? "" : first.getAuthkey2()));
			String authorization = String.format("{\"apikey\":\"%s\",\"signed-time\":\"%s\",\"signature\":\"%s\"}", first.getApikey(), time,
					signature);
			Request request = new Request.Builder().url("http://api.tobizon.co.kr/seller/category").get()
					.addHeader("Content-Type", "application/json;charset=UTF-8").addHeader("Authorization", authorization).build();
			List<ShopCategoryDto> list = new ArrayList<>();
			try (Response response = client.newCall(request).execute()) {
				// Fresh four-slot arrays hold the current path of codes and names: large, middle,
				// small and detail.
				walk(JsonParser.parseString(response.body().string()), new String[4], new String[4], 0, list, first.getShopcd());
			} catch (Exception e) {
				throw new Exception("도매몰 카테고리를 가져오는 중에 에러가 발생했습니다.");
			}
			onEvent(String.format("카테고리 %d건을 가져왔습니다.", list.size()));
			return list;
		}

		/**
		 * Tries the alternative keys in order and returns the first one present as a primitive. It
		 * returns null when none matches, and walk then treats the node as a plain container.
		 */
		private static String text(JsonObject o, String... keys) {
			for (String k : keys)
				if (o.has(k) && o.get(k).isJsonPrimitive())
					return o.get(k).getAsString();
			return null;
		}

		/**
		 * Arrays pass their own depth to each element. An object with a code and a name below
		 * depth 4 fills slot depth, clears the deeper slots, emits a row holding the whole path,
		 * and has its fields walked one level deeper; any other object is walked at the same
		 * depth. Example: {code:A,name:X,sub:[{code:B,name:Y}]} gives the row A/X, then the row
		 * A/X with B/Y as middle.
		 */
		private static void walk(JsonElement e, String[] codes, String[] names, int depth, List<ShopCategoryDto> out, String shopcd) {
			if (e == null || e.isJsonNull() || e.isJsonPrimitive())
				return;
			if (e.isJsonArray()) {
				for (JsonElement c : e.getAsJsonArray())
					walk(c, codes, names, depth, out, shopcd);
				return;
			}
			JsonObject o = e.getAsJsonObject();
			String code = text(o, "code", "cateCd", "category_code", "ccode");
			String name = text(o, "name", "cateNm", "category_name", "cname");
			int childDepth = depth;
			if (code != null && name != null && depth < 4) {
				codes[depth] = code;
				names[depth] = name;
				// The arrays are shared across the walk, so clearing keeps a later sibling from
				// inheriting the previous branch's middle, small or detail values.
				for (int i = depth + 1; i < 4; i++) {
					codes[i] = null;
					names[i] = null;
				}
				ShopCategoryDto dto = new ShopCategoryDto();
				// A blank shop code falls back to shop0316.
				dto.setShopcd(shopcd == null || shopcd.isEmpty() ? "shop0316" : shopcd);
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
			// Every key is walked, code and name included; their primitive values return at once.
			for (String k : o.keySet())
				walk(o.get(k), codes, names, childDepth, out, shopcd);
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
