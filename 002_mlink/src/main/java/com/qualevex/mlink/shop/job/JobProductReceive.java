package com.qualevex.mlink.shop.job;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.NaverCateApiInfoDto;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Product reception helpers: the category of a received product taken from Naver shopping.
 */
public class JobProductReceive {

	/** Naver shopping search API (open API). */
	static final String NAVER_SHOP_SEARCH = "https://openapi.naver.com/v1/search/shop.json";

	private static final OkHttpClient client = new OkHttpClient();

	private JobProductReceive() {
	}

	/**
	 * Searches Naver shopping for the product's name and gives the product the standard category
	 * whose smart store (shop0055) category is the one of the first result (category1 > ... >
	 * category4): es, cid and class_cd3 get its id and categ_nm the Naver category path. The API
	 * keys are tried in turn until one answers. Returns a short note for the log, e.g.
	 * "[네이버 카테고리: 생활/건강>주방용품>냄비] ", or "" when nothing was found.
	 */
	public static String saveTopCategoryInfoFromNaverByProductName(ProductItemDto item, List<NaverCateApiInfoDto> cateInfos)
			throws Exception {
		String name = item.getIname() == null ? "" : item.getIname().trim();
		if (name.isEmpty() || cateInfos == null || cateInfos.isEmpty())
			return "";
		JsonNode first = null;
		for (NaverCateApiInfoDto key : cateInfos) {
			Request request = new Request.Builder()
					.url(NAVER_SHOP_SEARCH + "?display=1&query=" + URLEncoder.encode(name, StandardCharsets.UTF_8.name()))
					.addHeader("X-Naver-Client-Id", key.getClientID() == null ? "" : key.getClientID())
					.addHeader("X-Naver-Client-Secret", key.getClientSecret() == null ? "" : key.getClientSecret()).get().build();
			try (Response response = client.newCall(request).execute()) {
				if (!response.isSuccessful() || response.body() == null)
					continue; // quota used up or key refused: next key
				JsonNode items = new ObjectMapper().readTree(response.body().string()).path("items");
				first = items.size() > 0 ? items.get(0) : null;
				break;
			} catch (Exception e) {
				YDMAStringUtil.Print("[Naver 카테고리] " + e.getMessage());
			}
		}
		if (first == null)
			return "";
		List<String> names = new ArrayList<String>();
		for (String field : new String[] { "category1", "category2", "category3", "category4" }) {
			String value = first.path(field).asText("").trim();
			if (!value.isEmpty())
				names.add(value);
		}
		if (names.isEmpty())
			return "";
		String catFullName = String.join(">", names);

		String naverCode = ShopCommonDao.get().getCategoryMatch(catFullName, "shop0055");
		if (naverCode == null || naverCode.isEmpty()) {
			List<List<String>> found = ShoppingMallDao.get().ShopSearchToCategoryKeyword("shop0055", catFullName);
			naverCode = found.isEmpty() ? "" : found.get(0).get(0);
		}
		if (naverCode.isEmpty())
			return "";
		String[] tokens = ShopCommonDao.get().getEsCodeNaver(naverCode).split("[|]");
		if (tokens.length < 2 || tokens[0].isEmpty())
			return "";
		item.setEs(tokens[0]);
		item.setCid(tokens[0]);
		item.setClass_cd3(tokens[0]);
		item.setCateg_nm(catFullName);
		return "[네이버 카테고리: " + catFullName + "] ";
	}
}
