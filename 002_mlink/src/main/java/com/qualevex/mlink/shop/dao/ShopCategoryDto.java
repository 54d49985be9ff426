/*
 * Input bean for the category look-up commands: it carries the mall account's keys and login
 * together with the category chosen at each level, so one object is enough for a look-up call.
 * Local levels are large, middle, small and three detail slots, and ESM levels run from 1 to 5,
 * each stored as a code and name pair. sdcatemath holds site codes matched to a standard category,
 * and last is a plain flag. All values are plain fields with getters and setters; nothing is
 * checked or derived.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;


/**
 * Mall account and category selection used by the category look-up commands (levels 1-5, ESM codes).
 */
public class ShopCategoryDto {
	/**
	 * apikey, authkey and authkey2, with editapikey1, editapikey2, shop_userid and shopPw further
	 * down, are the account credentials; no method here reads them beyond their getters and
	 * setters.
	 */
	private String apikey;
	private String authkey;
	private String authkey2;
	/**
	 * The ESM codes and names are kept apart from the catlrg, catmid, catsma and catdtl fields, so
	 * filling one hierarchy leaves the other untouched.
	 */
	private String cat_esm_level1_cd;
	private String cat_esm_level1_nm;
	private String cat_esm_level2_cd;
	private String cat_esm_level2_nm;
	private String cat_esm_level3_cd;
	private String cat_esm_level3_nm;
	private String cat_esm_level4_cd;
	private String cat_esm_level4_nm;
	private String cat_esm_level5_cd;
	private String cat_esm_level5_nm;
	/**
	 * Three detail code and name pairs, matching the three detail slots ShopCatInfDto keeps as
	 * shopdetcatcd, shopdetcatcd2 and shopdetcatcd3.
	 */
	private String catdtlcd;
	private String catdtlcd2;
	private String catdtlcd3;
	private String catdtlnm;
	private String catdtlnm2;
	private String catdtlnm3;
	private String catlrgcd;
	private String catlrgnm;
	private String catmidcd;
	private String catmidnm;
	private String catSelect;
	private String catsmacd;
	private String catsmanm;
	private String editapikey1;
	private String editapikey2;
	/**
	 * A primitive boolean, so it reads false until setLast is called.
	 */
	private boolean last;
	/**
	 * Starts as an empty list, so matches can be added through getSdcatemath without creating it;
	 * setSdcatemath replaces the list reference, and passing null makes the getter return null.
	 */
	private List<SDCategMatch> sdcatemath = new ArrayList<>();
	private String shop_userid;
	private String shopcd;
	private String shopPw;

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAuthkey() {
		return authkey;
	}

	public void setAuthkey(String authkey) {
		this.authkey = authkey;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}

	public String getCat_esm_level1_cd() {
		return cat_esm_level1_cd;
	}

	public void setCat_esm_level1_cd(String cat_esm_level1_cd) {
		this.cat_esm_level1_cd = cat_esm_level1_cd;
	}

	public String getCat_esm_level1_nm() {
		return cat_esm_level1_nm;
	}

	public void setCat_esm_level1_nm(String cat_esm_level1_nm) {
		this.cat_esm_level1_nm = cat_esm_level1_nm;
	}

	public String getCat_esm_level2_cd() {
		return cat_esm_level2_cd;
	}

	public void setCat_esm_level2_cd(String cat_esm_level2_cd) {
		this.cat_esm_level2_cd = cat_esm_level2_cd;
	}

	public String getCat_esm_level2_nm() {
		return cat_esm_level2_nm;
	}

	public void setCat_esm_level2_nm(String cat_esm_level2_nm) {
		this.cat_esm_level2_nm = cat_esm_level2_nm;
	}

	public String getCat_esm_level3_cd() {
		return cat_esm_level3_cd;
	}

	public void setCat_esm_level3_cd(String cat_esm_level3_cd) {
		this.cat_esm_level3_cd = cat_esm_level3_cd;
	}

	public String getCat_esm_level3_nm() {
		return cat_esm_level3_nm;
	}

	public void setCat_esm_level3_nm(String cat_esm_level3_nm) {
		this.cat_esm_level3_nm = cat_esm_level3_nm;
	}

	public String getCat_esm_level4_cd() {
		return cat_esm_level4_cd;
	}

	public void setCat_esm_level4_cd(String cat_esm_level4_cd) {
		this.cat_esm_level4_cd = cat_esm_level4_cd;
	}

	public String getCat_esm_level4_nm() {
		return cat_esm_level4_nm;
	}

	public void setCat_esm_level4_nm(String cat_esm_level4_nm) {
		this.cat_esm_level4_nm = cat_esm_level4_nm;
	}

	public String getCat_esm_level5_cd() {
		return cat_esm_level5_cd;
	}

