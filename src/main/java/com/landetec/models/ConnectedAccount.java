/*
 * Models one linked external account for Gson, with a Builder for request bodies and setters for
 * values filled in afterwards. Parcelable lets it be passed between Android components. The
 * Builder covers nine of the eleven fields, and the parcel code writes and reads all eleven
 * strings in one fixed order.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An account of another service (facebook, twitter, inat, lepnet) linked to the user. It is the
 * body of POST users/authenticate/ and users/connected_accounts/, and an entry of the accounts
 * list. Also parsed from Facebook's Graph /me reply (id, first_name, last_name, name, email); those
 * profile values only prefill sign-up. Null fields are left out of the JSON.
 */
public class ConnectedAccount implements Parcelable {

    /**
     * Never set by the Builder; only Gson, the parcel constructor or setId fill it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("service_type")
    private String serviceType;

    @SerializedName("token")
    private String token;

    /**
     * Twitter only: the OAuth token secret that goes with token.
     */
    @SerializedName("oauth_token_secret")
    private String twitterOauthToken;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("avatar_url")
    private String avatarUrl;

    /**
     * Leaves every field null; values arrive through the setters or from Gson.
     */
    public ConnectedAccount() {
    }

    /**
     * Copies the nine builder values; id and name are not in the Builder, so a built account has
     * both null until setId or setName is called.
     */
    private ConnectedAccount(Builder builder) {
        accountId = builder.accountId;
        serviceType = builder.serviceType;
        token = builder.token;
        twitterOauthToken = builder.twitterOauthToken;
        username = builder.username;
        firstName = builder.firstName;
        lastName = builder.lastName;
        email = builder.email;
        avatarUrl = builder.avatarUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTwitterOauthToken() {
        return twitterOauthToken;
    }

    public void setTwitterOauthToken(String twitterOauthToken) {
        this.twitterOauthToken = twitterOauthToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them; a new field must be
     * added at the same position in both methods or every later value shifts.
     */
    protected ConnectedAccount(Parcel in) {
        id = in.readString();
        accountId = in.readString();
        serviceType = in.readString();
        token = in.readString();
        twitterOauthToken = in.readString();
        username = in.readString();
        name = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * Writes every field, including nulls, which Parcel.writeString records so that readString
     * gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(accountId);
        dest.writeString(serviceType);
        dest.writeString(token);
        dest.writeString(twitterOauthToken);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(avatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild accounts from a Parcel, either one at
     * a time or as arrays.
     */
    public static final Creator<ConnectedAccount> CREATOR = new Creator<ConnectedAccount>() {
        @Override
        public ConnectedAccount createFromParcel(Parcel in) {
            return new ConnectedAccount(in);
        }

        @Override
        public ConnectedAccount[] newArray(int size) {
            return new ConnectedAccount[size];
        }
    };

    /**
     * Each setter stores its value and returns the same builder for chaining; nothing is
     * validated, so build accepts any mix, including no values at all.
     */
    public static final class Builder {
        private String accountId;
        private String serviceType;
        private String token;
        private String twitterOauthToken;
        private String username;
        private String firstName;
        private String lastName;
        private String email;
        private String avatarUrl;

        public Builder() {
        }

        public Builder accountId(String val) {
            accountId = val;
            return this;
        }

        public Builder serviceType(String val) {
            serviceType = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder twitterOauthToken(String val) {
            twitterOauthToken = val;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder firstName(String val) {
            firstName = val;
            return this;
        }

        public Builder lastName(String val) {
            lastName = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder avatarUrl(String val) {
            avatarUrl = val;
            return this;
        }

        /**
         * Each call makes a new account from the builder's current values, so one builder can
         * produce several accounts.
         */
        public ConnectedAccount build() {
            return new ConnectedAccount(this);
        }
    }
}
