/*
 * JAXB classes for the order API answer: result and message at the top, and under ord_info the
 * order number, receiver, step and delivery info with carrier and tracking number.
 */
package com.qualevex.mlink.shop.zentrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB shapes of the Zentrade order API (order_api.php): the answer to an order search or to a
 * placed order is a root "zentrade" element with one "ord_info" element.
 */
public class ZentradeOrderDto {

	@XmlRootElement(name = "zentrade")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResponseOrderSearch {
		public String result;
		public String message;
		public OrdInfo ord_info;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class OrdInfo {
		/**
		 * Missing or blank in the answer to a failed order, which OrderListComplate treats as
		 * failure.
		 */
		public String ordno;
		public String nameReceiver;
		public String step;
		public DeliInfo deli_info;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class DeliInfo {
		public String delicom;
		public String delinum;
	}
}
