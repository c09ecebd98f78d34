/*
 * Event object pairing a figure id with a Comment, both set once in the constructor; only the
 * figure id has a getter.
 */
package com.landetec.events;

import com.landetec.models.Comment;

public class CommentEvent {

    private String figureId;
    private Comment comment;

    public CommentEvent(String figureId, Comment comment) {
        this.figureId = figureId;
        this.comment = comment;
    }

    public String getFigureId() {
        return this.figureId;
    }
}
