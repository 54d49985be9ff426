/*
 * Jackson deserializer for a product's option item list that accepts two JSON shapes: a plain
 * array, or an object whose values are item objects. TobizonProductDto names it on its
 * option_items field.
 */
package com.qualevex.mlink.shop.tobizon;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.tobizon.TobizonProductDto.Option_items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TobizonInpOptionItemsDeserializer extends JsonDeserializer<List<Option_items>> {

    @Override
    public List<Option_items> deserialize(JsonParser p, DeserializationContext ctxt)
            throws IOException, JsonProcessingException {
        // An array already has list shape, so Jackson binds its elements straight to Option_items.
        if (p.getCurrentToken() == JsonToken.START_ARRAY) {
            return p.readValueAs(new TypeReference<List<Option_items>>() {
            });

        } else {

            // option items may also arrive as an object keyed by index
            HashMap datas = p.readValueAs(HashMap.class);

            // Items are added in HashMap iteration order, which need not follow the order of the
            // keys.
            List<Option_items> items = new ArrayList();

            ObjectMapper mapper = new ObjectMapper();
            if (datas != null)
                datas.forEach((k, v) -> {
                    try {
                        // Each value is written back to JSON and read as Option_items; a value
                        // that fails is printed and skipped while the rest are still added.
                        String json = mapper.writeValueAsString(datas.get(k));
                        Option_items item = mapper.readValue(json, Option_items.class);

                        items.add(item);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });

            return items;
        }

    }

}
