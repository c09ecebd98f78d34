/*
 * Gson response that pairs a BaseMeta from meta with the User objects listed under users.
 */
package com.landetec.models.network;

import com.landetec.models.BaseMeta;
import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingStreamResponse {

    @SerializedName("meta")
    private BaseMeta meta;

    @SerializedName("users")
    private List<User> users;

    public BaseMeta getMeta() {
        return meta;
    }

    public List<User> getUsers() {
        return users;
    }
}
