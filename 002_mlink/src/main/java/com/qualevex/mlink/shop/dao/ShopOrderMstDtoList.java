/*
 * Receives one order-query reply through JAXB: the root element orders binds here. With access
 * type NONE, only the three annotated fields are read, and each order child becomes a
 * ShopOrderMstDto in list.
 */
package com.qualevex.mlink.shop.dao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Orders of one mall reply ({@code <orders>} of the 11st order API: {@code <order>} elements plus
 * {@code result_code}/{@code result_text}).
 */
@XmlRootElement(name = "orders")
@XmlAccessorType(XmlAccessType.NONE)
public class ShopOrderMstDtoList {
	/**
	 * The list starts empty, so a reply with no order elements gives an empty list rather than
	 * null. setList stores whatever reference it is given, including null.
	 */
	@XmlElement(name = "order")
	private List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
	@XmlElement(name = "result_code")
	private String result_code = "";
	@XmlElement(name = "result_text")
	private String result_text = "";

	public List<ShopOrderMstDto> getList() {
		return list;
	}

	public void setList(List<ShopOrderMstDto> list) {
		this.list = list;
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
