package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Geometry;

import java.util.Map;

/**
 * Stand-in for android-maps-utils' GeoJsonFeature: a Feature with a point style.
 */
public class GeoJsonFeature extends Feature {

    GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();

    public GeoJsonFeature(Geometry geometry, String id, Map<String, String> properties) {
        super(geometry, id, properties);
    }

    /**
     * Null is stored here and no marker already on the map is redrawn, while android-maps-utils
     * throws IllegalArgumentException on a null style.
     */
    public void setPointStyle(GeoJsonPointStyle pointStyle) {
        this.pointStyle = pointStyle;
    }
}
