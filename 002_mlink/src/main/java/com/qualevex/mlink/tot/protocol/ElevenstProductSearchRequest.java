/*
 * JAXB writes this class as a SearchProduct root element with one text child per public field. The
 * row numbers and the dates are strings too, so callers must format them before setting them.
 */
package com.qualevex.mlink.tot.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Body of the 11st product search (POST /rest/prodmarketservice/prodmarket): sale status, date type and
 * period (yyyyMMdd), and the window of rows (start..end, limit per page).
 */
@XmlRootElement(name = "SearchProduct")
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductSearchRequest {
	public String selStatCd;
	public String schDateType;
	public String schBgnDt;
	public String schEndDt;
	public String limit;
	public String start;
	public String end;
}
