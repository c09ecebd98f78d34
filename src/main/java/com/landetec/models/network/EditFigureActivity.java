/*
 * Keeps modified_fields as untyped Gson JsonElement values, so each entry may be any JSON type and
 * callers must inspect it.
 */
package com.landetec.models.network;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditFigureActivity {

    @SerializedName("modified_fields")
    private List<JsonElement> modifiedFields;

    public List<JsonElement> getModifiedFields() {
        return modifiedFields;
    }
}
