/*
 * Read-only JAXB tree: it has no setters, JAXB fills the fields through field access, and the
 * element names must match the field names. A missing element leaves its field null, including
 * whole nested groups, so reading deli.supply.fee needs a null check at every level.
 */
package com.qualevex.mlink.shop.domeggook;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB shape of the Domeggook item view (API mode getItemView): the root "domeggook" element with
 * the basic data, supply price, delivery, channel, thumbnails and the option set. selectOpt holds
 * the option set as JSON text.
 */
@XmlRootElement(name = "domeggook")
@XmlAccessorType(XmlAccessType.FIELD)
public class DomeggookProductDto {
	private Basis basis;
	private Price price;
	private Deli deli;
	private Channel channel;
	private Thumb thumb;
	/**
	 * Kept as unparsed text; this class does not interpret the option JSON.
	 */
	private String selectOpt;

	public Basis getBasis() {
		return basis;
	}
	public Price getPrice() {
		return price;
	}
	public Deli getDeli() {
		return deli;
	}
	public Channel getChannel() {
		return channel;
	}
	public Thumb getThumb() {
		return thumb;
	}
	public String getSelectOpt() {
		return selectOpt;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Basis {
		private String no;
		private String title;
		private String dateStart;
		private String dateEnd;

		public String getNo() {
			return no;
		}
		public String getTitle() {
			return title;
		}
		public String getDateStart() {
			return dateStart;
		}
		public String getDateEnd() {
			return dateEnd;
		}
	}

	/** supply: the supply price, either "price" or tiers "qty+price|qty+price". */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Price {
		/**
		 * For example, "1+5000|10+4500" gives 5000 from 1 piece and 4500 from 10, while the plain
		 * form is just "5000".
		 */
		private String supply;

		public String getSupply() {
			return supply;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Deli {
		/**
		 * The supply element of deli is a nested group, unlike the text supply fields of Price and
		 * Channel.
		 */
		private DeliSupply supply;

		public DeliSupply getSupply() {
			return supply;
		}
	}

	/** Delivery terms of the supply channel: fee, payment (무료배송/착불/...), fee type and fee table. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class DeliSupply {
		private String fee;
		private String pay;
		private String type;
		private String tbl;

		public String getFee() {
			return fee;
		}
		public String getPay() {
			return pay;
		}
		public String getType() {
			return type;
		}
		public String getTbl() {
			return tbl;
		}
	}

	/** supply is "true" when the item is sold on the supply (Domeme) channel. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Channel {
		/**
		 * Held as text, not as a boolean, so a missing element stays null rather than becoming
		 * false.
		 */
		private String supply;

		public String getSupply() {
			return supply;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Thumb {
		/**
		 * Thumbnail image addresses in two sizes, as text.
		 */
		private String small;
		private String large;

		public String getSmall() {
			return small;
		}
		public String getLarge() {
			return large;
		}
	}
}
