/*
 * Wraps the list of accounts that Gson reads from the "accounts" key, so it can be passed between
 * components as a Parcelable. The list is parcelled as a typed list, and each Account's contents
 * are written and then rebuilt with Account.CREATOR.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareInfo implements Parcelable {
    @SerializedName("accounts")
    private List<Account> accounts;

    public ShareInfo(List<Account> accounts) {
        this.accounts = accounts;
    }

    protected ShareInfo(Parcel in) {
        // Must pair with writeTypedList in writeToParcel; a null list written there comes back as
        // null.
        accounts = in.createTypedArrayList(Account.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
