/*
 * JAXB reads a ClientMessage root element into these two text fields by field name; elements
 * without a matching field are not kept.
 */
package com.qualevex.mlink.tot.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Answer of an 11st update: the result code ("200" when done) and its message.
 */
@XmlRootElement(name = "ClientMessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductOptionResponse {
	public String message;
	public String resultCode;
}
