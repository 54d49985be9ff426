/*
 * Holds one option row of the update body. JAXB writes each public field as a child element named
 * after that field, and every value, price and stock included, is text.
 */
package com.qualevex.mlink.tot.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One option of an 11st option update: whether it is used, its added price, stock, the seller's option
 * code and the mapping key (option name:value).
 */
@XmlType(name = "ProductOption")
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductOption {
	public String useYn;
	public String colOptPrice;
	public String colCount;
	public String colSellerStockCd;
	public String optionMappingKey;
}
