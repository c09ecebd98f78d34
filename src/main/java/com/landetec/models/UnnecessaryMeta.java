/*
 * Gson holder that unwraps a JSON object's "meta" key into a BaseMeta.
 */
package com.landetec.models;

import com.google.gson.annotations.SerializedName;

public class UnnecessaryMeta {

    @SerializedName("meta")
    private BaseMeta meta;

    public BaseMeta getMeta() {
        return meta;
    }
}
