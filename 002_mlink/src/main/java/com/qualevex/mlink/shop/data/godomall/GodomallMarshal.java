/*
 * Holds the goods-register request that JAXB writes as XML: the root element "data" wraps one
 * "goods_data" element per Goods_data2 in the list. The root uses XmlAccessType.NONE, so only the
 * annotated getter is bound and the private list field is not mapped a second time. Inside each
 * product, field access binds every public field under its own name. The image and option lists
 * repeat their element once per entry, each with an idx attribute. JAXB leaves out String fields
 * that are null, while int fields are always written, as 0 when unset.
 */
package com.qualevex.mlink.shop.data.godomall;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Godomall goods register request (Goods_Insert).
 * Marshalled with JAXB to the godomall5 open API XML: &lt;data&gt;&lt;goods_data&gt;...&lt;/goods_data&gt;&lt;/data&gt;.
 */
@XmlRootElement(name = "data")
@XmlAccessorType(XmlAccessType.NONE)
public class GodomallMarshal {

	/** The goods of this request. */
	private List<Goods_data2> goods_data = new ArrayList<>();

	/**
	 * The binding sits on the getter because the root's NONE access type ignores unannotated
	 * fields; moving it to the field needs the access type changed as well.
	 */
	@XmlElement(name = "goods_data")
	public List<Goods_data2> getGoods_data() {
		return goods_data;
	}

	/**
	 * Keeps the caller's list reference instead of copying its entries, so later changes to that
	 * list show up in the request.
	 */
	public void setGoods_data(List<Goods_data2> list) {
		goods_data = list;
	}

	/** One product; the field names are the API element names. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Goods_data2 {
		public String goodsNmFl;
		public String goodsNm;
		public String goodsCd;
		public String cateCd;
		public String allCateCd;
		public String goodsModelNo;
		public String makerNm;
		public String originNm;
		public String goodsColor;
		public String goodsDescription;
		public String goodsPrice;
		public String fixedPrice;
		public String goodsPriceString;
		public String optionFl;
		public String optionTextFl;
		public String optionName;
		public String optionDisplayFl;
		public String goodsDisplayFl;
		public String goodsDisplayMobileFl;
		public String goodsSellFl;
		public String goodsSellMobileFl;
		public String scmNo;
		public String payLimitFl;
		public String payLimit;
		public String goodsState;
		public String goodsPermission;
		public String taxFreeFl;
		public String taxPercent;
		public String onlyAdultFl;
		public String imageStorage;
		public String stockFl;
		public String soldOutFl;
		public String relationFl;
		/**
		 * maxOrderCnt and minOrderCnt are primitives, so both are always written, as 0 when the
		 * caller sets nothing.
		 */
		public int maxOrderCnt;
		public int minOrderCnt;
		public String restockFl;
		public String mileageFl;
		public String goodsDiscountFl;
		public String imgDetailViewFl;
		public String externalVideoFl;
		/**
		 * deliverySno is also a primitive and goes out as 0 when not set, unlike the String fields
		 * around it, which are left out.
		 */
		public int deliverySno;
		public String detailInfoDelivery;
		public String detailInfoAS;
		public String detailInfoRefund;
		public String detailInfoExchange;
		public String naverFl;
		public String naverImportFlag;
		public String naverProductFlag;
		public String naverAgeGroup;
		public String naverGender;
		public String naverTag;
		public String naverAttribute;
		public String naverCategory;
		public String naverProductId;
		public String salesEndYmd;
		public String addGoodsFl;
		/**
		 * Each entry becomes its own repeated magnifyImageData element with no wrapping element
		 * around the group; an empty list writes nothing.
		 */
		@XmlElement(name = "magnifyImageData")
		public List<MagnifyImageData> magnifyImageData = new ArrayList<>();
		@XmlElement(name = "listImageData")
		public List<ListImageData> listImageData = new ArrayList<>();
		@XmlElement(name = "detailImageData")
		public List<DetailImageData> detailImageData = new ArrayList<>();
		@XmlElement(name = "mainImageData")
		public List<MainImageData> mainImageData = new ArrayList<>();
		/**
		 * The Java name optiondataList differs from the API name, so this annotation is what makes
		 * each row come out as optionData.
		 */
		@XmlElement(name = "optionData")
		public List<Optiondata> optiondataList = new ArrayList<>();

		/** One magnify (zoom) image: its position and address. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class MagnifyImageData {
			/**
			 * idx becomes an attribute and text the element content: idx 1 with text a.jpg gives a
			 * magnifyImageData element with attribute idx="1" and content a.jpg.
			 */
			@XmlAttribute(name = "idx")
			public int idx;
			@XmlValue
			public String text;
		}

		/** One list image: its position and address. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class ListImageData {
			@XmlAttribute(name = "idx")
			public int idx;
			@XmlValue
			public String text;
		}

		/** One detail image: its position and address. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class DetailImageData {
			@XmlAttribute(name = "idx")
			public int idx;
			@XmlValue
			public String text;
		}

		/** One main image: its position and address. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class MainImageData {
			@XmlAttribute(name = "idx")
			public int idx;
			@XmlValue
			public String text;
		}

		/** One option row (values 1 and 2, price, stock). */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Optiondata {
			/**
			 * Only idx is an attribute of an option row; optionNo and the remaining fields become
			 * child elements, and the int ones, optionNo and stockCnt, are written as 0 when
			 * unset.
			 */
			@XmlAttribute(name = "idx")
			public int idx;
			public int optionNo;
			public String optionValue1;
			public String optionValue2;
			public String optionPrice;
			public String optionViewFl;
			public String optionSellFl;
			public int stockCnt;
		}
	}
}
