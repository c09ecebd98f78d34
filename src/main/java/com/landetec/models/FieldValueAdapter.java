/*
 * Gson TypeAdapter that only serializes a FieldValue into an object with a "value" key and an
 * optional "units" key; reading is not supported. It turns null serialization on around the value
 * so that a missing value still appears as an explicit JSON null.
 */
package com.landetec.models;

import com.landetec.models.network.FieldValue;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FieldValueAdapter extends TypeAdapter<FieldValue> {

    @Override
    public void write(JsonWriter out, FieldValue value) throws IOException {
        out.beginObject();
        // Forces a literal null to be written for "value", then sets null serialization to false
        // before the object closes.
        out.setSerializeNulls(true);
        out.name("value");
        if (value.getValue() == null) {
            out.nullValue();
        } else {
            // Integer-like values are written as numbers, everything else as strings
            try {
                // Example: "42" is written as the number 42, while "4.5", "abc" and an
                // out-of-int-range "2147483648" each throw NumberFormatException and fall back to
                // strings.
                int intValue = Integer.parseInt(value.getValue().getAsString());
                out.value(intValue);
            } catch (NumberFormatException e) {
                out.value(value.getValue().getAsString());
            }
        }

        // When units is null, the key is left out entirely.
        if (value.getUnits() != null) {
            out.name("units");
            out.value(value.getUnits());
        }
        out.setSerializeNulls(false);
        out.endObject();
    }

    @Override
    public FieldValue read(JsonReader in) throws IOException {
        // Write-only adapter, so deserializing a FieldValue through it fails at runtime.
        throw new RuntimeException("NOT IMPLEMENTED");
    }
}
