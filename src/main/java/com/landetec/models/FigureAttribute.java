/*
 * Holds one editable attribute: its type, two display titles, a placeholder and the current value.
 * It is created only through Builder, or by unparcelling, and afterwards only the value can
 * change. The parcel constructor reads the five strings in the order writeToParcel writes them.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A figure property edited like a field: "photo_copyright", "weblink" or "date_observed". Built on
 * the device only and passed to the edit fragments in a Bundle; never sent as JSON.
 */
public class FigureAttribute implements Parcelable {

    private String attributeType;
    private String title;
    private String titleLowerCase;
    private String placeholder;
    private String value;

    /**
     * No builder value is required, so any that were never set stay null.
     */
    private FigureAttribute(Builder builder) {
        attributeType = builder.attributeType;
        title = builder.title;
        titleLowerCase = builder.titleLowerCase;
        placeholder = builder.placeholder;
        value = builder.value;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLowerCase() {
        return titleLowerCase;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getValue() {
        return value;
    }

    /**
     * The only setter; type, titles and placeholder are fixed once built.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Must keep the same order as writeToParcel, or values land in the wrong fields.
     */
    protected FigureAttribute(Parcel in) {
        attributeType = in.readString();
        title = in.readString();
        titleLowerCase = in.readString();
        placeholder = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeType);
        dest.writeString(title);
        dest.writeString(titleLowerCase);
        dest.writeString(placeholder);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild attributes, one at a time or as arrays,
     * from a Parcel.
     */
    public static final Creator<FigureAttribute> CREATOR = new Creator<FigureAttribute>() {
        @Override
        public FigureAttribute createFromParcel(Parcel in) {
            return new FigureAttribute(in);
        }

        @Override
        public FigureAttribute[] newArray(int size) {
            return new FigureAttribute[size];
        }
    };

    /**
     * Each setter stores its value and returns the same builder for chaining; build can run
     * repeatedly, making a new attribute each time from the current values.
     */
    public static final class Builder {
        private String attributeType;
        private String title;
        private String titleLowerCase;
        private String placeholder;
        private String value;

        public Builder() {
        }

        public Builder attributeType(String val) {
            attributeType = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder titleLowerCase(String val) {
            titleLowerCase = val;
            return this;
        }

        public Builder placeholder(String val) {
            placeholder = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }

        public FigureAttribute build() {
            return new FigureAttribute(this);
        }
    }
}
