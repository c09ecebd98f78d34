/*
 * Gson model of an activity's detail that holds a comment under the comment key and a figure under
 * the photo key, with either left null when the JSON omits it.
 */
package com.landetec.models.network;

import com.landetec.models.ActivityComment;
import com.landetec.models.Figure;
import com.google.gson.annotations.SerializedName;

public class ActivityDetail {

    @SerializedName("comment")
    private ActivityComment activityComment;

    @SerializedName("photo")
    private Figure figure;

    public ActivityComment getActivityComment() {
        return activityComment;
    }

    public Figure getFigure() {
        return figure;
    }
}
