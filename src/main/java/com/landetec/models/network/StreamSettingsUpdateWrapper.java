/*
 * Nests a StreamSettingsUpdateRequest under the stream key, which gives the request body its outer
 * JSON object.
 */
package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

public class StreamSettingsUpdateWrapper {

    @SerializedName("stream")
    StreamSettingsUpdateRequest updateRequest;

    public StreamSettingsUpdateWrapper(StreamSettingsUpdateRequest updateRequest) {
        this.updateRequest = updateRequest;
    }
}
