/*
 * Holds the body that Gson writes for the new-user request, with one SignupUser under the "user"
 * key. A SignupUser can only be made through Builder.build(), because its constructor is private.
 * Its fields are then filled through the setters.
 */
package com.landetec.models.network;

import com.landetec.models.ConnectedAccount;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST users/: the new user under a top-level "user" key.
 */
public class SignUpRequest {

    /**
     * This is the only field of the body, so the JSON has the form {"user": {...}}.
     */
    @SerializedName("user")
    private SignupUser user;

    public SignUpRequest(SignupUser user) {
        this.user = user;
    }

    /**
     * Every field starts as null and keeps that value until its setter is called. Gson reads the
     * fields directly when it serializes the object.
     */
    public static class SignupUser {

        @SerializedName("name")
        private String name;

        @SerializedName("email")
        private String email;

        @SerializedName("username")
        private String username;

        @SerializedName("password")
        private String password;

        /**
         * Base64 JPEG.
         */
        @SerializedName("avatar_image")
        private String avatarImage;

        /**
         * The setter keeps the caller's list object, so any later change to that list appears in
         * the serialized body.
         */
        @SerializedName("connected_accounts")
        private List<ConnectedAccount> connectedAccountList;

        private SignupUser(Builder builder) {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * There is no matching getter. Gson reads the value only when it serializes the body.
         */
        public void setAvatarImage(String avatarImage) {
            this.avatarImage = avatarImage;
        }

        public void setConnectedAccountList(List<ConnectedAccount> connectedAccountList) {
            this.connectedAccountList = connectedAccountList;
        }

        /**
         * The builder holds no state. build() returns an empty SignupUser, ready for the setters.
         */
        public static final class Builder {

            public Builder() {
            }

            public SignupUser build() {
                return new SignupUser(this);
            }
        }
    }
}
