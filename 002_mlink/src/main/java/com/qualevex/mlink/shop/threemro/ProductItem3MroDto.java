/*
 * Describes the XML product feed for JAXB. The root element maps onto this class, each product
 * element onto a Product, and each nested group element (baseinfo, category, keyword, listimg,
 * price, status) onto its own static class. With field access, each public field binds to the
 * child element of the same name, so field names must match element names exactly. An element
 * absent from the feed leaves its field null.
 */
package com.qualevex.mlink.shop.threemro;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB shape of the 3MRO product feed: a root "threemro" element holding one "product" element
 * per item. Every value is kept as the raw element text; ThreeMroCommon trims and converts it.
 */
@XmlRootElement(name = "threemro")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductItem3MroDto {

	/**
	 * Each repeated product element adds one entry, in document order.
	 */
	@XmlElement(name = "product")
	public List<Product> product;

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Product {
		public String code;
		public String prdtname;
		public String content;
		public String option1;
		public String option1price;
		public String option2;
		public Baseinfo baseinfo;
		public Category category;
		public Keyword keyword;
		public Listimg listimg;
		public Price price;
		public Status status;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Baseinfo {
		public String madein;
		public String productcom;
		public String brand;
		public String classcode;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Category {
		public String esellerscode;
		public String ecode;
		public String auctioncode;
		public String gmarketcode;
		public String sk11stcode;
		public String interparkcode;
		public String shopncode;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Keyword {
		public String keyword1;
		public String keyword2;
		public String keyword3;
		public String keyword4;
		public String keyword5;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Listimg {
		public String url;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Price {
		public String buyprice;
		public String consumerprice;
		public String taxmode;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Status {
		public String runout;
		public String minor;
	}
}
