/*
 * Describes one stream: its name, id, owner, public flag, whether the authenticated user follows
 * it, and its category and user lists. An instance can be created two ways: Gson fills it by
 * reflection from JSON, or the Parcel constructor rebuilds it when it crosses Android components.
 * writeToParcel and the Parcel constructor must agree field by field in the same order: name,
 * followed flag, id, owner, categories, public flag, users. The setters change fields in place,
 * and the parcel carries the current values.
 */
package com.landetec.models.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.landetec.models.Category;
import com.landetec.models.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamDetail implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * Primitive booleans stay false when the JSON omits their key.
     */
    @SerializedName("followed_by_authenticated_user")
    private boolean followedByAuthenticatedUser;

    @SerializedName("id")
    private String id;

    @SerializedName("owner")
    private User owner;

    @SerializedName("categories")
    private List<Category> categories;

    @SerializedName("is_public")
    private boolean isPublic;

    @SerializedName("users")
    private List<User> users;

    /**
     * Reads must follow the exact order of writeToParcel, because any mismatch shifts every
     * following field and corrupts the object.
     */
    protected StreamDetail(Parcel in) {
        name = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        followedByAuthenticatedUser = in.readByte() != 0;
        id = in.readString();
        // Uses the User class loader so that the User creator can be found, and an owner written
        // as null reads back as null.
        owner = in.readParcelable(User.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList, so a null list written there reads back
        // as null.
        categories = in.createTypedArrayList(Category.CREATOR);
        isPublic = in.readByte() != 0;
        users = in.createTypedArrayList(User.CREATOR);
    }

    public User getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public boolean isFollowedByAuthenticatedUser() {
        return followedByAuthenticatedUser;
    }

    public String getId() {
        return id;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFollowedByAuthenticatedUser(boolean followedByAuthenticatedUser) {
        this.followedByAuthenticatedUser = followedByAuthenticatedUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Named setPublic, although it sets the isPublic field.
     */
    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (followedByAuthenticatedUser ? 1 : 0));
        dest.writeString(id);
        // Passes the flags on so that the owner's own writeToParcel sees the same write context.
        dest.writeParcelable(owner, flags);
        dest.writeTypedList(categories);
        dest.writeByte((byte) (isPublic ? 1 : 0));
        dest.writeTypedList(users);
    }

    public static final Creator<StreamDetail> CREATOR = new Creator<StreamDetail>() {
        @Override
        public StreamDetail createFromParcel(Parcel in) {
            return new StreamDetail(in);
        }

        @Override
        public StreamDetail[] newArray(int size) {
            return new StreamDetail[size];
        }
    };
}
