/*
 * One search history entry: its type, its entry id, and the raw "object" JSON left unparsed. This
 * is because its shape depends on the type.
 */
package com.landetec.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class SearchHistory {
    @SerializedName("type")
    private String type;
    @SerializedName("entry_id")
    private String entryId;
    /**
     * Kept as a JsonElement so callers can parse it once they know the type.
     */
    @SerializedName("object")
    private JsonElement jsonElement;

    public JsonElement getJsonElement() {
        return jsonElement;
    }

    public String getType() {
        return type;
    }

    /**
     * Leaves jsonElement null; used when sending an entry rather than reading one.
     */
    public SearchHistory(String type, String entryId) {
        this.type = type;
        this.entryId = entryId;
    }
}
