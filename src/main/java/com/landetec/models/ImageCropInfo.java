/*
 * Parcelable, Gson-mapped crop rectangle of four doubles: x, y, width and height. It can be filled
 * from JSON, rebuilt from a Parcel, or made with the no-arg constructor plus setters. The Parcel
 * order is x, width, y, height rather than x, y, width, height, and the reader and writer must
 * keep that order. getCopy returns an independent duplicate.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageCropInfo implements Parcelable {

    @SerializedName(value = "x")
    private double x;

    @SerializedName(value = "width")
    private double width;

    @SerializedName(value = "y")
    private double y;

    @SerializedName(value = "height")
    private double height;

    /**
     * All four values start at 0.0; getCopy relies on this constructor.
     */
    public ImageCropInfo() {

    }

    public void setX(double x) {
        this.x = x;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Reads in the writer's order of x, width, y, height. Because every value is a double, a
     * mismatched order would swap values without any error.
     */
    protected ImageCropInfo(Parcel in) {
        x = in.readDouble();
        width = in.readDouble();
        y = in.readDouble();
        height = in.readDouble();
    }

    public static final Creator<ImageCropInfo> CREATOR = new Creator<ImageCropInfo>() {
        @Override
        public ImageCropInfo createFromParcel(Parcel in) {
            return new ImageCropInfo(in);
        }

        @Override
        public ImageCropInfo[] newArray(int size) {
            return new ImageCropInfo[size];
        }
    };

    /**
     * Write order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(x);
        dest.writeDouble(width);
        dest.writeDouble(y);
        dest.writeDouble(height);
    }

    public double getX() {
        return x;
    }

    public double getWidth() {
        return width;
    }

    public double getY() {
        return y;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Copies the four primitive fields directly, so changes to the copy never affect this
     * instance.
     */
    public ImageCropInfo getCopy() {
        ImageCropInfo copy = new ImageCropInfo();
        copy.x = this.x;
        copy.y = this.y;
        copy.width = this.width;
        copy.height = this.height;
        return copy;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
