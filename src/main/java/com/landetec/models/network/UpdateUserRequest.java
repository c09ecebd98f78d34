/*
 * Request body for updating a user, serialized by Gson as an object with "user_id" and "user" keys
 * and assembled through its nested Builder.
 */
package com.landetec.models.network;

import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

public class UpdateUserRequest {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user")
    private User user;

    /**
     * Only the Builder can construct this; any field never set on the Builder stays null.
     */
    private UpdateUserRequest(Builder builder) {
        this.userId = builder.userId;
        this.user = builder.user;
    }

    public static final class Builder {

        private String userId;
        private User user;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public UpdateUserRequest build() {
            return new UpdateUserRequest(this);
        }
    }
}
