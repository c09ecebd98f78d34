package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Stand-in for android-maps-utils' GeoJsonPointStyle: icon and anchor of a point feature's marker.
 */
public class GeoJsonPointStyle {

    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1f;

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }
}
