/*
 * Writes a SuggestedIDRequest as a comment object that holds a null body and the suggested
 * category id. For example, id 42 gives {"comment":{"body":null,"suggested_category_id":"42"}}.
 * The read side returns null and parses nothing.
 */
package com.landetec.models.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SuggestedIDRequestTypeAdapter extends TypeAdapter<SuggestedIDRequest> {

    @Override
    public void write(JsonWriter out, SuggestedIDRequest value) throws IOException {
        out.beginObject();
        out.name("comment");
        out.beginObject();
        out.name("body");
        // Turns null output on just for body, so the key is written with null even though the
        // writer otherwise skips nulls, and then turns it off again.
        out.setSerializeNulls(true);
        out.nullValue();
        out.setSerializeNulls(false);
        out.name("suggested_category_id");
        // A null id goes through nullValue with nulls off, so both the name and the value are
        // dropped, leaving only body.
        out.value((value.getSuggestedCategoryId()));
        out.endObject();
        out.endObject();
    }

    /**
     * Always returns null without consuming the reader.
     */
    @Override
    public SuggestedIDRequest read(JsonReader in) {
        return null;
    }
}
