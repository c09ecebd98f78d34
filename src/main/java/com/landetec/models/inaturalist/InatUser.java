package com.landetec.models.inaturalist;

import com.google.gson.annotations.SerializedName;

/**
 * The iNaturalist user: "id", "login" and "name" come from users/edit.json; the token is the
 * linked account's, kept with it in the "inatUser" preference.
 */
public class InatUser {

    @SerializedName("id")
    private String id;

    @SerializedName("login")
    private String login;

    @SerializedName("name")
    private String name;

    @SerializedName("token")
    private String token;

    public InatUser(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
