/*
 * A group of images under one key, with optional keywords, read by Gson from the "images" array
 * and passed around as a Parcelable. Each image is a PhotoSetImage. It is parcelled through that
 * class's own CREATOR, so the image list survives a parcel round trip as new PhotoSetImage
 * objects.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoSet implements Parcelable {

    @SerializedName("pk")
    private String pk;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("images")
    private List<PhotoSetImage> photoSetImages;

    /**
     * Keywords are left null when built this way; they are only set by Gson or by the Parcel
     * constructor.
     */
    public PhotoSet(String pk, List<PhotoSetImage> photoSetImages) {
        this.pk = pk;
        this.photoSetImages = photoSetImages;
    }

    public String getPk() {
        return pk;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<PhotoSetImage> getPhotoSetImages() {
        return photoSetImages;
    }

    public static final Creator<PhotoSet> CREATOR = new Creator<PhotoSet>() {
        @Override
        public PhotoSet createFromParcel(Parcel in) {
            return new PhotoSet(in);
        }

        @Override
        public PhotoSet[] newArray(int size) {
            return new PhotoSet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(keywords);
        // A typed list writes only each element's contents, not its class name, so the reader must
        // supply PhotoSetImage.CREATOR to rebuild them.
        dest.writeTypedList(photoSetImages);
    }

    protected PhotoSet(Parcel in) {
        pk = in.readString();
        keywords = in.readString();
        // Must read the same three values in the same order they were written; a null list written
        // by writeTypedList comes back as null.
        photoSetImages = in.createTypedArrayList(PhotoSetImage.CREATOR);
    }
}
