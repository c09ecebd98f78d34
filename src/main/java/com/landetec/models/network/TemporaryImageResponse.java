/*
 * Holds the result of a temporary image upload, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the six fields in the same order, because a Parcel is read back by
 * position. getCopy gives a separate instance with the same values.
 */
package com.landetec.models.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TemporaryImageResponse implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<TemporaryImageResponse> CREATOR = new Creator<TemporaryImageResponse>() {
        @Override
        public TemporaryImageResponse createFromParcel(Parcel in) {
            return new TemporaryImageResponse(in);
        }

        @Override
        public TemporaryImageResponse[] newArray(int size) {
            return new TemporaryImageResponse[size];
        }
    };

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("thumbnail_url")
    private String thumnailUrl;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("part_id")
    private String partId;

    @SerializedName("thumbnail_1000_url")
    private String thumbnail1000Url;

    public TemporaryImageResponse() {
    }

    /**
     * Reads the two ints and then the four strings in exactly the order writeToParcel writes them.
     * Reordering only one side would put values into the wrong fields.
     */
    protected TemporaryImageResponse(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        thumnailUrl = in.readString();
        imageUrl = in.readString();
        partId = in.readString();
        thumbnail1000Url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(thumnailUrl);
        dest.writeString(imageUrl);
        dest.writeString(partId);
        dest.writeString(thumbnail1000Url);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getThumnailUrl() {
        return thumnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPartId() {
        return partId;
    }

    public String getThumbnail1000Url() {
        return thumbnail1000Url;
    }

    /**
     * Copies each field one by one into a new instance. The fields are ints and immutable strings,
     * so the copy shares no mutable state with this object.
     */
    public TemporaryImageResponse getCopy() {
        TemporaryImageResponse temporaryImageResponse = new TemporaryImageResponse();
        temporaryImageResponse.width = this.width;
        temporaryImageResponse.height = this.height;
        temporaryImageResponse.thumnailUrl = this.thumnailUrl;
        temporaryImageResponse.imageUrl = this.imageUrl;
        temporaryImageResponse.partId = this.partId;
        temporaryImageResponse.thumbnail1000Url = this.thumbnail1000Url;

        return temporaryImageResponse;
    }
}
