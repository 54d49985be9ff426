/*
 * Jackson bean with public fields and accessors. The snake_case img_url matches its JSON key
 * directly, and keys not declared here are ignored.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One banner of the vendor's banner API: image address, link, and position ("L" for the left
 * column, anything else for the right column).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerDto {
	public String img_url;
	public String url;
	/**
	 * Only the exact value "L" selects the left column, so null or a lowercase "l" goes to the
	 * right column.
	 */
	public String position;

	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
}
