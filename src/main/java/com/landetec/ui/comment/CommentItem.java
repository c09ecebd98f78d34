/*
 * Pairs a Comment with a type string and an optional parent comment id. The type and comment are
 * fixed when the item is built, while the parent id stays null unless it is set.
 */
package com.landetec.ui.comment;

import com.landetec.models.Comment;

public class CommentItem {

    private String type;
    private Comment comment;
    private String parentCommentId;

    public CommentItem(String type, Comment comment) {
        this.type = type;
        this.comment = comment;
    }

    public String getType() {
        return type;
    }

    public Comment getComment() {
        return comment;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
}
