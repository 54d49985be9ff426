/*
 * Eager singleton that holds the login state and the category tree. setUserInfo must run before
 * any product request because it copies the member id and API key into DomesinCommon. The
 * permission getters turn a missing login into "0" and the id getters into "", so callers never
 * see null. Every category lookup searches allCategory alone; the four depth lists are only stored
 * for the screens.
 */
package com.qualevex.mlink.shop.domesin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Process-wide holder of the Domesin (도매의신) session: the logged-in member (LoginResponseDto),
 * the last login result text and the category tree loaded after login (depth 1 to 4 and all of
 * them). The category lists stay null until a login has loaded them, which callers use as the
 * "not logged in yet" test.
 */
public class DomesinSessonUtil {

	/**
	 * Malls whose category codes a product carries in its shop category JSON (one entry per code,
	 * in this order). Arrays.asList gives a fixed-size list.
	 */
	public static List<String> ManagerShop = Arrays.asList("shop0075", "shop0004", "shop0068", "shop0067", "shop0003",
			"shop0055", "shop00031", "shop00681", "shop00671", "shop0287", "shop0076", "shop0273", "shop0411");

	private static DomesinSessonUtil instance = new DomesinSessonUtil();

	/** Result message of the last login; written directly by DomesinAPI. */
	public String ResultLoginText;

	/**
	 * Package-visible: assigning this field directly instead of through setUserInfo leaves
	 * DomesinCommon's id and key unchanged.
	 */
	LoginResponseDto userInfo;

	List<CategoryItemDomesinDto> largeCategory; // 대분류
	List<CategoryItemDomesinDto> midCategory; // 중분류
	List<CategoryItemDomesinDto> smallCategory; // 소분류
	List<CategoryItemDomesinDto> dtlCategory; // 세분류
	List<CategoryItemDomesinDto> allCategory; // 전체

	private DomesinSessonUtil() {
	}

	public static DomesinSessonUtil get() {
		return instance;
	}

	/**
	 * Keeps the logged-in member and hands its id and API key to DomesinCommon, which sends them
	 * with the product requests.
	 */
	public void setUserInfo(LoginResponseDto userInfo) {
		// The field is assigned first because getUserId and getApiKey read it on the next two
		// lines.
		this.userInfo = userInfo;
		DomesinCommon.get().UserId = getUserId();
		DomesinCommon.get().UserApiKey = getApiKey();
	}

	public LoginResponseDto getUserInfo() {
		return userInfo;
	}

	/** Member id of the session; "" before a login. */
	public String getUserId() {
		return userInfo == null || userInfo.mb_id == null ? "" : userInfo.mb_id;
	}

	/** Seller API key of the session; "" before a login. */
	public String getApiKey() {
		return userInfo == null || userInfo.api_key == null ? "" : userInfo.api_key;
	}

	/** VIP-only product permission ("1" = allowed); "0" before a login. */
	public String getMb_Pv1() {
		return flag(userInfo == null ? null : userInfo.mb_pv1);
	}

	/** Closed-mall product permission. */
	public String getMb_Pv2() {
		return flag(userInfo == null ? null : userInfo.mb_pv2);
	}

	/** Partner-only product permission. */
	public String getMb_Pv3() {
		return flag(userInfo == null ? null : userInfo.mb_pv3);
	}

	/** Admin-only product permission. */
	public String getMb_Pv4() {
		return flag(userInfo == null ? null : userInfo.mb_pv4);
	}

	/**
	 * Null and "" both become "0", and any other value passes through unchanged, so "1" stays "1".
	 */
	private static String flag(String value) {
		return value == null || value.isEmpty() ? "0" : value;
	}

	public List<CategoryItemDomesinDto> getLargeCategory() {
		return largeCategory;
	}
	public void setLargeCategory(List<CategoryItemDomesinDto> largeCategory) {
		this.largeCategory = largeCategory;
	}
	public List<CategoryItemDomesinDto> getMidCategory() {
		return midCategory;
	}
	public void setMidCategory(List<CategoryItemDomesinDto> midCategory) {
		this.midCategory = midCategory;
	}
	public List<CategoryItemDomesinDto> getSmallCategory() {
		return smallCategory;
	}
	public void setSmallCategory(List<CategoryItemDomesinDto> smallCategory) {
		this.smallCategory = smallCategory;
	}
	public List<CategoryItemDomesinDto> getdtlCategory() {
		return dtlCategory;
	}
	public void setdtlCategory(List<CategoryItemDomesinDto> dtlCategory) {
		this.dtlCategory = dtlCategory;
	}
	public List<CategoryItemDomesinDto> getAllCategory() {
		return allCategory;
	}
	public void setAllCategory(List<CategoryItemDomesinDto> allCategory) {
		// Copies the list so that later changes to the caller's list do not affect lookups; the
		// depth setters keep the caller's reference instead.
		this.allCategory = allCategory == null ? null : new ArrayList<CategoryItemDomesinDto>(allCategory);
	}

	/** The category with this cid among all loaded categories, or null. */
	private CategoryItemDomesinDto find(String cid) {
		// Linear search, so when two entries share a cid the first one wins.
		if (allCategory == null || cid == null)
			return null;
		for (CategoryItemDomesinDto dto : allCategory) {
			if (cid.equals(dto.cid))
				return dto;
		}
		return null;
	}

	/** Full path of a category, e.g. "가구>거실가구>소파"; "" when the cid is unknown. */
	public String getFullCateName(String cid) {
		CategoryItemDomesinDto dto = find(cid);
		if (dto == null)
			return "";
		// A stored fullcat is returned as is, even when it disagrees with the names of the
		// parents.
		if (dto.fullcat != null && !dto.fullcat.isEmpty())
			return dto.fullcat;
		// Without a stored path the path is built from the parents.
		String parent = getParentClassCd(cid);
		// Recurses up the parents. Example: cid 300 named 소파 has parent 200 named 거실가구, which has
		// parent 100 named 가구 and parent_cid "0". That gives "가구>거실가구>소파".
		String parentName = parent.isEmpty() ? "" : getFullCateName(parent);
		// When the parent is unknown or is the top category, only the category's own name is
		// returned.
		return parentName.isEmpty() ? nz(dto.name) : parentName + ">" + nz(dto.name);
	}

	/** Name of a category; "" when the cid is unknown. */
	public String getCateName(String cid) {
		CategoryItemDomesinDto dto = find(cid);
		return dto == null ? "" : nz(dto.name);
	}

	/** cid of the parent category; "" for a top category or an unknown cid. */
	public String getParentClassCd(String cid) {
		CategoryItemDomesinDto dto = find(cid);
		// Both a null parent_cid and "0" mark a top category.
		if (dto == null || dto.parent_cid == null || dto.parent_cid.equals("0"))
			return "";
		return dto.parent_cid;
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}
}
