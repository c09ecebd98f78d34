/*
 * Gson response whose places array becomes a list of Place objects.
 */
package com.landetec.models.network;

import com.landetec.models.Place;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRecentPlacesResponse {

    @SerializedName("places")
    private List<Place> places;

    public List<Place> getPlaces() {
        return places;
    }
}
