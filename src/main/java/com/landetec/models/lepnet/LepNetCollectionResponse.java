/*
 * Gson wrapper that parses the top-level collections object into a LepNetCollections.
 */
package com.landetec.models.lepnet;

import com.google.gson.annotations.SerializedName;

public class LepNetCollectionResponse {

    @SerializedName("collections")
    private LepNetCollections lepNetCollections;

    public LepNetCollections getLepNetCollections() {
        return lepNetCollections;
    }
}
