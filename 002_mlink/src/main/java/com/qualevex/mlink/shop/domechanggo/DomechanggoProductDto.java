/*
 * JAXB binds child elements by field name because of FIELD access, so the element names must match
 * basis, price, no, title and supply. Elements not declared here are skipped on unmarshalling.
 */
package com.qualevex.mlink.shop.domechanggo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB shape of the item view that DomechanggoCommon reads (the Domeggook item API, root
 * "domeggook"): item number, title and supply price.
 */
@XmlRootElement(name = "domeggook")
@XmlAccessorType(XmlAccessType.FIELD)
public class DomechanggoProductDto {
	/**
	 * Null when the element is absent from the answer, so getBasis().getNo() needs a check on each
	 * level.
	 */
	private Basis basis;
	private Price price;

	public Basis getBasis() {
		return basis;
	}
	public Price getPrice() {
		return price;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Basis {
		private String no;
		private String title;

		public String getNo() {
			return no;
		}
		public String getTitle() {
			return title;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Price {
		private String supply;

		public String getSupply() {
			return supply;
		}
	}
}
