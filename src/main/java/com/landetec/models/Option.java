/*
 * A selectable choice with an id, an owning category id, its text and an editable flag, filled by
 * Gson and passed around as a Parcelable. The parcel layout is a flag byte, category id, id and
 * text, in that order.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Option implements Parcelable {
    @SerializedName("is_editable")
    private boolean isEditable;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("id")
    private int id;
    @SerializedName("option")
    private String option;

    public Option() {
    }

    /**
     * Reads must follow the exact order writeToParcel uses; swapping two reads of the same type
     * would silently mix up values instead of failing.
     */
    protected Option(Parcel in) {
        // The flag travels as one byte, so any nonzero byte reads back as true.
        isEditable = in.readByte() != 0;
        categoryId = in.readString();
        id = in.readInt();
        option = in.readString();
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public boolean isEditable() {
        return isEditable;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, which the Parcel constructor turns back into a
        // boolean.
        dest.writeByte((byte) (isEditable ? 1 : 0));
        dest.writeString(categoryId);
        dest.writeInt(id);
        dest.writeString(option);
    }
}
