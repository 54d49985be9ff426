/*
 * Binds one name/value pair through JAXB field access: the name comes from the element's name
 * attribute and the value from its text. Neither has a setter, so only unmarshalling fills them.
 */
package com.qualevex.mlink.shop.data.gsshop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * One &lt;userdata name="..."&gt;value&lt;/userdata&gt; entry of a GS shop grid answer (the counters
 * the next request sends back).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GsShopUserData {
	@XmlAttribute(name = "name")
	private String name;

	@XmlValue
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
