/*
 * Event object carrying a figure id and a liked flag, both fixed at construction; only the figure
 * id has a getter.
 */
package com.landetec.events;

public class LikeEvent {


    private String figureId;
    private boolean isLiked;

    public LikeEvent(String figureId, boolean isLiked) {
        this.figureId = figureId;
        this.isLiked = isLiked;
    }

    public String getFigureId() {
        return this.figureId;
    }
}
