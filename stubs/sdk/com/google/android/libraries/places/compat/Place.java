package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Places compat's Place: id, name and position from the Places web API's
 * place/details reply.
 */
public class Place {

    private final String id;
    private final String name;
    private final LatLng latLng;

    Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
