/*
 * Request body that wraps one Comment under the JSON key comment for Gson.
 */
package com.landetec.models.network;

import com.landetec.models.Comment;
import com.google.gson.annotations.SerializedName;

public class CreateCommentRequest {

    @SerializedName("comment")
    private Comment comment;

    public CreateCommentRequest(Comment comment) {
        this.comment = comment;
    }
}
