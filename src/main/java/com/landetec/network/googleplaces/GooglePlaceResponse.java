package com.landetec.network.googleplaces;

import com.google.gson.annotations.SerializedName;

public class GooglePlaceResponse {

    /**
     * Place details arrive under "result". The field is null when that key is missing.
     */
    @SerializedName("result")
    private GooglePlace googlePlace;

    public GooglePlace getGooglePlace() {
        return googlePlace;
    }
}
