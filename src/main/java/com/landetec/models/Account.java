/*
 * Holds a service type and token pair that Gson maps through the SerializedName keys and that
 * Android passes between components as a Parcelable. The parcel constructor reads the two strings
 * in the same order writeToParcel writes them, so reordering only one side swaps the two values.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A service account a new figure is also shared to, inside ShareInfo's "accounts" list, e.g.
 * ("inat", token).
 */
public class Account implements Parcelable {

    @SerializedName("service_type")
    private String serviceType;

    @SerializedName("token")
    private String token;

    public Account(String serviceType, String token) {
        this.serviceType = serviceType;
        this.token = token;
    }

    protected Account(Parcel in) {
        serviceType = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceType);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
