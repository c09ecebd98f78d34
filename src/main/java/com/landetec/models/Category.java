/*
 * Category model that can be filled from JSON by Gson, rebuilt from a Parcel through CREATOR, or
 * made with the Builder, which sets only id, name, parent list and bounding boxes. writeToParcel
 * and the Parcel constructor move the same fields in the same order, and each change to one must
 * be mirrored in the other. boundingBoxList is transient and is not parcelled, so it is lost both
 * in JSON and across a Parcel round trip. getBaseImageUrl chooses between two stored URLs rather
 * than returning its field directly.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.landetec.utils.PrismUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category model.
 *
 * Categories group figures and can reference their parent categories.
 */

public class Category implements Parcelable {

    /**
     * ID
     */
    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "subtitle")
    private String subtitle;

    /**
     * Primitive, so it is 0 when the JSON omits it; the same holds for the other int counts below.
     */
    @SerializedName(value = "width")
    private int width;

    @SerializedName(value = "height")
    private int height;

    @SerializedName(value = "photo_id")
    private String photoId;

    @SerializedName(value = "image_url")
    private String imageUrl;

    @SerializedName(value = "scientific_name")
    private String scientificName;

    /**
     * Nested Parcelable, written and read as a whole by writeParcelable and readParcelable.
     */
    @SerializedName(value = "image_crop_info")
    private ImageCropInfo imageCropInfo;

    @SerializedName(value = "is_empty")
    private boolean isEmpty;

    @SerializedName(value = "common_name")
    private String commonName;

    @SerializedName(value = "recursive_figure_count")
    private int recursiveFigureCount;

    @SerializedName(value = "base_image_url")
    private String baseImageUrl;

    @SerializedName(value = "figure_count")
    private int figureCount;

    @SerializedName(value = "child_category_count")
    private int childCategoryCount;

    /**
     * RGB values
     */
    @SerializedName(value = "dominant_color")
    private int[] dominantColor;

    @SerializedName(value = "parents")
    private String[] parents;

    /**
     * The parent_ids key is parsed into full Category objects, so each entry must be a JSON
     * object. The Builder can also set this list.
     */
    @SerializedName(value = "parent_ids")
    private List<Category> parentCategoryList;

    /**
     * Category keywords.
     */
    @SerializedName(value = "keywords")
    private String keywords;

    /**
     * Name of the parent category of this one.
     */
    @SerializedName(value = "parent_name")
    private String parentName;

    /**
     * Category model will also have a list of field objects matching it.
     */
    @SerializedName(value = "fields")
    private List<Field> fields;

    /**
     * Is container tells us if a given item is a container.
     */
    private boolean isContainer = false;

    /**
     * Bounding boxes of the category; not serialized.
     */
    private transient List<LatLngBound> boundingBoxList;

    /**
     * Only the four Builder values are copied; every other field keeps its default of null, 0 or
     * false.
     */
    private Category(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setParentCategoryList(builder.parentCategoryList);
        setBoundingBoxList(builder.boundingBoxList);
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two reads of the same
     * type would silently exchange values. boundingBoxList is not read and stays null.
     */
    protected Category(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        subtitle = in.readString();
        width = in.readInt();
        height = in.readInt();
        photoId = in.readString();
        imageUrl = in.readString();
        scientificName = in.readString();
        // Uses ImageCropInfo's class loader so that the nested Parcelable can be recreated. It
        // comes back null if it was written as null.
        imageCropInfo = in.readParcelable(ImageCropInfo.class.getClassLoader());
        // Booleans travel as one byte each: 1 for true and 0 for false.
        isEmpty = in.readByte() != 0;
        commonName = in.readString();
        recursiveFigureCount = in.readInt();
        baseImageUrl = in.readString();
        figureCount = in.readInt();
        childCategoryCount = in.readInt();
        dominantColor = in.createIntArray();
        parents = in.createStringArray();
        // Each parent is rebuilt through this same constructor via CREATOR, so nested parents also
        // lose their bounding boxes.
        parentCategoryList = in.createTypedArrayList(Category.CREATOR);
        keywords = in.readString();
        parentName = in.readString();
        fields = in.createTypedArrayList(Field.CREATOR);
        isContainer = in.readByte() != 0;
    }

    /**
     * Factory Android uses to rebuild Category instances and arrays from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * Write order must match the Parcel constructor field for field. boundingBoxList is
     * deliberately left out here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(photoId);
        dest.writeString(imageUrl);
        dest.writeString(scientificName);
        dest.writeParcelable(imageCropInfo, flags);
        dest.writeByte((byte) (isEmpty ? 1 : 0));
        dest.writeString(commonName);
        dest.writeInt(recursiveFigureCount);
        dest.writeString(baseImageUrl);
        dest.writeInt(figureCount);
        dest.writeInt(childCategoryCount);
        dest.writeIntArray(dominantColor);
        dest.writeStringArray(parents);
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
        dest.writeTypedList(parentCategoryList);
        dest.writeString(keywords);
        dest.writeString(parentName);
        dest.writeTypedList(fields);
        dest.writeByte((byte) (isContainer ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getScientificName() {
        return scientificName;
    }

    public ImageCropInfo getImageCropInfo() {
        return imageCropInfo;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public String getCommonName() {
        return commonName;
    }

    public int getRecursiveFigureCount() {
        return recursiveFigureCount;
    }

    /**
     * Returns null when baseImageUrl is null or empty. Returns baseImageUrl when it contains
     * PrismUtils.TRYPRISM. Otherwise it returns imageUrl instead. For example, a base URL that
     * lacks the marker yields imageUrl, which may itself be null.
     */
    public String getBaseImageUrl() {
        if(TextUtils.isEmpty(baseImageUrl)){
            return null;
        }
        if(baseImageUrl.contains(PrismUtils.TRYPRISM)){
            return baseImageUrl;
        }
        return imageUrl;
    }

    public int getFigureCount() {
        return figureCount;
    }

    public int getChildCategoryCount() {
        return childCategoryCount;
    }

    public int[] getDominantColor() {
        return dominantColor;
    }

    public String[] getParents() {
        return parents;
    }

    public void setParentCategoryList(List<Category> parentCategoryList) {
        this.parentCategoryList = parentCategoryList;
    }

    public List<Category> getParentCategoryList() {
        return parentCategoryList;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getParentName() {
        return parentName;
    }

    public List<Field> getFields() {
        return fields;
    }

    /**
     * Has no SerializedName, so it is normally set through setContainer. Unlike boundingBoxList,
     * it is parcelled.
     */
    public boolean isContainer() {
        return isContainer;
    }

    public void setContainer(boolean container) {
        isContainer = container;
    }

    public List<LatLngBound> getBoundingBoxList() {
        return boundingBoxList;
    }

    public void setBoundingBoxList(List<LatLngBound> boundingBoxList) {
        this.boundingBoxList = boundingBoxList;
    }

    /**
     * Returns only the name, which is null for a Category built without one.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Fluent builder in which each setter returns this for chaining. Lists are stored by
     * reference, so a built Category shares the same list objects given to the builder.
     */
    public static final class Builder {

        private String id;
        private String name;
        private List<Category> parentCategoryList;
        private List<LatLngBound> boundingBoxList;

        public Builder() {
        }

        public Category.Builder name(String val) {
            name = val;
            return this;
        }

        public Category.Builder parentCategoryList(List<Category> val) {
            parentCategoryList = val;
            return this;
        }


        public Category.Builder id(String id) {
            this.id = id;
            return this;
        }
        public Category.Builder boundingBoxList(List<LatLngBound> val) {
            boundingBoxList = val;
            return this;
        }

        /**
         * Each call makes a new Category from the current builder values, and later builder
         * changes do not affect it.
         */
        public Category build() {
            return new Category(this);
        }
    }

}
