package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for Google Maps' GoogleMapOptions: the starting camera and map type of a
 * SupportMapFragment.
 */
public final class GoogleMapOptions {

    CameraPosition camera;
    int mapType = 1; // MAP_TYPE_NORMAL

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }
}
