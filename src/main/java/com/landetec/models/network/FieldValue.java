package com.landetec.models.network;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class FieldValue {

    @SerializedName("value")
    // This can be at least NULL, HashMap, Boolean, String, Number, Array ?
    private JsonElement value;

    /**
     * Units are optional; null when the server sends none.
     */
    @SerializedName("units")
    private String units;

    public FieldValue(JsonElement value, String units) {
        this.value = value;
        this.units = units;
    }

    /**
     * Callers must check the element type before reading, and handle null when the key is absent.
     */
    public JsonElement getValue() {
        return value;
    }

    public String getUnits() {
        return units;
    }

}
