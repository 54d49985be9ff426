/*
 * Maps the namespaced products root element of the search answer, and turns each product child
 * into an ElevenstProductSearchResponse. The root and the product elements must both carry
 * NAMESPACE, or JAXB does not match them.
 */
package com.qualevex.mlink.tot.protocol;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Answer of the 11st product search: the products of the requested window (none when the search is
 * past its last row).
 */
@XmlRootElement(name = "products", namespace = ElevenstProductsSearchResponse.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductsSearchResponse {
	/** Namespace of the 11st open API answers. */
	public static final String NAMESPACE = "http://skt.tmall.business.openapi.spring.service.client.domain/";

	/**
	 * items is null rather than empty when the answer holds no product element, so callers must
	 * check it before looping.
	 */
	@XmlElement(name = "product", namespace = NAMESPACE)
	private List<ElevenstProductSearchResponse> items;

	public List<ElevenstProductSearchResponse> getItems() {
		return items;
	}
}
