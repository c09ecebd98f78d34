/*
 * Gson response that exposes the single user object as a User.
 */
package com.landetec.models.network;

import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

public class GetUserResponse {

    @SerializedName("user")
    User user;

    public User getUser() {
        return user;
    }
}
