/*
 * Gson request body with only the email address, under the "email" key.
 */
package com.landetec.models;

import com.google.gson.annotations.SerializedName;

public class PasswordResetRequest {
    @SerializedName("email")
    private String email;

    public PasswordResetRequest(String email) {
        this.email = email;
    }
}
