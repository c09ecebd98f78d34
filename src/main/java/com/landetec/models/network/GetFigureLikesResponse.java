/*
 * Gson response that parses the likes array into User objects and pairs it with a BaseMeta from
 * meta.
 */
package com.landetec.models.network;

import com.landetec.models.BaseMeta;
import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFigureLikesResponse {

    @SerializedName("meta")
    private BaseMeta meta;

    @SerializedName("likes")
    private List<User> likes;

    public List<User> getLikes() {
        return likes;
    }

    public BaseMeta getMeta() {
        return meta;
    }
}
