/*
 * Data classes that Jackson fills from the supplier's item and category JSON. Each Edges wraps a
 * Node, and a Node nests a category, Metadata and a list of certificateInformation. Every class
 * ignores JSON properties it does not declare. Most fields default to an empty string, an empty
 * array or a new object, so code reading an item whose JSON left a field out gets a blank value
 * instead of null.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * OwnerClan (오너클랜) product receive: the item types of the supplier's item API as the receive
 * screens (ProductManagementDosin, ProductUpdateManagement) list them, one Edges per item, and
 * the seller category code list (CategoryOwnerClan) keyed by category key.
 */
public class ProductOwnerClanDialog {

	/** One seller category of the supplier, keyed by its key in the category map. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static final class CategoryOwnerClan {
		/**
		 * The defaults of "" stay in place when the JSON omits these properties.
		 */
		@JsonProperty("key")
		public String key = "";
		@JsonProperty("name")
		public String name = "";
		@JsonProperty("fullName")
		public String fullName = "";

		public String getKey() {
			return key;
		}

		public String getName() {
			return name;
		}

		public String getFullName() {
			return fullName;
		}
	}

	/** One edge of the item list; the item is its node. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static final class Edges {
		/**
		 * node has no default, so an edge whose JSON lacks "node" returns null from getNode.
		 */
		@JsonProperty("node")
		public Node node;

		public Node getNode() {
			return node;
		}
	}

	/** One supplier item. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static final class Node {
		@JsonProperty("key")
		public String key = "";
		@JsonProperty("name")
		public String name = "";
		/**
		 * category and metadata start as empty objects, so chained getters such as
		 * getCategory().getName() return "" instead of failing when the property is missing.
		 */
		@JsonProperty("category")
		public CategoryOwnerClan category = new CategoryOwnerClan();
		@JsonProperty("metadata")
		public Metadata metadata = new Metadata();
		@JsonProperty("searchKeywords")
		public String[] searchKeywords = new String[0];
		@JsonProperty("price")
		public String price = "";
		/**
		 * pricePolicy and fixedPrice, unlike the other strings, have no default and stay null when
		 * absent.
		 */
		@JsonProperty("pricePolicy")
		public String pricePolicy;
		@JsonProperty("fixedPrice")
		public String fixedPrice;
		@JsonProperty("shippingType")
		public String shippingType = "";
		@JsonProperty("boxQuantity")
		public String boxQuantity = "";
		/**
		 * The boolean flags are false when the property is absent.
		 */
		@JsonProperty("returnable")
		public boolean returnable;
		@JsonProperty("status")
		public String status = "";
		@JsonProperty("taxFree")
		public boolean taxFree;
		@JsonProperty("adultOnly")
		public boolean adultOnly;
		@JsonProperty("origin")
		public String origin = "";
		@JsonProperty("production")
		public String production = "";
		@JsonProperty("images")
		public String[] images = new String[0];
		/**
		 * createdAt and updatedAt stay 0 when absent. Their unit is whatever the JSON sends.
		 */
		@JsonProperty("createdAt")
		public long createdAt;
		@JsonProperty("updatedAt")
		public long updatedAt;

		public String getKey() {
			return key;
		}

		public String getName() {
			return name;
		}

		public CategoryOwnerClan getCategory() {
			return category;
		}

		public Metadata getMetadata() {
			return metadata;
		}

		public String[] getSearchKeywords() {
			return searchKeywords;
		}

		public String getPrice() {
			return price;
		}

		public String getPricePolicy() {
			return pricePolicy;
		}

		public String getFixedPrice() {
			return fixedPrice;
		}

		public String getShippingType() {
			return shippingType;
		}

		public String getBoxQuantity() {
			return boxQuantity;
		}

		public boolean isReturnable() {
			return returnable;
		}

		public String getStatus() {
			return status;
		}

		public boolean isTaxFree() {
			return taxFree;
		}

		public boolean isAdultOnly() {
			return adultOnly;
		}

		public String getOrigin() {
			return origin;
		}

		public String getProduction() {
			return production;
		}

		public String[] getImages() {
			return images;
		}

		public long getCreatedAt() {
			return createdAt;
		}

		public long getUpdatedAt() {
			return updatedAt;
		}
	}

	/** Vendor key and certifications of an item. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static final class Metadata {
		@JsonProperty("vendorKey")
		public String vendorKey = "";
		/**
		 * The list starts empty, so callers can iterate it even when the item carries no
		 * certificate data.
		 */
		@JsonProperty("certificateInformation")
		public List<certificateInformation> certificateInformation = new ArrayList<certificateInformation>();

		public String getVendorKey() {
			return vendorKey;
		}

		public List<certificateInformation> getCertificateInformation() {
			return certificateInformation;
		}
	}

	/** One certification of an item (type and code, or a note that it is in the description). */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static final class certificateInformation {
		@JsonProperty("certificateType")
		public String certificateType = "";
		@JsonProperty("certificateCode")
		public String certificateCode = "";

		public String getCertificateType() {
			return certificateType;
		}

		public String getCertificateCode() {
			return certificateCode;
		}
	}
}
