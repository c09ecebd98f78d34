package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Marker: a marker the stand-in GoogleMap keeps in its marker list until
 * remove().
 */
public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> map;

    /** Made by the stand-in GoogleMap, which passes its marker list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        map.remove(this);
    }
}
