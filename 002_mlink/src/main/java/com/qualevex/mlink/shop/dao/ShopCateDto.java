/*
 * Target type for the category sync reply, filled through its setters when Jackson maps the reply.
 * A reply carries standard category map rows in categoryMapList or mall categories in
 * mallCategoryList, each row a nested type. Both lists start empty, so when the reply omits an
 * array its getter still returns an empty list. Paging counts stay strings as received.
 * CategoryMapLevelList is held by no field here and stands on its own.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;


/**
 * Paged category reply of the category sync API (mapped with Jackson): standard category map or mall categories.
 */
public class ShopCateDto {
	private List<CategoryMapList> categoryMapList = new ArrayList<>();
	/**
	 * code, id and name are top-level reply values apart from the list rows; domecatg and shopcate
	 * stay null when the reply omits them.
	 */
	private String code;
	private String domecatg;
	private String id;
	private List<MallCategoryList> mallCategoryList = new ArrayList<>();
	private String name;
	private String shopcate;
	private String total_count;
	private String total_page;

	public List<CategoryMapList> getCategoryMapList() {
		return categoryMapList;
	}

	public void setCategoryMapList(List<CategoryMapList> categoryMapList) {
		this.categoryMapList = categoryMapList;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDomecatg() {
		return domecatg;
	}

	public void setDomecatg(String domecatg) {
		this.domecatg = domecatg;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<MallCategoryList> getMallCategoryList() {
		return mallCategoryList;
	}

	public void setMallCategoryList(List<MallCategoryList> mallCategoryList) {
		this.mallCategoryList = mallCategoryList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShopcate() {
		return shopcate;
	}

	public void setShopcate(String shopcate) {
		this.shopcate = shopcate;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public String getTotal_page() {
		return total_page;
	}

	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}

	/** One mall category (shopcategorys row). */
	public static class MallCategoryList {
		/**
		 * Each row pairs a mall category code and name with an ESM code and name, under shopcd for
		 * the mall.
		 */
		private String code;
		private String esmcode;
		private String esmshopcatenm;
		private String shopcatenm;
		private String shopcd;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getEsmcode() {
			return esmcode;
		}

		public void setEsmcode(String esmcode) {
			this.esmcode = esmcode;
		}

		public String getEsmshopcatenm() {
			return esmshopcatenm;
		}

		public void setEsmshopcatenm(String esmshopcatenm) {
			this.esmshopcatenm = esmshopcatenm;
		}

		public String getShopcatenm() {
			return shopcatenm;
		}

		public void setShopcatenm(String shopcatenm) {
			this.shopcatenm = shopcatenm;
		}

		public String getShopcd() {
			return shopcd;
		}

		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
	}

	/** One row of the standard category map (category table). */
	public static class CategoryMapList {
		private String id;
		private String name;
		/**
		 * parent_code and level arrive as strings, so depth comparisons or tree building need
		 * parsing first.
		 */
		private String parent_code;
		private String level;
		private String full_name;
		private String shopcate;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getParent_code() {
			return parent_code;
		}

		public void setParent_code(String parent_code) {
			this.parent_code = parent_code;
		}

		public String getLevel() {
			return level;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public String getFull_name() {
			return full_name;
		}

		public void setFull_name(String full_name) {
			this.full_name = full_name;
		}

		public String getShopcate() {
			return shopcate;
		}

		public void setShopcate(String shopcate) {
			this.shopcate = shopcate;
		}
	}

	/** Standard category with its parent id, level and product count (menu tree). */
	public static class CategoryMapLevelList {
		/**
		 * The only numeric field, 0 until set; every other field is a string.
		 */
		private long count;
		private String id;
		private String name;
		/**
		 * pid holds what CategoryMapList calls parent_code, so the two types do not map onto each
		 * other by field name.
		 */
		private String pid;
		private String level;
		private String full_name;

		public long getCount() {
			return count;
		}

		public void setCount(long count) {
			this.count = count;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPid() {
			return pid;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public String getLevel() {
			return level;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public String getFull_name() {
			return full_name;
		}

		public void setFull_name(String full_name) {
			this.full_name = full_name;
		}
	}

}
