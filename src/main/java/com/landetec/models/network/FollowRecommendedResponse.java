/*
 * Gson response that holds a users list, and it parses its meta object as UnnecessaryMeta, where
 * the other list responses here use BaseMeta.
 */
package com.landetec.models.network;

import com.landetec.models.UnnecessaryMeta;
import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowRecommendedResponse {

    @SerializedName("meta")
    private UnnecessaryMeta unnecessaryMeta;

    @SerializedName("users")
    private List<User> users;

    public UnnecessaryMeta getUnnecessaryMeta() {
        return unnecessaryMeta;
    }

    public List<User> getUsers() {
        return users;
    }
}
