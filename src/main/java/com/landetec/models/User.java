/*
 * Holds a user's profile as Gson parses it from the JSON keys named in @SerializedName: counts,
 * flags, avatar and image references, recent Figure photos and account fields. Instances come from
 * three routes: Gson reflection through the private no-arg constructor, the nested Builder, or the
 * Parcel constructor behind CREATOR. writeToParcel and User(Parcel) share one fixed field order.
 * Every nullable Integer or Boolean is framed by a marker byte, so null survives the round trip.
 * The photo, following and follower count getters turn null into 0 and feed the comma-grouped
 * formatters, while the other wrapper getters pass null through.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.List;

public class User implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    /**
     * Boxed so that a missing JSON key stays null; getPhotoCount reports that case as 0.
     */
    @SerializedName("photo_count")
    private Integer photoCount;

    @SerializedName("followed_user_count")
    private Integer followedUserCount;
    
    @SerializedName("public_non_commercial_streams_count")
    private Integer publicNonCommercialStreamsCount;

    @SerializedName("public_commercial_streams_count")
    private Integer publicCommercialStreamsCount;

    @SerializedName("background_image")
    private String backgroundImage;

    @SerializedName("avatar_image")
    private String avatarImage;

    @SerializedName("avatar_image_url")
    private String avatarImageUrl;

    @SerializedName("is_private")
    private Boolean isPrivate;

    @SerializedName("avatar_thumbnail_url")
    private String avatarThumbnailUrl;

    @SerializedName("public_streams_count")
    private Integer publicStreamsCount;

    @SerializedName("unseen_activity_count")
    private Integer unseenActivityCount;

    @SerializedName("followed_by_authenticated_user")
    private Boolean followedByAuthenticatedUser;

    @SerializedName("is_superuser")
    private Boolean isSuperuser;

    /**
     * Raw List with no element type, and the only field with no slot in the parcel, so a User made
     * by createFromParcel has streams null.
     */
    @SerializedName("streams")
    private List streams;

    @SerializedName("follower_count")
    private Integer followerCount;

    @SerializedName("email")
    private String email;

    @SerializedName("is_pro")
    private Boolean isPro;

    @SerializedName("last_seen")
    private String lastSeen;

    @SerializedName("latest_photo")
    private Figure latestPhoto;


    @SerializedName("latest_photos")
    private List<Figure> latestPhotos;

    @SerializedName("password")
    private String password;

    /**
     * Not called within this class; it gives Gson a no-arg constructor to instantiate before it
     * fills the fields by reflection.
     */
    private User() {}

    /**
     * Copies each Builder field one to one. The three setter calls only assign, so they match
     * direct assignment. Any field never set on the Builder stays null here.
     */
    private User(Builder builder) {
        id = builder.id;
        name = builder.name;
        username = builder.username;
        photoCount = builder.photoCount;
        followedUserCount = builder.followedUserCount;
        publicNonCommercialStreamsCount = builder.publicNonCommercialStreamsCount;
        publicCommercialStreamsCount = builder.publicCommercialStreamsCount;
        avatarImage = builder.avatarImage;
        backgroundImage = builder.backgroundImage;
        setAvatarImageUrl(builder.avatarImageUrl);
        isPrivate = builder.isPrivate;
        avatarThumbnailUrl = builder.avatarThumbnailUrl;
        publicStreamsCount = builder.publicStreamsCount;
        setUnseenActivityCount(builder.unseenActivityCount);
        setFollowedByAuthenticatedUser(builder.followedByAuthenticatedUser);
        isSuperuser = builder.isSuperuser;
        streams = builder.streams;
        followerCount = builder.followerCount;
        email = builder.email;
        isPro = builder.isPro;
        lastSeen = builder.lastSeen;
        latestPhoto = builder.latestPhoto;
        latestPhotos = builder.latestPhotos;
        password = builder.password;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Takes a primitive, so once this is called the count can no longer be null.
     */
    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Unboxes behind a null guard, so an absent count reads as 0 instead of throwing
     * NullPointerException.
     */
    public int getPhotoCount() {
        return photoCount == null ? 0 : photoCount;
    }

    public void setFollowedUserCount(int followedUserCount) {
        this.followedUserCount = followedUserCount;
    }

    public int getFollowedUserCount() {
        return followedUserCount == null ? 0 : followedUserCount;
    }

    /**
     * Unlike getPhotoCount, this passes null through unchanged, so callers that unbox it must
     * check for null first.
     */
    public Integer getPublicNonCommercialStreamsCount() {
        return publicNonCommercialStreamsCount;
    }

    public Integer getPublicCommercialStreamsCount() {
        return publicCommercialStreamsCount;
    }

    public void setAvatarImageUrl(String avatarImageUrl) { this.avatarImageUrl = avatarImageUrl; }

    public String getAvatarImageUrl() { return avatarImageUrl; }

    /**
     * Returns the boxed flag, so null means no value was given; using it directly in an if would
     * throw when it is null.
     */
    public Boolean isPrivate() {
        return isPrivate;
    }

    public String getAvatarThumbnailUrl() { return avatarThumbnailUrl; }

    public Integer getPublicStreamsCount() {
        return publicStreamsCount;
    }

    public void setUnseenActivityCount(Integer unseenActivityCount) {
        this.unseenActivityCount = unseenActivityCount;
    }

    /**
     * Has no null guard, unlike the photo, following and follower counts.
     */
    public Integer getUnseenActivityCount() {
        return unseenActivityCount;
    }

    public void setFollowedByAuthenticatedUser(Boolean followedByAuthenticatedUser) {
        this.followedByAuthenticatedUser = followedByAuthenticatedUser;
    }

    public Boolean getFollowedByAuthenticatedUser() {
        return followedByAuthenticatedUser;
    }

    public Boolean getSuperuser() {
        return isSuperuser;
    }

    public List getStreams() {
        return streams;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    /**
     * Same null-to-0 rule as getPhotoCount.
     */
    public int getFollowerCount() {
        return followerCount == null ? 0 : followerCount;
    }

    /**
     * Groups thousands through getPhotoCount, so a null count is formatted as 0 rather than
     * failing. With a comma-grouping default locale, 1234567 becomes 1,234,567. A new
     * DecimalFormat is built on each call.
     */
    public String getFigureCountAsDecimalFormatted() {
        return new DecimalFormat("#,###").format(getPhotoCount());
    }

    /**
     * Same grouping as getFigureCountAsDecimalFormatted, applied to getFollowedUserCount.
     */
    public String getFollowingCountAsDecimalFormatted() {
        return new DecimalFormat("#,###").format(getFollowedUserCount());
    }

    public String getFollowerCountAsDecimalFormatted() {
        return new DecimalFormat("#,###").format(getFollowerCount());
    }

    public String getEmail() {
        return email;
    }

    public Boolean getPro() {
        return isPro;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public Figure getLatestPhoto() {
        return latestPhoto;
    }

    public List<Figure> getLatestPhotos() {
        return latestPhotos;
    }

    public void setName(String name) { this.name = name; }

    public void setUsername(String username) { this.username = username; }
    public void setLatestPhoto(Figure latestPhoto) {
        this.latestPhoto = latestPhoto;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so reordering or inserting a value on one side alone shifts every later value. Note
     * that avatarImage comes before backgroundImage here, unlike in the field declarations.
     */
    protected User(Parcel in) {
        id = in.readString();
        name = in.readString();
        username = in.readString();
        // A marker byte of 0 means the Integer was null and no int follows; any other value means
        // an int was written next.
        if (in.readByte() == 0) {
            photoCount = null;
        } else {
            photoCount = in.readInt();
        }
        if (in.readByte() == 0) {
            followedUserCount = null;
        } else {
            followedUserCount = in.readInt();
        }
        if (in.readByte() == 0) {
            publicNonCommercialStreamsCount = null;
        } else {
            publicNonCommercialStreamsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            publicCommercialStreamsCount = null;
        } else {
            publicCommercialStreamsCount = in.readInt();
        }
        avatarImage = in.readString();
        backgroundImage = in.readString();
        avatarImageUrl = in.readString();
        // Booleans use three states: 0 for null, 1 for true, 2 for false. For false, writeToParcel
        // writes 2, which is neither 0 nor 1, so it reads back as false.
        byte tmpIsPrivate = in.readByte();
        isPrivate = tmpIsPrivate == 0 ? null : tmpIsPrivate == 1;
        avatarThumbnailUrl = in.readString();
        if (in.readByte() == 0) {
            publicStreamsCount = null;
        } else {
            publicStreamsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            unseenActivityCount = null;
        } else {
            unseenActivityCount = in.readInt();
        }
        byte tmpFollowedByAuthenticatedUser = in.readByte();
        followedByAuthenticatedUser = tmpFollowedByAuthenticatedUser == 0 ? null : tmpFollowedByAuthenticatedUser == 1;
        byte tmpIsSuperuser = in.readByte();
        isSuperuser = tmpIsSuperuser == 0 ? null : tmpIsSuperuser == 1;
        if (in.readByte() == 0) {
            followerCount = null;
        } else {
            followerCount = in.readInt();
        }
        email = in.readString();
        byte tmpIsPro = in.readByte();
        isPro = tmpIsPro == 0 ? null : tmpIsPro == 1;
        lastSeen = in.readString();
        // Figure's own class loader is passed so the nested Parcelable can be resolved when
        // reading.
        latestPhoto = in.readParcelable(Figure.class.getClassLoader());
        // Rebuilds the list with Figure.CREATOR; a null list written by writeTypedList comes back
        // as null, not as an empty list.
        latestPhotos = in.createTypedArrayList(Figure.CREATOR);
        password = in.readString();
    }

    /**
     * 0 means no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here has a matching read in User(Parcel) at the same position, so change both
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(username);
        // Writes a presence byte before the value: 1 followed by the int, or just 0 for null, so
        // null stays distinct from a real count of 0.
        if (photoCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(photoCount);
        }
        if (followedUserCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(followedUserCount);
        }
        if (publicNonCommercialStreamsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(publicNonCommercialStreamsCount);
        }
        if (publicCommercialStreamsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(publicCommercialStreamsCount);
        }
        dest.writeString(avatarImage);
        dest.writeString(backgroundImage);
        dest.writeString(avatarImageUrl);
        // The nested ternary picks 0 for null, 1 for true and 2 for false. Reading byte 2 yields
        // false because it is non-zero but not 1.
        dest.writeByte((byte) (isPrivate == null ? 0 : isPrivate ? 1 : 2));
        dest.writeString(avatarThumbnailUrl);
        if (publicStreamsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(publicStreamsCount);
        }
        if (unseenActivityCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unseenActivityCount);
        }
        dest.writeByte((byte) (followedByAuthenticatedUser == null ? 0 : followedByAuthenticatedUser ? 1 : 2));
        dest.writeByte((byte) (isSuperuser == null ? 0 : isSuperuser ? 1 : 2));
        if (followerCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(followerCount);
        }
        dest.writeString(email);
        dest.writeByte((byte) (isPro == null ? 0 : isPro ? 1 : 2));
        dest.writeString(lastSeen);
        // writeParcelable records the concrete class along with the data, and readParcelable uses
        // it to rebuild latestPhoto; null is allowed.
        dest.writeParcelable(latestPhoto, flags);
        dest.writeTypedList(latestPhotos);
        dest.writeString(password);
    }
    
    /**
     * Returns the name alone, which is null for a User built without one, so string concatenation
     * would show "null".
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Android uses this to rebuild a User from a Parcel, and newArray to create typed arrays.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Fluent builder: each method stores its value and returns this so calls can chain, and build
     * hands the whole builder to User's private constructor. The builder is not reset, so it can
     * build several Users with the same values.
     */
    public static final class Builder {
        private String id;
        private String name;
        private String username;
        private Integer photoCount;
        private Integer followedUserCount;
        private Integer publicNonCommercialStreamsCount;
        private Integer publicCommercialStreamsCount;
        private String backgroundImage;
        private String avatarImage;
        private String avatarImageUrl;
        private Boolean isPrivate;
        private String avatarThumbnailUrl;
        private Integer publicStreamsCount;
        private Integer unseenActivityCount;
        private Boolean followedByAuthenticatedUser;
        private Boolean isSuperuser;
        private List streams;
        private Integer followerCount;
        private String email;
        private Boolean isPro;
        private String lastSeen;
        private Figure latestPhoto;
        private List<Figure> latestPhotos;
        private String password;

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder photoCount(Integer val) {
            photoCount = val;
            return this;
        }

        public Builder followedUserCount(Integer val) {
            followedUserCount = val;
            return this;
        }

        public Builder publicNonCommercialStreamsCount(Integer val) {
            publicNonCommercialStreamsCount = val;
            return this;
        }
        public Builder publicCommercialStreamsCount(Integer val) {
            publicCommercialStreamsCount = val;
            return this;
        }

        public Builder backgroundImage(String val) {
            backgroundImage = val;
            return this;
        }

        public Builder avatarImage(String val) {
            avatarImage = val;
            return this;
        }

        public Builder avatarImageUrl(String val) {
            avatarImageUrl = val;
            return this;
        }

        public Builder isPrivate(Boolean val) {
            isPrivate = val;
            return this;
        }

        public Builder avatarThumbnailUrl(String val) {
            avatarThumbnailUrl = val;
            return this;
        }

        public Builder publicStreamsCount(Integer val) {
            publicStreamsCount = val;
            return this;
        }

        public Builder unseenActivityCount(Integer val) {
            unseenActivityCount = val;
            return this;
        }

        public Builder followedByAuthenticatedUser(Boolean val) {
            followedByAuthenticatedUser = val;
            return this;
        }

        public Builder isSuperuser(Boolean val) {
            isSuperuser = val;
            return this;
        }

        /**
         * Accepts a raw List; its element type is not checked here.
         */
        public Builder streams(List val) {
            streams = val;
            return this;
        }

        public Builder followerCount(Integer val) {
            followerCount = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder isPro(Boolean val) {
            isPro = val;
            return this;
        }

        public Builder lastSeen(String val) {
            lastSeen = val;
            return this;
        }

        public Builder latestPhoto(Figure val) {
            latestPhoto = val;
            return this;
        }

        public Builder latestPhotos(List<Figure> val) {
            latestPhotos = val;
            return this;
        }

        /**
         * The value is copied straight into User.password and is later written into any parcel of
         * that User.
         */
        public Builder password(String val) {
            password = val;
            return this;
        }

        /**
         * Each call creates a new User from the builder's current values; nothing is validated, so
         * missing fields remain null.
         */
        public User build() {
            return new User(this);
        }
    }

}
