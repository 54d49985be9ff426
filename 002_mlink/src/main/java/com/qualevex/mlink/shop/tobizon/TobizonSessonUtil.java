/*
 * Eagerly created singleton, reached through get(), that keeps category lists and a login result
 * text for the whole program, plus a fixed shop code list. The category lists start null until a
 * caller sets them, and every caller shares the same instance and lists.
 */
package com.qualevex.mlink.shop.tobizon;

import java.util.Arrays;
import java.util.List;

public class TobizonSessonUtil {

	private static TobizonSessonUtil instance = new TobizonSessonUtil();

	/**
	 * Built by Arrays.asList, so its size is fixed: set works but add or remove throws
	 * UnsupportedOperationException.
	 */
	public static List<String> ManagerShop = Arrays.asList("shop0075", "shop0004", "shop0068", "shop0067", "shop0003",
			"shop0055", "shop00031", "shop00681", "shop00671", "shop0287", "shop0076", "shop0273", "shop0411");

	List<CategoryItemTobizonDto> largeCategory;
	List<CategoryItemTobizonDto> midCategory;
	List<CategoryItemTobizonDto> smallCategory;
	List<CategoryItemTobizonDto> allCategory;

	/**
	 * Public, mutable text on the shared instance; the last value written is what every reader
	 * sees.
	 */
	public String ResultLoginText;

	private TobizonSessonUtil() {
	}

	public static TobizonSessonUtil get() {
		return instance;
	}

	public List<CategoryItemTobizonDto> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(List<CategoryItemTobizonDto> allCategory) {
		this.allCategory = allCategory;
	}

	public List<CategoryItemTobizonDto> getLargeCategory() {
		return largeCategory;
	}

	public void setLargeCategory(List<CategoryItemTobizonDto> largeCategory) {
		this.largeCategory = largeCategory;
	}

	public List<CategoryItemTobizonDto> getMidCategory() {
		return midCategory;
	}

	public void setMidCategory(List<CategoryItemTobizonDto> midCategory) {
		this.midCategory = midCategory;
	}

	public List<CategoryItemTobizonDto> getSmallCategory() {
		return smallCategory;
	}

	public void setSmallCategory(List<CategoryItemTobizonDto> smallCategory) {
		this.smallCategory = smallCategory;
	}

}
