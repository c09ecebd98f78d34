package com.landetec.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a figure, with its replies. A new comment is sent with only body (and
 * parent_comment_id for a reply); null fields are left out of the JSON.
 */
public class Comment {

    @SerializedName("id")
    private String id;

    @SerializedName("body")
    private String body;

    @SerializedName("user")
    private User user;

    /**
     * "EEE, dd MMM yyyy HH:mm:ss Z".
     */
    @SerializedName("creation_date")
    private String creationDate;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("liked_by_you")
    private boolean likedByYou;

    @SerializedName("parent_comment_id")
    private String parentCommentId;

    @SerializedName("replies")
    private List<Comment> replies;

    /**
     * Set for an ID suggestion.
     */
    @SerializedName("suggested_category")
    private Category suggestedCategory;

    private Comment() {
    }

    private Comment(Builder builder) {
        body = builder.body;
    }

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public User getUser() {
        return user;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLikedByYou() {
        return likedByYou;
    }

    public void setLikedByYou(boolean likedByYou) {
        this.likedByYou = likedByYou;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    /**
     * Never null: an empty list when the comment has no replies.
     */
    public List<Comment> getReplies() {
        if (replies == null) {
            replies = new ArrayList<>();
        }
        return replies;
    }

    public Category getSuggestedCategory() {
        return suggestedCategory;
    }

    public void setSuggestedCategory(Category suggestedCategory) {
        this.suggestedCategory = suggestedCategory;
    }

    public static final class Builder {
        private String body;

        public Builder() {
        }

        public Builder body(String val) {
            body = val;
            return this;
        }

        public Comment build() {
            return new Comment(this);
        }
    }
}
