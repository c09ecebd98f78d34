/*
 * Gson envelope for Places replies: a details call fills the single "result" field and a nearby
 * search fills the "results" list, leaving the other getter null.
 */
package com.landetec.network.googleplaces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePlaceResponse {

    @SerializedName("result")
    private GooglePlace googlePlace;

    public GooglePlace getGooglePlace() {
        return googlePlace;
    }

    /**
     * Nearby search results arrive under "results".
     */
    @SerializedName("results")
    private List<GooglePlace> googlePlaces;

    public List<GooglePlace> getGooglePlaces() {
        return googlePlaces;
    }
}
