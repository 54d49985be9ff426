/*
 * JAXB binding of the product API answer: a list of product elements, each split into nested
 * groups for base info, categories, images, options, price and status. Every leaf keeps the
 * element text, so numbers and flags stay strings here and the caller converts them. With field
 * access each public field binds the child element of the same name, e.g. dome_category reads the
 * dome_category element.
 */
package com.qualevex.mlink.shop.zentrade;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB shape of the Zentrade product API (product_api.php): a root "zentrade" element holding one
 * "product" element per item. Values are the raw element text; ZentradeCommon trims and converts
 * them. A product without options has no "option" element, so option stays null.
 */
@XmlRootElement(name = "zentrade")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductItemZentradeDto {

	/**
	 * Each repeated product element becomes one entry, in document order.
	 */
	@XmlElement(name = "product")
	public List<Product> product;

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Product {
		/**
		 * An element absent from a product leaves its field null, so readers check each one before
		 * use.
		 */
		public String code;
		public String prdtname;
		public String content;
		public String keyword;
		public Baseinfo baseinfo;
		public DomeCategory dome_category;
		public Scategory scategory;
		public Listimg listimg;
		public Option option;
		public Price price;
		public Status status;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Baseinfo {
		public String madein;
		public String productcom;
		public String brand;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class DomeCategory {
		public String dome_catecode;
		public String dome_catename;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Scategory {
		public String esellers_catecode;
		public String emp_catecode;
		public String classcode;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Listimg {
		/**
		 * Up to five image URLs; missing ones stay null.
		 */
		public String url1;
		public String url2;
		public String url3;
		public String url4;
		public String url5;
	}

	/**
	 * opt1nm/opt2nm are the option titles; optvalue lists the values separated by "↑=↑", each
	 * value's fields separated by "^|^"; optcnt is the option stock flag.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Option {
		public String opt1nm;
		public String opt2nm;
		public String optvalue;
		public String optcnt;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Price {
		/**
		 * Prices arrive as text and are not parsed here.
		 */
		public String buyprice;
		public String consumerprice;
		public String taxmode;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Status {
		public String runout;
		public String opendate;
	}
}
