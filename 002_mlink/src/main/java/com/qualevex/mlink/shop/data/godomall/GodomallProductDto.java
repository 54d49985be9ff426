/*
 * Reads the XML answers of the Godomall searches with JAXB. The header carries the result, and
 * return holds whichever list the search filled: goods, categories, codes or brands. The lists
 * start empty, so an absent element leaves an empty list; an absent header or return element
 * leaves that field null. The brand list is static, so one list is shared by every instance and
 * every parse.
 */
package com.qualevex.mlink.shop.data.godomall;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Answer of the Godomall open API searches (goods, category, brand, code):
 * &lt;data&gt;&lt;header&gt;code, msg, total&lt;/header&gt;&lt;return&gt;...&lt;/return&gt;&lt;/data&gt;, read
 * with JAXB.
 */
@XmlRootElement(name = "data")
@XmlAccessorType(XmlAccessType.FIELD)
public class GodomallProductDto {

	/**
	 * Null when the answer has no header element, so callers check it before reading code or msg.
	 */
	@XmlElement(name = "header")
	public Header header;

	/** The "return" element ("return" is a reserved word). */
	@XmlElement(name = "return")
	public Return return1;

	/** Result code (0 = success), message and number of rows found. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Header {
		@XmlElement(name = "code")
		public int code;
		@XmlElement(name = "msg")
		public String msg;
		/**
		 * Keeps "0" when the answer carries no total element, and stays text even though it counts
		 * rows.
		 */
		@XmlElement(name = "total")
		public String total = "0";
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Return {
		/**
		 * One entry per goods_data element; only the number, name, code and category are bound,
		 * and other child elements of each product are ignored.
		 */
		@XmlElement(name = "goods_data")
		public List<Goods_data> goods_data = new ArrayList<>();

		@XmlElement(name = "category_data")
		public List<Category_data> category_data = new ArrayList<>();

		@XmlElement(name = "code_data")
		public List<Code_data> code_data = new ArrayList<>();

		/** Brands of the last brand search (one list for all answers, as the callers read it). */
		public static List<Category_data> brand_data = new ArrayList<>();

		/**
		 * The binding is on the getter because field access never binds static fields; the getter
		 * and setter are how JAXB reaches the shared list.
		 */
		@XmlElement(name = "brand_data")
		public List<Category_data> getBrand_data() {
			return brand_data;
		}

		/**
		 * Assigning here replaces the brand list for every instance, not only this one.
		 */
		public void setBrand_data(List<Category_data> list) {
			brand_data = list;
		}

		/** One product found: its number and category. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Goods_data {
			/**
			 * goodsNo is an int and reads 0 when its element is absent.
			 */
			@XmlElement(name = "goodsNo")
			public int goodsNo;
			@XmlElement(name = "goodsNm")
			public String goodsNm;
			@XmlElement(name = "goodsCd")
			public String goodsCd;
			@XmlElement(name = "cateCd")
			public String cateCd;
		}

		/** One category (or brand): code and name. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Category_data {
			@XmlElement(name = "cateCd")
			public String cateCd;
			@XmlElement(name = "cateNm")
			public String cateNm;
		}

		/** One code row (delivery policy, notice ...). */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Code_data {
			/**
			 * sno, scmNo and informCd are ints and read 0 when their elements are absent, while
			 * the String fields stay null.
			 */
			@XmlElement(name = "sno")
			public int sno;
			@XmlElement(name = "scmNo")
			public int scmNo;
			@XmlElement(name = "method")
			public String method;
			@XmlElement(name = "description")
			public String description;
			@XmlElement(name = "collectFl")
			public String collectFl;
			@XmlElement(name = "fixFl")
			public String fixFl;
			@XmlElement(name = "informCd")
			public int informCd;
			@XmlElement(name = "informNm")
			public String informNm;
			@XmlElement(name = "content")
			public String content;
		}
	}
}
