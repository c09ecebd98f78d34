/*
 * Gson response that exposes the stream object as a StreamDetail.
 */
package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

public class StreamDetailResponse {

    @SerializedName("stream")
    private StreamDetail stream;

    public StreamDetail getStream() {
        return stream;
    }
}
