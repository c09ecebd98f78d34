/*
 * Gson body carrying a scientific name, family and author under snake_case keys; it has no
 * getters.
 */
package com.landetec.models;

import com.google.gson.annotations.SerializedName;

public class LepNetRecord {
    @SerializedName("scientific_name")
    private String scientificName;
    @SerializedName("author")
    private String author;
    @SerializedName("family")
    private String family;

    /**
     * Arguments come as name, family, author, which is not field order, so callers must pass
     * family second.
     */
    public LepNetRecord(String scientificName, String family, String author) {
        this.scientificName = scientificName;
        this.author = author;
        this.family = family;
    }
}
