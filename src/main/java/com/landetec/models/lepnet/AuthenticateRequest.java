/*
 * Gson request body that carries a username and a password under the short JSON keys un and pw.
 */
package com.landetec.models.lepnet;

import com.google.gson.annotations.SerializedName;

public class AuthenticateRequest {

    @SerializedName("un")
    private String username;

    @SerializedName("pw")
    private String password;

    public AuthenticateRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
