/*
 * JAXB fills the private fields straight from the prdNo and sellerPrdCd child elements through
 * field access. There are no setters, so the values can only be read after unmarshalling.
 */
package com.qualevex.mlink.tot.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One product of an 11st product search answer: the 11st product number and the seller's goods code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductSearchResponse {
	@XmlElement(name = "prdNo")
	private String prdNo;
	@XmlElement(name = "sellerPrdCd")
	private String sellerPrdCd;

	public String getPrdNo() {
		return prdNo;
	}

	public String getSellerPrdCd() {
		return sellerPrdCd;
	}
}
