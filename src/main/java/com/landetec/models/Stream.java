/*
 * Holds one stream as Gson fills it from the JSON keys named in @SerializedName: base image URL,
 * name, crop info, photo count, subdomain, commercial flag and id. It is Parcelable so it can be
 * passed through Android Parcels. writeToParcel writes the fields in a fixed order, and CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads them back in that
 * same order. The getters only expose the fields, and nothing in the class changes them after
 * construction.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A stream
 */
public class Stream implements Parcelable
{
    @SerializedName("base_image_url")
    private String baseImageUrl;
    
    @SerializedName("name")
    private String name;
    
    @SerializedName("image_crop_info")
    private ImageCropInfo imageCropInfo;
    
    @SerializedName("photo_count")
    private int photoCount;
    
    @SerializedName("subdomain")
    private String subdomain;
    
    @SerializedName("is_commercial")
    private boolean isCommercial;
    
    @SerializedName("id")
    private String id;

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores values without
     * names.
     */
    protected Stream(Parcel in) {
        baseImageUrl = in.readString();
        name = in.readString();
        imageCropInfo = in.readParcelable(ImageCropInfo.class.getClassLoader());
        photoCount = in.readInt();
        subdomain = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isCommercial = in.readByte() != 0;
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseImageUrl);
        dest.writeString(name);
        dest.writeParcelable(imageCropInfo, flags);
        dest.writeInt(photoCount);
        dest.writeString(subdomain);
        dest.writeByte((byte) (isCommercial ? 1 : 0));
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel in) {
            return new Stream(in);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public String getName() {
        return name;
    }

    public ImageCropInfo getImageCropInfo() {
        return imageCropInfo;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public boolean isCommercial() {
        return isCommercial;
    }

    public String getId() {
        return id;
    }
}
