/*
 * Gson model of a login reply, with the authenticated user under user and the token string under
 * access_token.
 */
package com.landetec.models.network;

import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse {

    @SerializedName("user")
    private User authenticatedUser;

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return authenticatedUser;
    }
}
