package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's AccessToken: the token of the identity the stand-in login
 * signed in (see LoginButton), held as the current token until LoginManager.logOut.
 */
public class AccessToken {

    private static AccessToken currentAccessToken;

    /** The signed-in identity, which GraphRequest answers "/me" from. */
    final JSONObject identity;

    public AccessToken(JSONObject identity) {
        this.identity = identity;
    }

    public String getToken() {
        return identity.optString("token");
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
