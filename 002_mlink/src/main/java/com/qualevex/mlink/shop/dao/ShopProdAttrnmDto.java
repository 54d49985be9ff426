/*
 * Serves two roles in one bean. As a flat record it holds a single notice attribute; through its
 * three lists and the two total fields it holds a page of a sync reply. The static nested types
 * are the rows of those lists: all three share attrcd, and ProdAttrNMList and ShopAttrInfoInf also
 * share colseq. The flat fields repeat the row fields by name, and nothing here keeps the two
 * forms in step.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;


/**
 * Product notice (고시정보) attribute: category code, attribute name, column sequence, value and the mall codes; also the paged reply of the notice sync API (Jackson).
 */
public class ShopProdAttrnmDto {
	/**
	 * The flat String fields have no initialiser and stay null when the input omits them.
	 */
	private String attrcd;
	private String attrnm;
	private String attrvl;
	private String colseq;
	private String interapicode;
	private String interapitype;
	private String intercode;
	private String itemcode;
	private String noticetype;
	/**
	 * The lists start empty rather than null, so input that omits a list leaves an empty one. An
	 * explicit null in the input, or a setter given null, replaces it with null.
	 */
	private List<ProdAttrList> prodAttrList = new ArrayList<>();
	private List<ProdAttrNMList> prodAttrNMList = new ArrayList<>();
	/**
	 * Separate from attrvl, and neither value is copied into the other.
	 */
	private String prop_val;
	private List<ShopAttrInfoInf> shopAttrInfoInf = new ArrayList<>();
	/**
	 * total_count and total_page are Strings, so paging code must parse them and must handle null
	 * when the reply omits them.
	 */
	private String total_count;
	private String total_page;
	/**
	 * Independent of the shopcd carried inside each ShopAttrInfoInf row; a page may hold rows for
	 * any shopcd without changing this field.
	 */
	private String shopcd;

	public String getAttrcd() {
		return attrcd;
	}

	public void setAttrcd(String attrcd) {
		this.attrcd = attrcd;
	}

	public String getAttrnm() {
		return attrnm;
	}

	public void setAttrnm(String attrnm) {
		this.attrnm = attrnm;
	}

	public String getAttrvl() {
		return attrvl;
	}

	public void setAttrvl(String attrvl) {
		this.attrvl = attrvl;
	}

	public String getColseq() {
		return colseq;
	}

	public void setColseq(String colseq) {
		this.colseq = colseq;
	}

	public String getInterapicode() {
		return interapicode;
	}

	public void setInterapicode(String interapicode) {
		this.interapicode = interapicode;
	}

	public String getInterapitype() {
		return interapitype;
	}

	public void setInterapitype(String interapitype) {
		this.interapitype = interapitype;
	}

	public String getIntercode() {
		return intercode;
	}

	public void setIntercode(String intercode) {
		this.intercode = intercode;
	}

	public String getItemcode() {
		return itemcode;
	}

	public void setItemcode(String itemcode) {
		this.itemcode = itemcode;
	}

	public String getNoticetype() {
		return noticetype;
	}

	public void setNoticetype(String noticetype) {
		this.noticetype = noticetype;
	}

	public List<ProdAttrList> getProdAttrList() {
		return prodAttrList;
	}

	public void setProdAttrList(List<ProdAttrList> prodAttrList) {
		this.prodAttrList = prodAttrList;
	}

	public List<ProdAttrNMList> getProdAttrNMList() {
		return prodAttrNMList;
	}

	public void setProdAttrNMList(List<ProdAttrNMList> prodAttrNMList) {
		this.prodAttrNMList = prodAttrNMList;
	}

	public String getProp_val() {
		return prop_val;
	}

	public void setProp_val(String prop_val) {
		this.prop_val = prop_val;
	}

	public List<ShopAttrInfoInf> getShopAttrInfoInf() {
		return shopAttrInfoInf;
	}

	public void setShopAttrInfoInf(List<ShopAttrInfoInf> shopAttrInfoInf) {
		this.shopAttrInfoInf = shopAttrInfoInf;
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

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	/** Product notice (고시정보) category: code and name (prodattr row). */
	public static class ProdAttrList {
		/**
		 * The nested classes are static, so Jackson can create them while filling the lists
		 * without an enclosing instance, which a non-static inner class would require.
		 */
		private String attrcd;
		private String attrnm;

		public String getAttrcd() {
			return attrcd;
		}

		public void setAttrcd(String attrcd) {
			this.attrcd = attrcd;
		}

		public String getAttrnm() {
			return attrnm;
		}

		public void setAttrnm(String attrnm) {
			this.attrnm = attrnm;
		}
	}

	/** Attribute of a notice category: column sequence and name (prodattrnm row). */
	public static class ProdAttrNMList {
		private String attrcd;
		private String colseq;
		/**
		 * attrcd together with colseq appear in both this row type and ShopAttrInfoInf, while
		 * ProdAttrList carries attrcd alone.
		 */
		private String attrnm;

		public String getAttrcd() {
			return attrcd;
		}

		public void setAttrcd(String attrcd) {
			this.attrcd = attrcd;
		}

		public String getColseq() {
			return colseq;
		}

		public void setColseq(String colseq) {
			this.colseq = colseq;
		}

		public String getAttrnm() {
			return attrnm;
		}

		public void setAttrnm(String attrnm) {
			this.attrnm = attrnm;
		}
	}

	/** Mall codes of a notice attribute (shopattrinfo row). */
	public static class ShopAttrInfoInf {
		private String shopcd;
		private String attrcd;
		private String colseq;
		/**
		 * These field names match the outer class's flat fields, so a row can be copied into the
		 * flat form field by field.
		 */
		private String intercode;
		private String interapicode;
		private String interapitype;
		private String itemcode;
		private String noticetype;

		public String getShopcd() {
			return shopcd;
		}

		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getAttrcd() {
			return attrcd;
		}

		public void setAttrcd(String attrcd) {
			this.attrcd = attrcd;
		}

		public String getColseq() {
			return colseq;
		}

		public void setColseq(String colseq) {
			this.colseq = colseq;
		}

		public String getIntercode() {
			return intercode;
		}

		public void setIntercode(String intercode) {
			this.intercode = intercode;
		}

		public String getInterapicode() {
			return interapicode;
		}

		public void setInterapicode(String interapicode) {
			this.interapicode = interapicode;
		}

		public String getInterapitype() {
			return interapitype;
		}

		public void setInterapitype(String interapitype) {
			this.interapitype = interapitype;
		}

		public String getItemcode() {
			return itemcode;
		}

		public void setItemcode(String itemcode) {
			this.itemcode = itemcode;
		}

		public String getNoticetype() {
			return noticetype;
		}

		public void setNoticetype(String noticetype) {
			this.noticetype = noticetype;
		}
	}

}
