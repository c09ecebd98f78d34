/*
 * Gson fills accessToken from the access_token key and skips other reply keys.
 */
package com.landetec.models.inaturalist;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of iNaturalist's oauth/token/.
 */
public class InatAuthResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
