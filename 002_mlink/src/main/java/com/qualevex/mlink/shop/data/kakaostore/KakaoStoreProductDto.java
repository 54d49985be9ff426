/*
 * Describes the product register request as nested classes with public fields. ProductRequest
 * holds the product and points to one class per part: delivery, the three discounts, options,
 * images, origin area and the information notice. Nothing here builds or checks values. The
 * register service sets the fields it needs and leaves the rest at their defaults.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request body of the Kakao store product API (product registration). The field names are the JSON
 * keys; the register service fills the fields and serializes them with field visibility.
 */
public class KakaoStoreProductDto {

	/**
	 * ProdRequest has no fields of its own and only encloses ProductRequest, so code refers to
	 * KakaoStoreProductDto.ProdRequest.ProductRequest.
	 */
	public static class ProdRequest {

		/** The product of a register request. */
		public static class ProductRequest {
			public String name;
			public String categoryId;
			public String storeManagementCode;
			public String taxType;
			public String displayStatus;
			public String productCondition;
			/**
			 * The primitive booleans here and in the parts below are false until set, so they
			 * always hold a value. The boxed and object fields stay null until set.
			 */
			public boolean plusFriendSubscriberExclusive;
			public boolean shoppingHowDisplayable;
			public boolean useSalePeriod;
			public Period salePeriod;
			public List<Cert> certs;
			public String modelId;
			public String brand;
			public String manufacturer;
			public Delivery delivery;
			public Discount discount;
			public ShareDiscountRequest shareDiscount;
			public GroupDIscountRequest groupDiscount;
			/**
			 * minPurchaseQuantity and maxPurchaseQuantity are Integer and may stay null, but
			 * maxPurchaseQuantityOfBuyer is an int and is 0 when not set.
			 */
			public Integer minPurchaseQuantity;
			public Integer maxPurchaseQuantity;
			public int maxPurchaseQuantityOfBuyer;
			public boolean minorPurchasable;
			/**
			 * Prices and fees use BigDecimal, so amounts stay exact instead of becoming binary
			 * floating point values.
			 */
			public BigDecimal salePrice;
			public Integer stockQuantity;
			public Option option;
			public String productDetailDescription;
			public ProductImage productImage;
			public ProductOriginAreaInfo productOriginAreaInfo;
			public AnnouncementInfo announcementInfo;

			/** Sale period, "yyyyMMddHHmmss" from/to. */
			public static class Period {
				/**
				 * Each part that needs a period declares its own Period class.
				 * ProductRequest.Period, Discount.Period, ShareDiscountRequest.Period and
				 * GroupDIscountRequest.Period are four distinct types and cannot be assigned to
				 * one another.
				 */
				public String from;
				public String to;
			}

			/** One certification (type and number). */
			public static class Cert {
				public String certType;
				public String certCode;
			}

			public static class Delivery {
				public String deliveryMethodType;
				public boolean bundleGroupAvailable;
				public String deliveryFeeType;
				public BigDecimal baseFee;
				public String deliveryFeePaymentType;
				public Integer repeatQuantity;
				public BigDecimal freeConditionalAmount;
				public BigDecimal returnDeliveryFee;
				public BigDecimal exchangeDeliveryFee;
				public Long shippingAddressId;
				public Long returnAddressId;
				public String asPhoneNumber;
				public String asGuideWords;
				public boolean usePickUpDelivery;
				public boolean useQuickDelivery;
				public boolean useIsolatedAreaNotice;
				public String isolatedAreaNotice;
				public boolean availableIsolatedArea;
				public boolean useIsolatedAreaFee;
				public BigDecimal jejuAreaAdditionalFee;
				public BigDecimal isolatedAreaAdditionalFee;
			}

			/** Immediate discount (VALUE or RATIO). */
			public static class Discount {
				public boolean useDiscount;
				public boolean useDiscountPeriod;
				public String type;
				/**
				 * The value is a plain Integer, and whether it is an amount or a ratio is given
				 * only by type.
				 */
				public Integer value;
				public Period discountPeriod;

				public static class Period {
					public String from;
					public String to;
				}
			}

			/** Talk-deal (share) discount. */
			public static class ShareDiscountRequest {
				public boolean useShareDiscount;
				public Long value;
				public Integer slotCount;
				public boolean useSalePeriod;
				public Period discountPeriod;

				public static class Period {
					public String from;
					public String to;
				}
			}

			/** Group purchase discount. */
			public static class GroupDIscountRequest {
				public boolean useGroupDiscount;
				public BigDecimal price;
				public boolean useStock;
				public Integer stock;
				public Period period;

				public static class Period {
					public String from;
					public String to;
				}
			}

			/** Options: type NONE or COMBINATION with its attributes and combinations. */
			public static class Option {
				public String type;
				public List<CombinationAttribute> combinationAttributes;
				public List<Combination> combinations;

				public static class CombinationAttribute {
					public String name;
					public String value;
				}

				public static class Combination {
					/**
					 * A combination is named by a list of key/value pairs rather than by a single
					 * text.
					 */
					public List<Name> name;
					public BigDecimal price;
					public Integer stockQuantity;
					public String managedCode;
					/**
					 * usable is false unless set, so a combination built without setting it is
					 * sent with usable false.
					 */
					public boolean usable;

					public static class Name {
						public String key;
						public String value;
					}
				}
			}

			public static class ProductImage {
				public String imageRatio;
				public RepresentImage representImage;
				/**
				 * optionalImages may stay null, while representImage is a separate object holding
				 * one url.
				 */
				public List<OptionalImage> optionalImages;

				public static class RepresentImage {
					public String url;
				}

				public static class OptionalImage {
					public String url;
				}
			}

			public static class ProductOriginAreaInfo {
				public String originAreaType;
				public String originAreaCode;
				public String originAreaContent;
				public boolean registerWithOtherOriginArea;
			}

			/** Product information notice: its type code and the items by notice key. */
			public static class AnnouncementInfo {
				public String announcementType;
				/**
				 * The map is created together with the object, so entries can be put straight
				 * away. As a LinkedHashMap it keeps the notice items in the order they were put.
				 */
				public Map<String, Object> announcement = new LinkedHashMap<>();
			}
		}
	}
}
