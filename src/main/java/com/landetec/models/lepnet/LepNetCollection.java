/*
 * Model for one collection that is both filled by Gson and passed between Android components as a
 * Parcelable. Gson reads CollectionName, CollectionCode and InstituionCode from JSON. The id has
 * no serialized name, so Gson maps it by its field name, and setId can replace it later. The
 * Parcel constructor and writeToParcel move the same four strings in the same order: id, name,
 * code, then institution code.
 */
package com.landetec.models.lepnet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LepNetCollection implements Parcelable {

    @SerializedName("CollectionName")
    private String collectionName;

    @SerializedName("CollectionCode")
    private String collectionCode;

    @SerializedName("InstituionCode")
    private String instituionCode;

    /**
     * With no SerializedName, Gson matches this field to a JSON key named exactly id.
     */
    private String id;

    public LepNetCollection(String id) {
        this.id = id;
    }

    /**
     * Reads must follow the exact order of writeToParcel; swapping two reads silently puts each
     * string into the wrong field.
     */
    protected LepNetCollection(Parcel parcel) {
        this.id = parcel.readString();
        this.collectionName = parcel.readString();
        this.collectionCode = parcel.readString();
        this.instituionCode = parcel.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getCollectionCode() {
        return collectionCode;
    }

    public String getInstituionCode() {
        return instituionCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.collectionName);
        dest.writeString(this.collectionCode);
        dest.writeString(this.instituionCode);
    }

    public static final Creator<LepNetCollection> CREATOR = new Creator<LepNetCollection>() {
        @Override
        public LepNetCollection createFromParcel(Parcel source) {
            return new LepNetCollection(source);
        }

        @Override
        public LepNetCollection[] newArray(int size) {
            return new LepNetCollection[size];
        }
    };
}
