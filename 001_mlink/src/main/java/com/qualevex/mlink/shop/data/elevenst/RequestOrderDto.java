/*
 * Binds a ResultOrder XML element to a holder with five text fields; unmarshalling fills the
 * fields directly, and the accessors only read and write them.
 */
package com.qualevex.mlink.shop.data.elevenst;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ResultOrder")
@XmlAccessorType(XmlAccessType.FIELD)			
		
public class RequestOrderDto {

	@XmlElement(name="openMallID")
	private String openMallID;
	@XmlElement(name="open_11st_mall")
	private String open_11st_mall;
	@XmlElement(name="open_done_payment_interface")
	private String open_done_payment_interface;
	@XmlElement(name="result_code")
	private String result_code;
	@XmlElement(name="result_text")
	private String result_text;
	
	public String getOpenMallID() {
		return openMallID;
	}
	public void setOpenMallID(String openMallID) {
		this.openMallID = openMallID;
	}
	public String getOpen_11st_mall() {
		return open_11st_mall;
	}
	public void setOpen_11st_mall(String open_11st_mall) {
		this.open_11st_mall = open_11st_mall;
	}
	public String getOpen_done_payment_interface() {
		return open_done_payment_interface;
	}
	public void setOpen_done_payment_interface(String open_done_payment_interface) {
		this.open_done_payment_interface = open_done_payment_interface;
	}
	public String getResult_code() {
		return result_code;
	}
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
	public String getResult_text() {
		return result_text;
	}
	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}
	
	
	
		
}
