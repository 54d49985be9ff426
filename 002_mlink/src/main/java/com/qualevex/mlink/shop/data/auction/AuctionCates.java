/*
 * Holds the categories of a category-list answer; the custom Reader puts both answer shapes into
 * the same list.
 */
package com.qualevex.mlink.shop.data.auction;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ESM category list answer (GetSDCategoryList). The site answers either with the array of
 * categories itself or with an object holding that array; both are read into auctionCates.
 */
@JsonDeserialize(using = AuctionCates.Reader.class)
public class AuctionCates {

	/**
	 * Starts empty, so an answer without any array still gives an empty, non-null list.
	 */
	private List<AuctionCate> auctionCates = new ArrayList<>();

	public List<AuctionCate> getAuctionCates() {
		return auctionCates;
	}

	public void setAuctionCates(List<AuctionCate> auctionCates) {
		this.auctionCates = auctionCates;
	}

	/** Reads the category array, whether it is the answer itself or its first array member. */
	public static class Reader extends JsonDeserializer<AuctionCates> {
		@Override
		public AuctionCates deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
			JsonNode node = p.getCodec().readTree(p);
			JsonNode array = null;
			if (node != null && node.isArray()) {
				array = node;
			} else if (node != null && node.isObject()) {
				// Members are checked in the order the parser reads them and the first
				// array-valued one is taken, e.g. {"total":3,"items":[...]} uses items; an object
				// with no array member yields an empty list.
				Iterator<JsonNode> values = node.elements();
				while (values.hasNext()) {
					JsonNode v = values.next();
					if (v.isArray()) {
						array = v;
						break;
					}
				}
			}
			AuctionCates result = new AuctionCates();
			if (array == null)
				return result;
			// A fresh mapper that ignores unknown fields, so extra fields in an item do not fail
			// the read.
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			for (JsonNode item : array) {
				result.auctionCates.add(mapper.treeToValue(item, AuctionCate.class));
			}
			return result;
		}
	}
}
