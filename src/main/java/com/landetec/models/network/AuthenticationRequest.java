package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST users/authenticate/ for a username and password login.
 */
public class AuthenticationRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public AuthenticationRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
