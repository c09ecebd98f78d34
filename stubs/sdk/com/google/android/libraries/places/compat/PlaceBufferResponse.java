package com.google.android.libraries.places.compat;

import java.util.List;

/**
 * Stand-in for Places compat's PlaceBufferResponse: the places of one getPlaceById call, in order. It
 * holds a plain list, so release has nothing to free.
 */
public class PlaceBufferResponse {

    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = places;
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
    }
}
