/*
 * Wrapper that Jackson reads the notice response into; unknown top-level properties are ignored.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON shape of the vendor's notice and FAQ API: a top-level "lists" array of notices.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticesListDto {
	/**
	 * Starts as an empty array, so a response without "lists" gives zero rows rather than null.
	 */
	@JsonProperty("lists")
	public NoticesDto[] lists = new NoticesDto[0];
}
