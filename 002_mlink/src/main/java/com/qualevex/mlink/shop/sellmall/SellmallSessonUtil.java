/*
 * Keeps the Sellmall token, the last login message and the category lists in one shared instance.
 * SellmallAPI writes them at login, and readers take them through the getters. getFullCateName
 * follows parent_cid links through allCategory when a category has no fullcat of its own.
 */
package com.qualevex.mlink.shop.sellmall;

import java.util.List;

/**
 * Process-wide holder of the Sellmall (셀몰) session: the API token of the logged-in account
 * (sent as X-AUTH-TOKEN), the last login result text and the category tree (depth 1 to 4 and all
 * of them). The category lists stay null until a login has loaded them.
 */
public class SellmallSessonUtil {

	private static SellmallSessonUtil instance = new SellmallSessonUtil();

	/** Result message of the last login. */
	public String ResultLoginText;

	/**
	 * Token as returned by the login; read through getData, which turns null into "".
	 */
	String data;

	List<CategoryItemSellmallDto> largeCategory;
	List<CategoryItemSellmallDto> midCategory;
	List<CategoryItemSellmallDto> smallCategory;
	List<CategoryItemSellmallDto> detailCategory;
	List<CategoryItemSellmallDto> allCategory;

	private SellmallSessonUtil() {
	}

	public static SellmallSessonUtil get() {
		return instance;
	}

	/** API token of the session; "" before a login. */
	public String getData() {
		return data == null ? "" : data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public List<CategoryItemSellmallDto> getLargeCategory() {
		return largeCategory;
	}
	public void setLargeCategory(List<CategoryItemSellmallDto> largeCategory) {
		this.largeCategory = largeCategory;
	}
	public List<CategoryItemSellmallDto> getMidCategory() {
		return midCategory;
	}
	public void setMidCategory(List<CategoryItemSellmallDto> midCategory) {
		this.midCategory = midCategory;
	}
	public List<CategoryItemSellmallDto> getSmallCategory() {
		return smallCategory;
	}
	public void setSmallCategory(List<CategoryItemSellmallDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	public List<CategoryItemSellmallDto> getDetailCategory() {
		return detailCategory;
	}
	public void setDetailCategory(List<CategoryItemSellmallDto> detailCategory) {
		this.detailCategory = detailCategory;
	}
	public List<CategoryItemSellmallDto> getAllCategory() {
		return allCategory;
	}
	public void setAllCategory(List<CategoryItemSellmallDto> allCategory) {
		this.allCategory = allCategory;
	}

	/** Full path of a category, e.g. "가구>거실가구>소파"; "" when the cid is unknown. */
	public String getFullCateName(String cid) {
		// Before categories are loaded, or for a null cid, the answer is "".
		if (allCategory == null || cid == null)
			return "";
		CategoryItemSellmallDto dto = allCategory.stream().filter(p -> cid.equals(p.cid)).findFirst().orElse(null);
		if (dto == null)
			return "";
		// A stored full path wins over one built from the parents.
		if (dto.fullcat != null && !dto.fullcat.isEmpty())
			return dto.fullcat;
		String name = dto.name == null ? "" : dto.name;
		// Recursion stops at a top category: one with no parent, parent "0", or itself as parent.
		if (dto.parent_cid == null || dto.parent_cid.isEmpty() || dto.parent_cid.equals("0") || dto.parent_cid.equals(cid))
			return name;
		// Example, with no fullcat anywhere: cid 30 (소파, parent 20), 20 (거실가구, parent 10) and 10
		// (가구, parent 0) give "가구>거실가구>소파". If parent 20 were unknown, the result would be just
		// "소파".
		String parent = getFullCateName(dto.parent_cid);
		return parent.isEmpty() ? name : parent + ">" + name;
	}
}
