/*
 * Maps a photo record to and from JSON through Gson and carries it between Android components as a
 * Parcelable. Besides plain getters and setters, copyFields turns a list of edited Field objects
 * into the field_values map: getValue picks a JsonPrimitive by the field's type, and joined
 * flattens list-valued types into one string. The parcel constructor mirrors writeToParcel field
 * by field, with a presence byte for coordinates. field_values alone is left out of the parcel.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.landetec.models.network.FieldValue;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A published photo ("figure") as the API sends it under "photo"/"photos", and the draft the
 * publish flow builds and sends back.
 */
public class Figure implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("description")
    private String description;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user")
    private User user;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category")
    private Category category;

    @SerializedName("base_image_url")
    private String baseImageUrl;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("image_crop_info")
    private ImageCropInfo imageCropInfo;

    /**
     * RGB values
     */
    @SerializedName("dominant_color")
    private int[] dominantColor;

    @SerializedName("is_chromatype")
    private boolean isChromatype;

    @SerializedName("is_private")
    private boolean isPrivate;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("liked_by_authenticated_user")
    private boolean likedByAuthenticatedUser;

    /**
     * Server timestamp, "EEE, dd MMM yyyy HH:mm:ss Z".
     */
    @SerializedName("creation_date")
    private String creationDate;

    /**
     * Date of observation, "yyyy-MM-dd".
     */
    @SerializedName("capture_date")
    private String captureDate;

    @SerializedName("copyright")
    private String copyright;

    @SerializedName("weblink")
    private String weblink;

    @SerializedName("catalog_number")
    private String catalogNumber;

    @SerializedName("inat_observation_id")
    private String inatObservationId;

    /**
     * Latitude first, then longitude.
     */
    @SerializedName("coordinates")
    private List<Double> coordinates;

    @SerializedName("place")
    private Place place;

    /**
     * placeId and placeName have setters but no getters in this class, so they are only ever
     * written to it.
     */
    @SerializedName("place_id")
    private String placeId;

    @SerializedName("place_name")
    private String placeName;

    /**
     * copyFields reads a list of the same Field type, usually this one after editing, to fill
     * fieldValues.
     */
    @SerializedName("fields")
    private List<Field> fields;

    @SerializedName("photo_sets")
    private List<PhotoSet> photoSets;

    @SerializedName("share_info")
    private ShareInfo shareInfo;

    /**
     * Field values keyed by field id, filled by copyFields for sending only. FieldValueAdapter can
     * write but not read them, so a response must not carry this key. Not parcelled.
     */
    @SerializedName("field_values")
    private Map<String, FieldValue> fieldValues;

    /**
     * Creates an empty figure: objects and strings null, numbers zero and flags false.
     */
    public Figure() {
    }

    /**
     * Puts the value of every updated field (one holding a value or one the user cleared) into
     * field_values under the field's id. Multi values are sent as one comma-separated string,
     * since FieldValueAdapter writes single values only.
     */
    public void copyFields(List<Field> fields) {
        // A new map on each call, so entries from an earlier call never linger; with a null list
        // the result is an empty map rather than null.
        fieldValues = new HashMap<>();
        if (fields == null) {
            return;
        }
        for (Field field : fields) {
            // Fields without an id are skipped because the id is the map key; fields not flagged
            // as updated are left out of the map.
            if (field.getId() != null && field.isUpdated()) {
                // getValue can return null for a cleared field; the entry is still put, holding a
                // null value next to the field's units.
                fieldValues.put(field.getId(), new FieldValue(getValue(field), field.getUnits()));
            }
        }
    }

    private static JsonElement getValue(Field field) {
        // A null type is replaced before the switch because switching on a null String throws
        // NullPointerException.
        String type = field.getFieldType() == null ? "" : field.getFieldType();
        // Single-valued types wrap their value in a JsonPrimitive, or give null when unset;
        // multi-valued types go through joined, and any other type gives null. Example: a NUMBER
        // field holding 12.5 yields the primitive 12.5.
        switch (type) {
            case Field.FieldType.STRING:
                return field.getStringValue() == null ? null : new JsonPrimitive(field.getStringValue());
            case Field.FieldType.NUMBER:
                return field.getNumberValue() == null ? null : new JsonPrimitive(field.getNumberValue());
            case Field.FieldType.CHOICE:
                return field.getChoiceValue() == null ? null : new JsonPrimitive(field.getChoiceValue());
            case Field.FieldType.MULTI_STRING:
                return joined(field.getMultiStringValues());
            case Field.FieldType.MULTI_CHOICE:
                return joined(field.getMultiChoiceValues());
            default:
                return null;
        }
    }

    /**
     * Example: the list ["red", "blue"] becomes the primitive "red,blue" (each element through
     * toString); a null or empty list gives null, just like a cleared single value.
     */
    private static JsonElement joined(List<?> values) {
        return values == null || values.isEmpty() ? null : new JsonPrimitive(TextUtils.join(",", values));
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageCropInfo getImageCropInfo() {
        return imageCropInfo;
    }

    public int[] getDominantColor() {
        return dominantColor;
    }

    public boolean isChromatype() {
        return isChromatype;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLikedByAuthenticatedUser() {
        return likedByAuthenticatedUser;
    }

    public void setLikedByAuthenticatedUser(boolean likedByAuthenticatedUser) {
        this.likedByAuthenticatedUser = likedByAuthenticatedUser;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getWeblink() {
        return weblink;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }

    public String getCatalogNumber() {
        return catalogNumber;
    }

    public void setCatalogNumber(String catalogNumber) {
        this.catalogNumber = catalogNumber;
    }

    public String getInatObservationId() {
        return inatObservationId;
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public List<PhotoSet> getPhotoSets() {
        return photoSets;
    }

    public void setPhotoSets(List<PhotoSet> photoSets) {
        this.photoSets = photoSets;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Reads in the order writeToParcel writes. fieldValues is not parcelled.
     */
    protected Figure(Parcel in) {
        id = in.readString();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        userId = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        categoryId = in.readString();
        category = in.readParcelable(Category.class.getClassLoader());
        baseImageUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        imageCropInfo = in.readParcelable(ImageCropInfo.class.getClassLoader());
        // createIntArray returns null when writeIntArray was given null, so a missing dominant
        // color stays null.
        dominantColor = in.createIntArray();
        // Each boolean is read from one byte, 0 meaning false, matching the 1 or 0 byte that
        // writeToParcel writes.
        isChromatype = in.readByte() != 0;
        isPrivate = in.readByte() != 0;
        likeCount = in.readInt();
        commentCount = in.readInt();
        likedByAuthenticatedUser = in.readByte() != 0;
        creationDate = in.readString();
        captureDate = in.readString();
        copyright = in.readString();
        weblink = in.readString();
        catalogNumber = in.readString();
        inatObservationId = in.readString();
        // Matches the presence byte written before the list; when it is 0 nothing more is read,
        // and coordinates stays null.
        if (in.readByte() != 0) {
            coordinates = new ArrayList<>();
            // Each element is read with the Double class loader, matching writeList, which tags
            // every value with its type.
            in.readList(coordinates, Double.class.getClassLoader());
        }
        place = in.readParcelable(Place.class.getClassLoader());
        placeId = in.readString();
        placeName = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null fields
        // or photoSets list survives the round trip.
        fields = in.createTypedArrayList(Field.CREATOR);
        photoSets = in.createTypedArrayList(PhotoSet.CREATOR);
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    /**
     * This write order is the contract that Figure(Parcel) reads back; any change must be made at
     * the same position in both, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(userId);
        // Nested parcelables are written with their class name, which is why the constructor reads
        // them back with the matching class loader.
        dest.writeParcelable(user, flags);
        dest.writeString(categoryId);
        dest.writeParcelable(category, flags);
        dest.writeString(baseImageUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(imageCropInfo, flags);
        dest.writeIntArray(dominantColor);
        dest.writeByte((byte) (isChromatype ? 1 : 0));
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeByte((byte) (likedByAuthenticatedUser ? 1 : 0));
        dest.writeString(creationDate);
        dest.writeString(captureDate);
        dest.writeString(copyright);
        dest.writeString(weblink);
        dest.writeString(catalogNumber);
        dest.writeString(inatObservationId);
        // A presence byte keeps a null coordinate list null after the round trip.
        dest.writeByte((byte) (coordinates == null ? 0 : 1));
        if (coordinates != null) {
            dest.writeList(coordinates);
        }
        dest.writeParcelable(place, flags);
        dest.writeString(placeId);
        dest.writeString(placeName);
        dest.writeTypedList(fields);
        dest.writeTypedList(photoSets);
        dest.writeParcelable(shareInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild figures, one at a time or as arrays, from
     * a Parcel.
     */
    public static final Creator<Figure> CREATOR = new Creator<Figure>() {
        @Override
        public Figure createFromParcel(Parcel in) {
            return new Figure(in);
        }

        @Override
        public Figure[] newArray(int size) {
            return new Figure[size];
        }
    };
}
