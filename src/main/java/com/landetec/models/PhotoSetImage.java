/*
 * One image of a photo set: its key, two URLs, a type, pixel width and height, and an optional
 * crop. It can be filled by Gson, by the Builder, or from a Parcel. getCopy makes a copy whose
 * crop info can be changed on its own. PublishPhoto links its own crop info to this object through
 * setCropInfo, so the crop may be changed after creation.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoSetImage implements Parcelable {

    @SerializedName("pk")
    private String pk;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("base_image_url")
    private String baseImageUrl;
    @SerializedName("image_type")
    private String imageType;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    /**
     * The only mutable reference held here; it is parcelled as a nested Parcelable and deep-copied
     * by getCopy.
     */
    @SerializedName("crop_info")
    private ImageCropInfo cropInfo;

    public String getPk() {
        return pk;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public String getImageType() {
        return imageType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageCropInfo getCropInfo() {
        return cropInfo;
    }

    /**
     * Stores the given object itself, not a copy, so PublishPhoto.setImageCropInfo can make both
     * holders point at one shared crop.
     */
    public void setCropInfo(ImageCropInfo cropInfo) {
        this.cropInfo = cropInfo;
    }

    public PhotoSetImage() {
    }

    /**
     * Only reachable through Builder.build; any field the Builder never set keeps its default of
     * null or 0.
     */
    private PhotoSetImage(Builder builder) {
        pk = builder.pk;
        imageUrl = builder.imageUrl;
        baseImageUrl = builder.baseImageUrl;
        imageType = builder.imageType;
        width = builder.width;
        height = builder.height;
        cropInfo = builder.cropInfo;
    }

    /**
     * Fluent builder: each setter returns the same Builder, so calls chain and a later call for
     * the same field overwrites the earlier value.
     */
    public static final class Builder {
        private String pk;
        private String imageUrl;
        private String baseImageUrl;
        private String imageType;
        private int width;
        private int height;
        private ImageCropInfo cropInfo;

        public Builder() {
        }

        public Builder pk(String val) {
            pk = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder baseImageUrl(String val) {
            baseImageUrl = val;
            return this;
        }

        public Builder imageType(String val) {
            imageType = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder cropInfo(ImageCropInfo val) {
            cropInfo = val;
            return this;
        }

        public PhotoSetImage build() {
            return new PhotoSetImage(this);
        }
    }

    public static final Creator<PhotoSetImage> CREATOR = new Creator<PhotoSetImage>() {
        @Override
        public PhotoSetImage createFromParcel(Parcel in) {
            return new PhotoSetImage(in);
        }

        @Override
        public PhotoSetImage[] newArray(int size) {
            return new PhotoSetImage[size];
        }
    };

    /**
     * Strings are shared because they are immutable, while the crop is copied through its own
     * getCopy. Editing the copy's crop therefore leaves this image untouched. This expects
     * cropInfo to be set.
     */
    public PhotoSetImage getCopy() {
        PhotoSetImage photoSetImage = new PhotoSetImage();

        photoSetImage.pk = pk;
        photoSetImage.imageUrl = imageUrl;
        photoSetImage.baseImageUrl = baseImageUrl;
        photoSetImage.imageType = imageType;
        photoSetImage.width = width;
        photoSetImage.height = height;
        photoSetImage.cropInfo = cropInfo.getCopy();

        return photoSetImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(imageUrl);
        dest.writeString(baseImageUrl);
        dest.writeString(imageType);
        dest.writeInt(width);
        dest.writeInt(height);
        // writeParcelable also records the class name and accepts null, which is why the reader
        // passes ImageCropInfo's class loader.
        dest.writeParcelable(cropInfo, flags);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them.
     */
    protected PhotoSetImage(Parcel in) {
        pk = in.readString();
        imageUrl = in.readString();
        baseImageUrl = in.readString();
        imageType = in.readString();
        width = in.readInt();
        height = in.readInt();
        cropInfo = in.readParcelable(ImageCropInfo.class.getClassLoader());
    }

}
