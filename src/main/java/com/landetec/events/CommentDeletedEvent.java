/*
 * Event object that carries only a figure id string, set once in the constructor and read back
 * through its getter.
 */
package com.landetec.events;

public class CommentDeletedEvent {


    private String figureId;

    public CommentDeletedEvent(String figureId) {
        this.figureId = figureId;
    }

    public String getFigureId() {
        return this.figureId;
    }
}
