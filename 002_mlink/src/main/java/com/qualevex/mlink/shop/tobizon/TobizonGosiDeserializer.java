/*
 * Jackson calls this for the gosi field of TobizonProductDto, with the parser on that field's
 * first token. An object is read whole into a tree and turned into a Gosi. Each object element of
 * item is bound to an Item by a local ObjectMapper that ignores unknown keys. Any other first
 * token yields null.
 */
package com.qualevex.mlink.shop.tobizon;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.tobizon.TobizonProductDto.Gosi;
import com.qualevex.mlink.shop.tobizon.TobizonProductDto.Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the gosi field (product notice). The feed sends an object with "type" and "item", where
 * item is an array or an object keyed by index; a product without a notice sends an empty array
 * or string, which gives null.
 */
public class TobizonGosiDeserializer extends JsonDeserializer<Gosi> {

	@Override
	public Gosi deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		if (p.getCurrentToken() != JsonToken.START_OBJECT) {
			// For an array this consumes everything up to the closing bracket so parsing continues
			// after the field; for a string or other scalar nothing more is read.
			p.skipChildren();
			return null;
		}
		JsonNode node = p.readValueAsTree();
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		Gosi gosi = new Gosi();
		JsonNode type = node.get("type");
		gosi.setType(type == null || type.isNull() ? "" : type.asText());
		List<Item> items = new ArrayList<Item>();
		JsonNode item = node.get("item");
		// For an object keyed by index, elements() gives its values in field order; for example,
		// {"0":{...},"1":{...}} yields two items.
		if (item != null && (item.isArray() || item.isObject())) {
			Iterator<JsonNode> values = item.elements();
			while (values.hasNext()) {
				JsonNode value = values.next();
				if (!value.isObject())
					continue;
				try {
					items.add(mapper.treeToValue(value, Item.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		gosi.setItem(items);
		return gosi;
	}
}
