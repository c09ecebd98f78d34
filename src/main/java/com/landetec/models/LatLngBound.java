package com.landetec.models;

import com.google.gson.annotations.SerializedName;

/**
 * One corner of a category's bounding box (meta "bounding_box": southwest first, then northeast).
 */
public class LatLngBound {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
