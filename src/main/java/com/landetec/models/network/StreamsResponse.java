/*
 * Gson response that pairs a BaseMeta from meta with the Stream list under streams.
 */
package com.landetec.models.network;

import com.landetec.models.BaseMeta;
import com.landetec.models.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamsResponse {

    @SerializedName("meta")
    private BaseMeta meta;

    @SerializedName("streams")
    private List<Stream> streams;

    public BaseMeta getMeta() {
        return meta;
    }

    public List<Stream> getStreams() {
        return streams;
    }
}
