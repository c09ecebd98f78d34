/*
 * Groups collections under the keys CollEditor, CollAdmin and SuperAdmin, each parsed by Gson into
 * a map from string key to LepNetCollection.
 */
package com.landetec.models.lepnet;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class LepNetCollections {

    @SerializedName("CollEditor")
    HashMap<String, LepNetCollection> collEditorMap;

    @SerializedName("CollAdmin")
    HashMap<String, LepNetCollection> collAdminMap;

    @SerializedName("SuperAdmin")
    HashMap<String, LepNetCollection> superAdminMap;

    /**
     * Each getter returns the parsed map itself, or null when the JSON lacks that key.
     */
    public HashMap<String, LepNetCollection> getCollEditorMap() {
        return collEditorMap;
    }

    public HashMap<String, LepNetCollection> getCollAdminMap() {
        return collAdminMap;
    }

    public HashMap<String, LepNetCollection> getSuperAdminMap() {
        return superAdminMap;
    }

}