	public void setCat_esm_level5_cd(String cat_esm_level5_cd) {
		this.cat_esm_level5_cd = cat_esm_level5_cd;
	}

	public String getCat_esm_level5_nm() {
		return cat_esm_level5_nm;
	}

	public void setCat_esm_level5_nm(String cat_esm_level5_nm) {
		this.cat_esm_level5_nm = cat_esm_level5_nm;
	}

	public String getCatdtlcd() {
		return catdtlcd;
	}

	public void setCatdtlcd(String catdtlcd) {
		this.catdtlcd = catdtlcd;
	}

	public String getCatdtlcd2() {
		return catdtlcd2;
	}

	public void setCatdtlcd2(String catdtlcd2) {
		this.catdtlcd2 = catdtlcd2;
	}

	public String getCatdtlcd3() {
		return catdtlcd3;
	}

	public void setCatdtlcd3(String catdtlcd3) {
		this.catdtlcd3 = catdtlcd3;
	}

	public String getCatdtlnm() {
		return catdtlnm;
	}

	public void setCatdtlnm(String catdtlnm) {
		this.catdtlnm = catdtlnm;
	}

	public String getCatdtlnm2() {
		return catdtlnm2;
	}

	public void setCatdtlnm2(String catdtlnm2) {
		this.catdtlnm2 = catdtlnm2;
	}

	public String getCatdtlnm3() {
		return catdtlnm3;
	}

	public void setCatdtlnm3(String catdtlnm3) {
		this.catdtlnm3 = catdtlnm3;
	}

	public String getCatlrgcd() {
		return catlrgcd;
	}

	public void setCatlrgcd(String catlrgcd) {
		this.catlrgcd = catlrgcd;
	}

	public String getCatlrgnm() {
		return catlrgnm;
	}

	public void setCatlrgnm(String catlrgnm) {
		this.catlrgnm = catlrgnm;
	}

	public String getCatmidcd() {
		return catmidcd;
	}

	public void setCatmidcd(String catmidcd) {
		this.catmidcd = catmidcd;
	}

	public String getCatmidnm() {
		return catmidnm;
	}

	public void setCatmidnm(String catmidnm) {
		this.catmidnm = catmidnm;
	}

	public String getCatSelect() {
		return catSelect;
	}

	public void setCatSelect(String catSelect) {
		this.catSelect = catSelect;
	}

	public String getCatsmacd() {
		return catsmacd;
	}

	public void setCatsmacd(String catsmacd) {
		this.catsmacd = catsmacd;
	}

	public String getCatsmanm() {
		return catsmanm;
	}

	public void setCatsmanm(String catsmanm) {
		this.catsmanm = catsmanm;
	}

	public String getEditapikey1() {
		return editapikey1;
	}

	public void setEditapikey1(String editapikey1) {
		this.editapikey1 = editapikey1;
	}

	public String getEditapikey2() {
		return editapikey2;
	}

	public void setEditapikey2(String editapikey2) {
		this.editapikey2 = editapikey2;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public List<SDCategMatch> getSdcatemath() {
		return sdcatemath;
	}

	public void setSdcatemath(List<SDCategMatch> sdcatemath) {
		this.sdcatemath = sdcatemath;
	}

	public String getShop_userid() {
		return shop_userid;
	}

	public void setShop_userid(String shop_userid) {
		this.shop_userid = shop_userid;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopPw() {
		return shopPw;
	}

	public void setShopPw(String shopPw) {
		this.shopPw = shopPw;
	}

	/** Site category codes (large/middle/small/detail) matched to a standard category. */
	public static class SDCategMatch {
		/**
		 * The four codes are strings set one by one; a match may fill only some of them, and the
		 * rest stay null.
		 */
		private String siteCategoryDCode;
		private String siteCategoryLCode;
		private String siteCategoryMCode;
		private String siteCategorySCode;

		public String getSiteCategoryDCode() {
			return siteCategoryDCode;
		}

		public void setSiteCategoryDCode(String siteCategoryDCode) {
			this.siteCategoryDCode = siteCategoryDCode;
		}

		public String getSiteCategoryLCode() {
			return siteCategoryLCode;
		}

		public void setSiteCategoryLCode(String siteCategoryLCode) {
			this.siteCategoryLCode = siteCategoryLCode;
		}

		public String getSiteCategoryMCode() {
			return siteCategoryMCode;
		}

		public void setSiteCategoryMCode(String siteCategoryMCode) {
			this.siteCategoryMCode = siteCategoryMCode;
		}

		public String getSiteCategorySCode() {
			return siteCategorySCode;
		}

		public void setSiteCategorySCode(String siteCategorySCode) {
			this.siteCategorySCode = siteCategorySCode;
		}
	}

}
