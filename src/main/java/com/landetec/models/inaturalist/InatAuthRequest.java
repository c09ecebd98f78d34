/*
 * Carries a username and password from its Builder into a Gson request body. grant_type is fixed
 * by its field initializer and nothing changes it.
 */
package com.landetec.models.inaturalist;

import com.google.gson.annotations.SerializedName;

/**
 * Body of iNaturalist's POST oauth/token/: a resource owner password grant.
 */
public class InatAuthRequest {

    @SerializedName("grant_type")
    private String grantType = "password";

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * Copies only the two builder values; grantType keeps the value from its initializer, which
     * runs before this body.
     */
    private InatAuthRequest(Builder builder) {
        username = builder.username;
        password = builder.password;
    }

    public static final class Builder {
        private String username;
        private String password;

        public Builder() {
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public InatAuthRequest build() {
            return new InatAuthRequest(this);
        }
    }
}
