/*
 * Request body with one boolean under follow, and because it is a primitive, false is still
 * serialized.
 */
package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

public class FollowStreamRequest {

    @SerializedName("follow")
    private boolean follow;

    public FollowStreamRequest(boolean follow) {
        this.follow = follow;
    }
}
