/*
 * Request body for a temporary image sent in one piece, so the constructor fixes part to 1 and
 * is_last to true and stores the given content string and extension.
 */
package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

public class TemporaryImageRequest {

    @SerializedName("part")
    private int part;

    @SerializedName("is_last")
    private boolean isLast;

    @SerializedName("content")
    private String content;

    @SerializedName("extension")
    private String extension;

    public TemporaryImageRequest(String content, String extension) {
        this.part = 1;
        this.isLast = true;
        this.content = content;
        this.extension = extension;
    }


}
