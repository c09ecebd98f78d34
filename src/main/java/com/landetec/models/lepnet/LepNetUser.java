package com.landetec.models.lepnet;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of LepNet's token.php ("uid", "token"). The username is set after login and the whole
 * user is kept as JSON in the "lep_net_user" preference.
 */
public class LepNetUser {

    @SerializedName("uid")
    private String userId;

    @SerializedName("token")
    private String token;

    @SerializedName("username")
    private String username;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
