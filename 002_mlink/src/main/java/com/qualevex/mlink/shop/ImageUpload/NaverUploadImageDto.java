package com.qualevex.mlink.shop.ImageUpload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/** The reply of the Naver photo uploader for one image (item/thumbnail: the stored image path). */
@XmlRootElement(name = "item")
@XmlAccessorType(XmlAccessType.FIELD)
public class NaverUploadImageDto {

	@XmlElement(name = "thumbnail")
	private String thumbnail;

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
