package com.google.maps.android.data;

import java.util.Map;

/**
 * Stand-in for android-maps-utils' Feature: id, geometry and string properties of a feature.
 */
public class Feature {

    private final Geometry geometry;
    private final String id;
    private final Map<String, String> properties;

    public Feature(Geometry geometry, String id, Map<String, String> properties) {
        this.geometry = geometry;
        this.id = id;
        // Null properties stay null, so getProperty throws; the library uses an empty map.
        this.properties = properties;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getId() {
        return id;
    }

    public String getProperty(String property) {
        return properties.get(property);
    }

    public boolean hasProperty(String property) {
        return properties.containsKey(property);
    }
}
