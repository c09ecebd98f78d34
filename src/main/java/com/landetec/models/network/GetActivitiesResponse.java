/*
 * Gson response that pairs a BaseMeta from meta with the Activity list under activities. The
 * fields are package-private, and Gson still maps them by their SerializedName keys.
 */
package com.landetec.models.network;

import com.landetec.models.Activity;
import com.landetec.models.BaseMeta;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetActivitiesResponse {

    @SerializedName("meta")
    BaseMeta meta;

    @SerializedName("activities")
    List<Activity> activities;

    public List<Activity> getActivities() {
        return activities;
    }

    public BaseMeta getMeta() {
        return meta;
    }
}
