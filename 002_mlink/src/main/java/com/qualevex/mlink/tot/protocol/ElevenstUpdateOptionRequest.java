/*
 * JAXB writes this class as a Product root element. The three flags become text children and the
 * option list is nested under a ProductOptionExt element.
 */
package com.qualevex.mlink.tot.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Body of the 11st option update of a product: option selection used, number of option columns, mixed
 * options, and the options.
 */
@XmlRootElement(name = "Product")
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstUpdateOptionRequest {
	public String optSelectYn;
	public String txtColCnt;
	public String optMixYn;
	@XmlElement(name = "ProductOptionExt")
	public ElevenstProductOptionExt productOptionExt;
}
