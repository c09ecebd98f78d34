/*
 * Holds one catalog number string, which Gson fills from the "catalog_number" JSON key, and
 * carries it between Android components as a Parcelable. The parcel holds only that one string, so
 * the Parcel constructor and writeToParcel must stay in step.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LastCatalogNumber implements Parcelable {

    @SerializedName("catalog_number")
    private String catalogNumber;

    public LastCatalogNumber() {
    }

    protected LastCatalogNumber(Parcel in) {
        catalogNumber = in.readString();
    }

    public static final Creator<LastCatalogNumber> CREATOR = new Creator<LastCatalogNumber>() {
        @Override
        public LastCatalogNumber createFromParcel(Parcel in) {
            return new LastCatalogNumber(in);
        }

        @Override
        public LastCatalogNumber[] newArray(int size) {
            return new LastCatalogNumber[size];
        }
    };

    public String getCatalogNumber() {
        return catalogNumber;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catalogNumber);
    }
}
