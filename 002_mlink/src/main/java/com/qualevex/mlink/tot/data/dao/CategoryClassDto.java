/*
 * Carries one row of the category table as CategoryDao.toClass builds it. Every text field is
 * non-null there because the query wraps each column in IFNULL.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One standard category (category table row): level 1-4, id, name, parent code, full path name and the mall category mapping.
 */
public class CategoryClassDto {

	private String id;
	private String name;
	/**
	 * Level 1 to 4 in getCategoryClass; 0 when the column is null.
	 */
	private int level;
	private String parent_code;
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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getParent_code() {
		return parent_code;
	}

	public void setParent_code(String parent_code) {
		this.parent_code = parent_code;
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

	@Override
	public String toString() {
		// Renders as the name, or "" when unset, wherever the object is shown as text.
		return name == null ? "" : name;
	}

}
