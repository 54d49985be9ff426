/*
 * Turns the inpoption value into a list of Inpoption objects, whatever JSON shape it arrives in.
 * Anything other than an array or an object gives an empty list. Otherwise the value is read as a
 * tree and each object entry is bound on its own, so one entry that fails to bind does not lose
 * the rest.
 */
package com.qualevex.mlink.shop.tobizon;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.tobizon.TobizonProductDto.Inpoption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the inpoption field (text-input options), which the feed sends as a JSON array, as an
 * object keyed by index, or as an empty string when the product has none. Always yields a list;
 * entries that do not bind are skipped.
 */
public class TobizonInpOptionDeserializer extends JsonDeserializer<List<Inpoption>> {

	@Override
	public List<Inpoption> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		List<Inpoption> items = new ArrayList<Inpoption>();
		// The parser stands on the first token of the value, so this test decides the shape before
		// anything is consumed.
		if (p.getCurrentToken() != JsonToken.START_ARRAY && p.getCurrentToken() != JsonToken.START_OBJECT) {
			// "" or a scalar: no text-input option
			p.skipChildren();
			return items;
		}
		JsonNode node = p.readValueAsTree();
		// Unknown properties are ignored, so extra fields in an entry do not make that entry fail.
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// elements() walks the items of an array or the field values of an object keyed by index,
		// so both shapes go through one loop.
		Iterator<JsonNode> values = node.elements();
		while (values.hasNext()) {
			JsonNode value = values.next();
			if (!value.isObject())
				continue;
			try {
				items.add(mapper.treeToValue(value, Inpoption.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}
}
