package com.google.maps.android.data;

/**
 * Stand-in for android-maps-utils' Geometry: holds the geometry object (a LatLng for a point).
 */
public class Geometry<T> {

    private final T geometryObject;

    public Geometry(T geometryObject) {
        this.geometryObject = geometryObject;
    }

    public T getGeometryObject() {
        return geometryObject;
    }
}
