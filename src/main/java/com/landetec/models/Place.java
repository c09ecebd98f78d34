/*
 * A map place that Gson fills from JSON, with a name, coordinates, its parent chain, zoom level,
 * review flag and other text attributes. It can also be built with the Builder or moved across
 * components as a Parcelable. getFormattingParentName turns the parent names into one display
 * line. The parcel writes every field in declaration order, and the Parcel constructor must read
 * them back in exactly that order. None of the lists are copied, so a list a caller passes in
 * stays shared with that caller.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Place implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("parent_name")
    private String parentName;
    @SerializedName("coordinates")
    private List<Double> coordinates;
    @SerializedName("name")
    private String placeName;
    @SerializedName("parent_names")
    private List<String> parentNames;
    @SerializedName("zoom_level")
    private int zoomLevel;
    @SerializedName("needs_review")
    private boolean needsReview;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("parents")
    private List<String> parents;
    @SerializedName("place_hash")
    private String placeHash;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("type")
    private String type;
    @SerializedName("google_place_id")
    private String googlePlaceId;

    /**
     * Sets only coordinates and name; every other field stays null, 0 or false, including
     * parentNames.
     */
    public Place(List<Double> coordinates, String placeName) {
        this.coordinates = coordinates;
        this.placeName = placeName;
    }

    /**
     * Copies every Builder field through the public setters, so any logic later added to a setter
     * also applies to built places.
     */
    private Place(Builder builder) {
        setId(builder.id);
        setParentName(builder.parentName);
        setCoordinates(builder.coordinates);
        setPlaceName(builder.placeName);
        setParentNames(builder.parentNames);
        setZoomLevel(builder.zoomLevel);
        setNeedsReview(builder.needsReview);
        setParentId(builder.parentId);
        setParents(builder.parents);
        setPlaceHash(builder.placeHash);
        setKeywords(builder.keywords);
        setType(builder.type);
        setGooglePlaceId(builder.googlePlaceId);
    }

    public String getId() {
        return id;
    }

    public String getParentName() {
        return parentName;
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * Walks parentNames from the last entry down to index 1, never including index 0, and joins
     * them with ", ". For example, ["A", "B", "C"] gives "C, B", and a list of one or zero entries
     * gives "". parentNames must be set, which the two-argument constructor does not do. A comma
     * is only added once the text so far is non-empty, so a leading empty name produces no stray
     * separator.
     */
    public String getFormattingParentName() {
        String parentName = "";

        for (int i = parentNames.size() - 1; i > 0; i--) {
            if (!TextUtils.isEmpty(parentName)) {
                parentName += ", ";
            }
            parentName += parentNames.get(i);
        }

        return parentName;
    }

    public List<String> getParentNames() {
        return parentNames;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public boolean isNeedsReview() {
        return needsReview;
    }

    public String getParentId() {
        return parentId;
    }

    public List<String> getParents() {
        return parents;
    }

    public String getPlaceHash() {
        return placeHash;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getType() {
        return type;
    }

    /**
     * No-argument constructor, so Gson and callers can create an empty place and fill it through
     * setters.
     */
    public Place() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setParentNames(List<String> parentNames) {
        this.parentNames = parentNames;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setNeedsReview(boolean needsReview) {
        this.needsReview = needsReview;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParents(List<String> parents) {
        this.parents = parents;
    }

    public void setPlaceHash(String placeHash) {
        this.placeHash = placeHash;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    /**
     * Fluent builder mirroring every field of Place; unset fields default to null, 0 or false, and
     * the lists passed in are stored as given.
     */
    public static final class Builder {
        private String id;
        private String parentName;
        private List<Double> coordinates;
        private String placeName;
        private List<String> parentNames;
        private int zoomLevel;
        private boolean needsReview;
        private String parentId;
        private List<String> parents;
        private String placeHash;
        private String keywords;
        private String type;
        private String googlePlaceId;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder parentName(String val) {
            parentName = val;
            return this;
        }

        public Builder coordinates(List<Double> val) {
            coordinates = val;
            return this;
        }

        public Builder placeName(String val) {
            placeName = val;
            return this;
        }

        public Builder parentNames(List<String> val) {
            parentNames = val;
            return this;
        }

        public Builder zoomLevel(int val) {
            zoomLevel = val;
            return this;
        }

        public Builder needsReview(boolean val) {
            needsReview = val;
            return this;
        }

        public Builder parentId(String val) {
            parentId = val;
            return this;
        }

        public Builder parents(List<String> val) {
            parents = val;
            return this;
        }

        public Builder placeHash(String val) {
            placeHash = val;
            return this;
        }

        public Builder keywords(String val) {
            keywords = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder googlePlaceId(String val) {
            googlePlaceId = val;
            return this;
        }

        /**
         * Each call makes a new Place, but the Builder's lists end up shared with every Place it
         * builds.
         */
        public Place build() {
            return new Place(this);
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * coordinates go through the generic writeList, which tags each Double with its type, while
     * the two name lists use the compact string-list form. The boolean is stored as a byte, 1 or
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parentName);
        dest.writeList(coordinates);
        dest.writeString(placeName);
        dest.writeStringList(parentNames);
        dest.writeInt(zoomLevel);
        dest.writeByte((byte) (needsReview ? 1 : 0));
        dest.writeString(parentId);
        dest.writeStringList(parents);
        dest.writeString(placeHash);
        dest.writeString(keywords);
        dest.writeString(type);
        dest.writeString(googlePlaceId);
    }

    /**
     * The field order here must match writeToParcel one for one.
     */
    protected Place(Parcel in) {
        id = in.readString();
        parentName = in.readString();
        // readList fills an existing list instead of returning one, so it is created first. A null
        // coordinates list that was written therefore comes back as an empty list, not as null.
        coordinates = new ArrayList<Double>();
        in.readList(coordinates, Double.class.getClassLoader());
        placeName = in.readString();
        // Unlike coordinates, createStringArrayList returns null when a null list was written.
        parentNames = in.createStringArrayList();
        zoomLevel = in.readInt();
        needsReview = in.readByte() != 0;
        parentId = in.readString();
        parents = in.createStringArrayList();
        placeHash = in.readString();
        keywords = in.readString();
        type = in.readString();
        googlePlaceId = in.readString();
    }
}
