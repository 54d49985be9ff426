/*
 * Wraps the option rows so that JAXB writes each list entry as a repeated ProductOption element
 * inside the element that refers to this class.
 */
package com.qualevex.mlink.tot.protocol;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The option list of an 11st option update.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductOptionExt {
	@XmlElement(name = "ProductOption")
	public List<ElevenstProductOption> productOption;
}
