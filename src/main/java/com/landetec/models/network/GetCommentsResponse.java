/*
 * Gson response that pairs a BaseMeta from meta with the Comment list under comments.
 */
package com.landetec.models.network;

import com.landetec.models.BaseMeta;
import com.landetec.models.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommentsResponse {

    @SerializedName("meta")
    private BaseMeta meta;

    @SerializedName("comments")
    private List<Comment> comments;

    public BaseMeta getMeta() {
        return meta;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
