/*
 * Gson response that exposes the reply's single comment object as a Comment.
 */
package com.landetec.models.network;

import com.landetec.models.Comment;
import com.google.gson.annotations.SerializedName;

public class SendCommentResponse {

    @SerializedName("comment")
    private Comment comment;

    public Comment getComment() {
        return comment;
    }
}
